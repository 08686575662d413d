/*
 * Background task that downloads the image at the first given URL, decodes it, and sets it on the
 * ImageView passed to the constructor once back on the main thread.
 */
package com.sysalio.lib.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Carrega una imatge d'internet a un ImageView.
 */
public class LoadBitmapFromHTTP extends AsyncTask<String, Void, Bitmap> {
	private ImageView imageView;

	public LoadBitmapFromHTTP(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			// Only the first URL is used; any others passed to execute are ignored.
			InputStream in = new URL(urls[0]).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			Logs.error("Exception", e);
			// Any download or decode error is logged and results in null.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A null bitmap, from a failure or an undecodable stream, leaves the view's current image
		// as it is.
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
