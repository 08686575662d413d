/*
 * Shows a remote notice dialog for the running app: an update, publicity or a message. It is
 * driven by semicolon-separated lines cached in a text file under the app's data directory. The
 * constructor parses the app's own cached file, falls back to a shared folder, and decides whether
 * to show the dialog. Only then does it start background downloads that refresh both files, so a
 * new notice takes effect on a later construction. The parsed values live in instance fields that
 * the checks and button handlers read.
 */
package com.sysalio.lib.activity.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;

import com.sysalio.lib.R;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.lib.java.File;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class DialogUpdate {
	private String pakage = "", message = "", message_id;
	private float min = 0.0f, max = 0.0f;
	private boolean FIRST_TIME;
	private String URL = "https://updates.example/APPS", FILE = "message.txt";
	/**
	 * Values of the type column; MESSAGE_TYPE holds the type from the last parsed line.
	 */
	private int CRITICAL_UPDATE = 1, UPDATE = 2, PUBLICITY = 3, INTERNAL_MESSAGE = 4, MESSAGE = 5;
	private int MESSAGE_TYPE = 0;
	private Activity activity;
	/**
	 * Prefix of a per-message-id preference key which, once true, suppresses that notice.
	 */
	private String NO_MORE = "NO_MORE";
	boolean isShow = false;

	public DialogUpdate(Activity activity) {
		this.activity = activity;
		// FIRST_TIME defaults to true when nothing is stored under that key.
		FIRST_TIME = Shared.getData(activity, "FIRST_TIME", true);
		comprovaSiEsCorrecteLaVersio(activity.getPackageName());
		new DownloadFile(activity.getPackageName()).execute();
		new DownloadFile("CADEVLIB").execute();
	}

	private void comprovaSiEsCorrecteLaVersio(String folder) {
		// The shared folder is consulted only when the app's own file gives nothing to show.
		isShow = fillInformation(folder);
		if (!isShow) {
			isShow = fillInformation("CADEVLIB");
			// A non-important shared notice whose package is this app itself is dropped.
			if (isShow && !isImportant())
				if (pakage.equals(activity.getPackageName())) {
					isShow = false;
				}
		}
		// si nomes es per comprar apps i ja hi es no demanis
		if (MESSAGE_TYPE == PUBLICITY && Util.isAppInstalled(activity, pakage)) {
			isShow = false;
		}
		// Shown only when not suppressed for this id, and on a first run only for updates. The
		// value from Util.getPakageId, parsed as a float, must also lie in [min, max]: 1.5 with
		// 1.0–2.0 shows, 2.1 does not.
		if (isShow && !Shared.getData(activity, NO_MORE + message_id, false) && (!FIRST_TIME || isImportant())) {
			float id = Float.valueOf(Util.getPakageId(activity));
			if (id >= min && id <= max) {
				showDialogNewVersion();
			}
		}
	}

	private boolean isImportant() {
		return MESSAGE_TYPE == CRITICAL_UPDATE || MESSAGE_TYPE == UPDATE;
	}

	/**
	 * Line format is id;type;min;max;package;text;Spanish text;French text. Every line overwrites
	 * the fields, so the last line wins, and the result is true when its id is at least 1. A
	 * missing file gives false; a parse error is logged and gives false, with already-set fields
	 * kept.
	 */
	private boolean fillInformation(String folder) {
		try {
			boolean haveInformation = false;
			File file = new File(getPath() + folder + "/", FILE);
			if (file.exists()) {
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "ISO-8859-1"));
				String str;
				while ((str = br.readLine()) != null) {
					String[] game = str.split(";");
					haveInformation = Integer.valueOf(game[0]) >= 1;
					message_id = game[0];
					MESSAGE_TYPE = Integer.valueOf(game[1]);
					min = Float.valueOf(game[2]);
					max = Float.valueOf(game[3]);
					pakage = game[4];
					message = getMessage(game);
					Logs.warn("file " + file.getAbsolutePath() + " str " + str + " have Information " + haveInformation);
				}
				br.close();
			}

			return haveInformation;
		} catch (Exception e) {
			Logs.error("Exception", e);
		}
		return false;
	}

	/**
	 * Columns 6 and 7 are used for Spanish and French default locales, column 5 otherwise. An
	 * empty update text, or a missing column, falls back to txt_update with [name] replaced by the
	 * app name.
	 */
	private String getMessage(String[] game) {
		try {
			String message = game[5];
			if (Locale.getDefault().getLanguage().startsWith("es"))
				message = game[6];
			else if (Locale.getDefault().getLanguage().startsWith("fr"))
				message = game[7];
			if (isImportant() && message.equals(""))
				message = activity.getString(R.string.txt_update).replace("[name]", Util.getAppName(activity));
			return message;
		} catch (Exception e) {
			Logs.error("Exception", e);
		}
		return activity.getString(R.string.txt_update).replace("[name]", Util.getAppName(activity));
	}

	private void showDialogNewVersion() {
		// Nothing is shown without both a text and a package.
		if (message == null || message.equals("") || pakage == null || pakage.equals("")) {
			return;
		}
		Dialog dialog = new Dialog(activity);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message).setTitle(activity.getString(R.string.app_name)).setIcon(activity.getApplicationInfo().icon);
		// Download opens the store page for the parsed package; for publicity it also records the
		// opt-out for this id.
		if (isImportant() || MESSAGE_TYPE == PUBLICITY) {
			builder.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (MESSAGE_TYPE == PUBLICITY)
						Shared.saveData(activity, NO_MORE + message_id, true);
					Util.goGooglePlayHttp(activity, pakage);
					dialog.dismiss();
				}
			});
		} else {
			builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}
		// Publicity gets Later and No thanks. Critical updates and internal messages get no cancel
		// button; other types get Cancel.
		if (MESSAGE_TYPE == PUBLICITY) {
			builder.setNeutralButton(R.string.later, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		} else if (MESSAGE_TYPE != CRITICAL_UPDATE && MESSAGE_TYPE != INTERNAL_MESSAGE) {
			builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

		}
		if (MESSAGE_TYPE == PUBLICITY) {
			builder.setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Shared.saveData(activity, NO_MORE + message_id, true);
					dialog.dismiss();
				}
			});
		}
		dialog = builder.create();
		if (!activity.isFinishing()) {
			dialog.show();
		}
	}

	/**
	 * Downloads the base URL plus folder and FILE into the same path fillInformation reads. The
	 * result is ignored.
	 */
	public class DownloadFile extends AsyncTask<Void, Void, Boolean> {
		private String folder = "";

		public DownloadFile(String folder) {
			this.folder = folder;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				return downloadFile();
			} catch (Exception e) {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
		}

		public Boolean downloadFile() {
			try {
				File file = new File(getPath() + folder + "/", FILE);
				// The old copy is deleted before connecting, so a failed download leaves no cached
				// file.
				if (file.exists())
					file.delete();
				URL url = new URL(URL + "/" + folder + "/" + FILE);

				HttpURLConnection c = (HttpURLConnection) url.openConnection();
				c.setRequestMethod("GET");
				c.setDoOutput(false);
				c.setConnectTimeout(2000);
				c.connect();

				File outFile = new File(getPath() + folder + "/", FILE);
				File dir = new File(outFile.getParent());
				// Creates the folder chain on the first download.
				dir.mkdirs();

				FileOutputStream fos = new FileOutputStream(outFile);

				InputStream is = c.getInputStream();

				byte[] buffer = new byte[1024];
				int len1 = 0;
				while ((len1 = is.read(buffer)) > 0) {
					fos.write(buffer, 0, len1);
				}
				fos.close();
				is.close();
				c.disconnect();
			} catch (Exception e) {
				return false;
			}
			return true;
		}
	}

	public String getPath() {
		// Base directory for every folder, so each notice file sits at DIALOG/<folder>/FILE under
		// the app's data path.
		return Environment.getDataDirectory() + "/data/" + activity.getPackageName() + "/DIALOG/";
	}
}
