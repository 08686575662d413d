/*
 * Decides at start-up whether to show a one-off notice dialog (update, promotion, plain message or
 * discount) and which buttons it gets, using a semicolon-separated message file cached under the
 * app's data directory. The constructor first reads the cached file for this app's folder, falling
 * back to a shared "CADEVLIB" folder, and only then starts the background downloads that replace
 * both files, so the dialog reflects files fetched on an earlier run. Parsed fields live in
 * instance state that the later checks, the dialog builder and putCoins all read. Refusals,
 * awarded coins and the current discount are persisted through Shared.
 */
package com.sysalio.pasalapalabra.myOffers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;

import com.sysalio.comun.config.Config;
import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.lib.java.File;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;
import com.sysalio.pasalapalabra.earnCoins.EarnCoinsActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class DialogSysalioInformation {

	private MenuActivity activity;
	private String pakage = "";
	private String message = "";
	private float min = 0;
	private float max = 0;
	private String URL = "http://offers-host.example/APPS";
	private String FILE = "message.txt";
	/**
	 * Type codes match the second field of each line; MESSAGE_TYPE holds the parsed one and stays
	 * 0 when nothing was read.
	 */
	private final int CRITICAL_UPDATE = 1;
	private final int UPDATE = 2;
	private final int PUBLICITY = 3;
	private final int INTERNAL_MESSAGE = 4;
	private final int MESSAGE = 5;
	private final int PUBLICITY_OFFERS_COINS = 6;
	private final int DESCOMPTE = 7;
	private int MESSAGE_TYPE = 0;
	private String message_id;
	/**
	 * Combined with message_id to form the preference key that records a refusal, so each message
	 * id is suppressed on its own.
	 */
	private String NO_MORE = "NO_MORE";
	boolean isShow = false;
	private String gameName = "";
	private int coins = 0;
	/**
	 * Set only when the user taps Download; putCoins requires it so coins are paid only for
	 * installs started from this dialog.
	 */
	private boolean isShowed = false;
	private String descompteNom = "";
	private int descompteTantXCent = 0;

	public DialogSysalioInformation(MenuActivity activity) {
		this.activity = activity;
		comprovaSiEsCorrecteLaVersio(activity.getPackageName());
		// Each task deletes its cached file before fetching, so a failed fetch leaves that folder
		// without a file.
		new DownloadFile(activity.getPackageName()).execute();
		new DownloadFile("CADEVLIB").execute();
	}

	private void comprovaSiEsCorrecteLaVersio(String folder) {
		// Discount preferences are cleared first, so a discount stays active only while the file
		// being read contains a type 7 line.
		DialogSysalioInformation.setDescompteNom(activity, "");
		DialogSysalioInformation.setDescompteTantXCent(activity, 0);
		// The app's own folder wins; the shared folder is read only when it gives nothing, and a
		// non-update shared message aimed at this very package is dropped.
		isShow = fillInformation(folder);
		if ( !isShow ) {
			isShow = fillInformation("CADEVLIB");
			if ( isShow && !isImportant() && pakage.equals(activity.getPackageName()) ) 
				isShow = false;
		}
		// Promotions for an app the user already has are not shown.
		if ( isPublicity() && Util.isAppInstalled(activity, pakage) ) isShow = false;
		if ( MESSAGE_TYPE == DESCOMPTE ) {
			// Discounts for a tier the user already owns are not shown.
			if ( descompteNom.equals("VIP") && CoinsHelper.isVip(activity) ) isShow = false;
			if ( descompteNom.equals("PRO") && Config.isPro(activity) ) isShow = false;
		}
		// Shown only if not refused before and either this is not the first run or the message is
		// an update; e.g. a type 1 on first launch shows, a type 5 does not.
		if ( isShow && !isNoMore() ) 
			if ( !activity.isFirstTime() || isImportant() ) 
				if ( isShow() ) showDialogNewVersion();
	}
	
	private boolean isShow() {
		// Compares this app's numeric id against the inclusive range from the file: with min 10
		// and max 20, id 15 passes and id 21 fails. Coin offers and discounts skip the range test.
		float appId = Float.valueOf(Util.getPakageId(activity));
		return (appId >= min && appId <= max) || MESSAGE_TYPE == PUBLICITY_OFFERS_COINS || MESSAGE_TYPE == DESCOMPTE;
	}

	private void saveNoMore() {
		Shared.saveData(activity, NO_MORE+message_id, true);
	}

	private boolean isNoMore() {
		return Shared.getData(activity, NO_MORE+message_id, false);
	}

	private boolean isImportant() {
		return MESSAGE_TYPE == CRITICAL_UPDATE || MESSAGE_TYPE == UPDATE;
	}
	
	private boolean isPublicity() {
		return MESSAGE_TYPE == PUBLICITY || MESSAGE_TYPE == PUBLICITY_OFFERS_COINS;
	}
	
	public static String getDescompteNom(Activity activity) {
		return Shared.getData(activity, "DESCOMPTE_NOM", "");
	}

	public static void setDescompteNom(Activity activity, String nom) {
		Shared.saveData(activity, "DESCOMPTE_NOM", nom);
	}

	public static int getDescompteTantXCent(Activity activity) {
		return Shared.getData(activity, "DESCOMPTE_%", 0);
	}

	public static void setDescompteTantXCent(Activity activity, int TantXCent) {
		Shared.saveData(activity, "DESCOMPTE_%", TantXCent);
	}

	/**
	 * Every line overwrites the parsed fields, so the last line decides both the message and the
	 * result; a line counts only if its id is 1 or more. Layouts: discount
	 * id;7;name;percent;texts, coin offer id;6;package;game name;coins, others
	 * id;type;min;max;package;texts. Any parse error returns false, keeping fields from earlier
	 * lines.
	 */
	private boolean fillInformation(String folder) {
		try {
			boolean haveInformation = false;
			File file = new File(getPath() +folder+"/", FILE);
			if ( file.exists() ) {
				BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "ISO-8859-1" ));
				String str;
				while ((str = in.readLine()) != null) {
					String game[]= str.split(";");
					if ( Integer.valueOf(game[0]) >= 1 )
						haveInformation = true; else haveInformation = false;
					message_id = game[0];
					MESSAGE_TYPE = Integer.valueOf(game[1]);
					if ( MESSAGE_TYPE == DESCOMPTE ) {
						descompteNom = game[2];
						descompteTantXCent = Integer.valueOf(game[3]);
						message = getMessage(game, 4);
						// Saved at once so other screens can read the discount through the static
						// getters.
						DialogSysalioInformation.setDescompteNom(activity, descompteNom);
						DialogSysalioInformation.setDescompteTantXCent(activity, descompteTantXCent);
					} else if ( MESSAGE_TYPE == PUBLICITY_OFFERS_COINS ) {
						coins = Integer.valueOf(game[4]);
						pakage = game[2];
						gameName = game[3];
					} else {
						min = Float.valueOf(game[2]); max = Float.valueOf(game[3]);
						pakage = game[4];
						message = getMessage(game, 5);
					}
					Logs.warn("file "+file.getAbsolutePath()+" str "+str+" have Information "+haveInformation);
				}
				in.close();
			}
			return haveInformation;
		} catch (Exception e) {
			Logs.error("Exception", e);
		}
		return false;
	}

	/**
	 * The field at num is the default text; "es" locales take num+1 and "fr" locales num+2, so
	 * with num 5 a French device reads game[7]. A missing field gives an empty string, which
	 * update types replace with txt_update naming the app.
	 */
	private String getMessage(String game[], int num) {
		String message = "";
		try {
			message = game[num];
			if ( Locale.getDefault().getLanguage().startsWith("es") ) 
				message = game[num+1]; else
					if ( Locale.getDefault().getLanguage().startsWith("fr") ) 
						message = game[num+2];
		} catch (Exception e) {
			Logs.error("Exception", e);
			message = "";
		}
		if ( isImportant() && message.equals("")  ) message = activity.getString(R.string.txt_update).replace("[name]", Util.getAppName(activity));
		return message;
	}

	public class DownloadFile extends AsyncTask<Void, Void, Boolean> {
		private String folder = "";
		public DownloadFile(String folder) {
			this.folder = folder;
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			Boolean result;
			try {
				result = downloadFile();
			} catch (Exception e) {
				result = false;
			}
			return result;
		}

		/**
		 * Deletes the cached copy, then streams the response body to the same path in 1024-byte
		 * chunks, creating the folder first; any exception is swallowed and returns false.
		 */
		public Boolean downloadFile() {
			try {
				File file = new File(getPath()+folder+"/", FILE);
				if ( file.exists() ) file.delete();
				URL url = new URL(URL+"/"+folder+"/"+FILE);
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("GET");
				urlConnection.setDoOutput(false);
				urlConnection.setConnectTimeout(Config.SECONDS_TWO);
				urlConnection.connect();

				File outputFile = new File(getPath() +folder+"/", FILE);
				File dir = new File(outputFile.getParent());
				dir.mkdirs();
				FileOutputStream fileOutput = new FileOutputStream(outputFile);
				InputStream inputStream = urlConnection.getInputStream();
				byte[] buffer = new byte[1024]; int bufferLength = 0;
				while ( (bufferLength = inputStream.read(buffer)) > 0 ) {
					fileOutput.write(buffer, 0, bufferLength);
				}
				fileOutput.close();
				inputStream.close();
				urlConnection.disconnect();
				return true;
			} catch (Exception e) {
			}
			return false;
		}

		protected void onPostExecute(Boolean result) {

		}
	}

	/**
	 * Reading and downloading both append the folder name and FILE to this path, so they always
	 * agree on the location.
	 */
	public String getPath() {
		return Environment.getDataDirectory()+"/data/"+activity.getPackageName()+"/DIALOG/";
	}

	private void showDialogNewVersion() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// Coin offers render offer_txt as HTML with [coins] and [name] filled in and images
		// resolved by ImageGetter; other types show the parsed text unchanged.
		if ( MESSAGE_TYPE == PUBLICITY_OFFERS_COINS ) {
			String txt = activity.getString(R.string.offer_txt);
			txt = ImageGetter.replace(txt.replace("[coins]", String.valueOf(coins))
						.replace("[name]", gameName));
			Spanned message = Html.fromHtml(txt, new ImageGetter(activity), null);
			builder.setMessage(message)
					.setTitle(activity.getString(R.string.app_name))
					.setIcon(activity.getApplicationInfo().icon);
		} else {
			builder.setMessage(message)
				.setTitle(activity.getString(R.string.app_name))
				.setIcon(activity.getApplicationInfo().icon);
		}

		// Positive button: Buy opens the coin screen for discounts, OK closes internal and plain
		// messages, Download opens the store for updates and promotions; only promotions record a
		// refusal on Download so they are not offered again.
		if ( !isImportant() && !isPublicity() ) {
			if ( MESSAGE_TYPE == DESCOMPTE ) {
				builder.setPositiveButton(R.string.buy,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							activity.startActivity(new Intent(activity, EarnCoinsActivity.class));
						}
					});
			} else {
				builder.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			}
		} else {
			builder.setPositiveButton(R.string.download,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if ( isPublicity() ) saveNoMore();
							Util.goGooglePlayHttp(activity, pakage);
							dialog.dismiss();
							isShowed = true;
						}
					});
		}
		// Cancel is added only for types 2 and 5, so a critical update or internal message has no
		// close button besides the positive one; promotions and discounts get Later instead.
		if ( !isPublicity() && MESSAGE_TYPE != DESCOMPTE ) {
			if ( MESSAGE_TYPE != CRITICAL_UPDATE && MESSAGE_TYPE != INTERNAL_MESSAGE ) {
				builder.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
			                public void onClick(DialogInterface dialog, int which) {
			                	dialog.dismiss();
			                }
			            });
			}
		} else {
			builder.setNeutralButton(R.string.later,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		}
		if ( isPublicity() || MESSAGE_TYPE == DESCOMPTE)
			builder.setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
			// remember the refusal so this message is not shown again
				public void onClick(DialogInterface dialog, int whichButton) {
					saveNoMore();
					dialog.dismiss();
				}
			});

		Dialog dialog = builder.create();
		// Skipped once the activity is finishing, since the dialog needs its live window.
		if ( !activity.isFinishing() ) dialog.show();
	}

	/**
	 * Pays the offer's coins once per package: the app must now be installed, Download must have
	 * been tapped in this instance and the package key in Shared must be unset, and it is then set
	 * to block repeats. With coins 0 nothing is paid or saved.
	 */
	public void putCoins(MenuActivity activity) {
		if ( Util.isAppInstalled(activity, pakage) && !Shared.getData(activity, pakage, false) && isShowed) {
			if ( coins > 0 ) {
				activity.upCoins(coins);
				Shared.saveData(activity, pakage, true);
			}
		}
	}
}
