// Stand-in for the maker's servers (downloads.example, offers-host.example,
// crash-reports.example, dl.dropboxusercontent.com): serves files from a folder
// and records the exception reports, for runs and tests without the network.
package com.sysalio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1, meant to be used as the HTTP(S) proxy of the JVM.
 * GET (or HEAD) of a path answers the file folder/path, or 404 with an empty body.
 * POST /APPS/EXCEPTION/send_exception.php is recorded (URL-decoded form text) and
 * answered with {"success":1}. Anything else, including CONNECT, answers 404.
 */
public class SysalioServer {

	public static final String EXCEPTION_PATH = "/APPS/EXCEPTION/send_exception.php";
	private static final String[] PROXY_PROPERTIES = { "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort" };

	private final File folder;
	private final HttpServer server;
	private final ExecutorService executor;
	private final List<String> posts = new ArrayList<String>();
	private boolean proxySet = false;

	/**
	 * Starts a server on the given port (0: a free one); it does not touch the proxy settings.
	 */
	public SysalioServer(File folder, int port) throws IOException {
		this.folder = folder.getAbsoluteFile();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					answer(exchange);
				} finally {
					exchange.close();
				}
			}
		});
		executor = Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "SysalioServer");
			thread.setDaemon(true);
			return thread;
		});
		server.setExecutor(executor);
		server.start();
	}

	/**
	 * Starts a server on a free port and makes it the JVM's HTTP and HTTPS proxy.
	 */
	public static SysalioServer start(File folder) throws IOException {
		SysalioServer server = new SysalioServer(folder, 0);
		server.setProxy();
		return server;
	}

	private void setProxy() {
		String port = String.valueOf(getPort());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", port);
		proxySet = true;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/**
	 * @return a copy of the bodies of the exception reports received, URL-decoded (raw if they do not decode)
	 */
	public List<String> getPosts() {
		synchronized (posts) {
			return new ArrayList<String>(posts);
		}
	}

	/**
	 * Stops the server and, if start() set them, clears the four proxy properties.
	 */
	public void stop() {
		server.stop(0);
		executor.shutdownNow();
		if (proxySet) {
			for (String property : PROXY_PROPERTIES) {
				System.clearProperty(property);
			}
			proxySet = false;
		}
	}

	private void answer(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		// a proxied request has an absolute URI, a CONNECT one has no path at all
		String path = exchange.getRequestURI().getPath();
		if (path == null || method.equals("CONNECT")) {
			send(exchange, 404, null, null);
			return;
		}
		if (method.equals("POST") && path.equals(EXCEPTION_PATH)) {
			String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
			synchronized (posts) {
				posts.add(decode(body));
			}
			send(exchange, 200, "application/json", "{\"success\":1}".getBytes(StandardCharsets.UTF_8));
			return;
		}
		File file = getFile(path);
		if ((method.equals("GET") || method.equals("HEAD")) && file != null) {
			exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
			if (method.equals("HEAD")) {
				exchange.sendResponseHeaders(200, -1);
			} else {
				send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
			}
			return;
		}
		send(exchange, 404, null, null);
	}

	/**
	 * @return the file of folder at that request path, or null if there is none (or the path leaves the folder)
	 */
	private File getFile(String path) {
		for (String part : path.split("/")) {
			if (part.equals("..")) {
				return null;
			}
		}
		File file = new File(folder, path);
		return file.isFile() ? file : null;
	}

	private static String decode(String body) {
		try {
			return URLDecoder.decode(body, "UTF-8");
		} catch (Exception e) {
			return body;
		}
	}

	private static String contentType(String name) {
		if (name.endsWith(".zip")) return "application/zip";
		if (name.endsWith(".png")) return "image/png";
		if (name.endsWith(".txt")) return "text/plain; charset=ISO-8859-1";
		return "application/octet-stream";
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		if (type != null) {
			exchange.getResponseHeaders().set("Content-Type", type);
		}
		if (body == null || body.length == 0) {
			exchange.sendResponseHeaders(code, -1);
			return;
		}
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}

	/**
	 * Runs the server by hand: args[0] the folder (default stubs/server/files), args[1] the port (default a free one).
	 */
	public static void main(String[] args) throws IOException {
		File folder = new File(args.length > 0 ? args[0] : "stubs/server/files");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		SysalioServer server = new SysalioServer(folder, port);
		System.out.println("SysalioServer serving " + server.folder + " on 127.0.0.1:" + server.getPort());
		System.out.println("try: curl -x 127.0.0.1:" + server.getPort() + " http://downloads.example/APPS/BDD/Pasapalabra/ES.zip -o ES.zip");
	}
}
