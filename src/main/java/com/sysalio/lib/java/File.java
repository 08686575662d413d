/*
 * Extends java.io.File with unZip, which opens the file as a zip archive and writes every entry
 * under the file's own parent folder, creating folders as it goes. The archive is closed in the
 * finally block, including when an entry throws.
 */
package com.sysalio.lib.java;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Fitxer que sap descomprimir-se al seu mateix directori.
 */
public class File extends java.io.File {

	public File(String path) {
		super(path);
	}

	public File(String parent, String child) {
		super(parent, child);
	}

	/**
	 * Extreu les entrades del zip al directori on és el fitxer.
	 */
	public void unZip() throws IOException {
		ZipFile zip = new ZipFile(this);
		try {
			java.util.Enumeration<? extends ZipEntry> entrades = zip.entries();
			while (entrades.hasMoreElements()) {
				ZipEntry entrada = entrades.nextElement();
				java.io.File desti = new java.io.File(getParent(), entrada.getName());
				// An entry whose name resolves outside the parent folder, such as "../x", stops
				// the extraction with an IOException before anything is written. Appending the
				// separator keeps a sibling folder like "dataX" from passing as "data".
				if (!desti.getCanonicalPath().startsWith(getParentFile().getCanonicalPath() + separator)) {
					throw new IOException("Entrada fora del directori: " + entrada.getName());
				}
				if (entrada.isDirectory()) {
					desti.mkdirs();
					continue;
				}
				// A file entry can come before its folder's entry, or have no folder entry at all,
				// so its parent folders are made here.
				desti.getParentFile().mkdirs();
				InputStream in = zip.getInputStream(entrada);
				FileOutputStream out = new FileOutputStream(desti);
				byte[] buffer = new byte[1024];
				int llegits;
				while ((llegits = in.read(buffer)) > 0) {
					out.write(buffer, 0, llegits);
				}
				out.close();
				in.close();
			}
		} finally {
			zip.close();
		}
	}
}
