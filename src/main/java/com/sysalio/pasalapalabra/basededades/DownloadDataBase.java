/*
 * Downloads one language's zipped database on a background thread, unpacks it into the app's
 * databases folder and reports back to the language dialog. A progress dialog that the user cannot
 * close stays up from onPreExecute until onPostExecute. On success, finishDialog runs on the
 * dialog. On failure, a toast asks for an internet connection.
 */
package com.sysalio.pasalapalabra.basededades;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;

import com.sysalio.comun.config.Config;
import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.java.File;
import com.sysalio.pasalapalabra.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadDataBase extends AsyncTask<Void, Void, Boolean> {

	private String dataBaseName;
	private Activity activity;

	private ProgressDialog dialog;
	private DialogSelectLanguage dialogSelectLanguage;

	public DownloadDataBase(Activity activity, String databaseName,
			DialogSelectLanguage dialogCustom) {
		this.activity = activity;
		this.dialog = new ProgressDialog(activity);
		this.dataBaseName = databaseName;
		this.dialogSelectLanguage = dialogCustom;

	}

	@Override
	protected Boolean doInBackground(Void... params) {

		// Any exception from the first host, whether from network or file work, triggers one retry
		// against the fallback host. A second failure returns false.
		Boolean result = false;

		try {

			result = downloadFile(true);

		} catch (Exception e) {

			try {

				result = downloadFile(false);

			} catch (Exception e2) {
				
				result = false;

			}
		}

		return result;
	}

	public Boolean downloadFile(boolean isDropBox) throws Exception {

		String DB_PATH = ParamsBDD.getPath(activity);
		File dataBase = new File(DB_PATH, dataBaseName + ParamsBDD.SQLite);
		// The old database file is removed before downloading, so a failed download leaves no file
		// of that name.
		if (dataBase.exists()) {
			dataBase.delete();
		}

		String URL_PATH;
		if (isDropBox) {
			URL_PATH = "https://dl.dropboxusercontent.com/u/00000000/apps/BDD/Pasapalabra/";

		} else {
			URL_PATH = "http://downloads.example/APPS/BDD/Pasapalabra/";

		}

		// When provarBDD is set, requests go to the proves/ subfolder of the chosen host.
		if (MenuActivity.provarBDD) {
			URL_PATH = URL_PATH + "proves/";
		}
		URL url = new URL(URL_PATH + dataBaseName + ParamsBDD.ZIP);
		HttpURLConnection urlConnection = (HttpURLConnection) url
				.openConnection();
		urlConnection.setRequestMethod("GET");
		urlConnection.setDoOutput(false);
		urlConnection.setConnectTimeout(Config.SECONDS_TWO);
		urlConnection.setReadTimeout(10000);
		urlConnection.connect();

		File file = new File(DB_PATH, dataBaseName + ParamsBDD.ZIP);
		File parent = new File(file.getParent());
		parent.mkdirs();
		FileOutputStream fileOutput = new FileOutputStream(file);
		InputStream inputStream = urlConnection.getInputStream();
		int totalSize = urlConnection.getContentLength();
		int downloadedSize = 0;
		byte[] buffer = new byte[1024];
		int bufferLength = 0;
		// This is the number of kilobytes per percent. For a 2,048,000-byte file it is 20, so
		// after 1,024,000 bytes the progress is 1000 / 20 = 50. For files under 102,400 bytes, or
		// an unknown length of -1, it is 0; the division then throws and progress stays 1.
		int valor1Percert = totalSize / 1024 / 100;
		while ((bufferLength = inputStream.read(buffer)) > 0) {
			fileOutput.write(buffer, 0, bufferLength);
			downloadedSize += bufferLength;
			int progress = 1;
			try {
				progress = downloadedSize / 1024 / valor1Percert;
			} catch (Exception e) {
			}
			updateProgress(progress, 100);

		}

		fileOutput.close();
		inputStream.close();

		File f = new File(DB_PATH, dataBaseName + ParamsBDD.ZIP);
		// The library File's unZip unpacks the archive, which is then deleted. True is returned
		// only if no step threw.
		f.unZip();
		f.delete();

		return true;
	}

	private void updateProgress(int downloadedSize, int totalSize) {
		dialog.setProgress(downloadedSize);
		dialog.setMax(totalSize);

	}

	@Override
	protected void onProgressUpdate(Void... values) {
	}

	@SuppressLint("NewApi")
	@Override
	protected void onPreExecute() {
		Util.screenOn(activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		if (Util.hasJellyBean()) {
			dialog.setProgressNumberFormat(null);
		}
		dialog.setTitle(activity.getString(R.string.language_setting));

		dialog.setCanceledOnTouchOutside(false);
		// Every key is consumed, back included, and outside touches are blocked, so the user
		// cannot dismiss the dialog.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
					KeyEvent arg2) {
				return true;
			}
		});

		dialog.show();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (!activity.isFinishing()) {

			if (result) {
				onCancelled();
				if (dialogSelectLanguage != null) {
					dialogSelectLanguage.finishDialog();
				}
			} else {
				Util.showToast(activity, R.string.need_internet);
				onCancelled();
			}
			Util.screenOff(activity);
		}

	}

	@Override
	protected void onCancelled() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			// Nulling the field makes later calls do nothing, which matters because onPostExecute
			// also calls onCancelled directly.
			dialog = null;

		}
	}

}
