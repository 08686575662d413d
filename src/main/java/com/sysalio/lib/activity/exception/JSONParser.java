/*
 * Sends name/value pairs to a URL and parses the reply as JSON. The pairs are URL-encoded into a
 * form string, which is sent as a POST body or appended as a query string. The whole response is
 * then read and parsed into a JSONObject.
 */
package com.sysalio.lib.activity.exception;

import com.sysalio.lib.helpers.Logs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Envia un formulari al servidor i en llegeix la resposta JSON.
 */
public class JSONParser {

	public static JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) throws Exception {
		String form = "";
		for (NameValuePair param : params) {
			// Joins the pairs with "&", encoding each name and value in UTF-8. For example, name
			// "a b" with value "x&y" becomes "a+b=x%26y". With no pairs the form stays empty.
			form += (form.equals("") ? "" : "&") + URLEncoder.encode(param.getName(), "UTF-8") + "=" + URLEncoder.encode(param.getValue(), "UTF-8");
		}
		HttpURLConnection connection;
		// Only the exact string "POST" sends a body; any other method value falls through to a GET
		// with the query string.
		if (method.equals("POST")) {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		} else {
			// With an empty form this still appends "?", giving a URL that ends in "?".
			connection = (HttpURLConnection) new URL(url + "?" + form).openConnection();
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
		StringBuilder json = new StringBuilder();
		String line;
		while ((line = in.readLine()) != null) {
			// The newline is added back because readLine strips it; JSON parsing does not depend
			// on it.
			json.append(line).append("\n");
		}
		in.close();
		connection.disconnect();
		try {
			// A reply that is not a JSON object is logged and yields null. Connection and read
			// errors are not caught here and reach the caller through the throws clause.
			return new JSONObject(json.toString());
		} catch (JSONException e) {
			Logs.error("Error parsing data " + e.toString());
			return null;
		}
	}
}
