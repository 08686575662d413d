/*
 * Static helpers that tie an Idioma language id to its database file: name, path, existence and
 * completeness checks, flag image and display name. The current language id is stored through
 * Shared under TAG_DB_LANGUAGE. When nothing is saved, it defaults to Idioma.getIntegerLanguage().
 */
package com.sysalio.pasalapalabra.basededades;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.sysalio.lib.helpers.Idioma;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.pasalapalabra.R;

import java.io.File;
import java.util.Locale;

public class ParamsBDD {
	/**
	 * This is the extension of the unpacked database file; ZIP is the extension of the downloaded
	 * archive.
	 */
	public final static String SQLite = ".rar";
	public final static String ZIP = ".zip";

	public final static String TAG_DB_LANGUAGE = "LANGUAGE_BD";

	/**
	 * Holds the language id chosen in DialogSelectLanguage until it is saved, either right away or
	 * after a download.
	 */
	public static int newLanguage = Idioma.ENGLISH;

	/**
	 * Returns a two-letter base name; for example, Idioma.FRANCES gives FR. Unlisted ids return an
	 * empty name.
	 */
	public static String getBDName(int actualIntDBLenguage) {
		String returnDBName = "";

		switch (actualIntDBLenguage) {
		case Idioma.ENGLISH:
			returnDBName = "EN";
			break;
		case Idioma.SPANISH:
			returnDBName = "ES";
			break;
		case Idioma.CATALAN:
			returnDBName = "CA";
			break;
		case Idioma.FRANCES:
			returnDBName = "FR";
			break;
		case Idioma.ITALIAN:
			returnDBName = "IT";
			break;
		case Idioma.ALEMAN:
			returnDBName = "DE";
			break;
		case Idioma.PORTUGUES:
			returnDBName = "PT";
			break;
		case Idioma.HOLAND:
			returnDBName = "NL";
			break;
		default:
			break;
		}

		Logs.info("DATABASE SELECTEC = " + returnDBName);
		return returnDBName;
	}

	public static void downloadDB(Activity activity, String dataBaseName,
			DialogSelectLanguage dialog) {
		new DownloadDataBase(activity, dataBaseName, dialog).execute();
	}

	public static boolean isDBExistInDevice(Activity activity, int language) {
		File dataBase = new File(
				ParamsBDD.getPath(activity) + getBDName(language)+SQLite);
		Logs.debug(dataBase.getAbsolutePath() +" "+dataBase.exists());
		return dataBase.exists();
	}

	public static boolean needInstallDB(Activity activity) {
		return needInstallDB(activity, getActualIntDBLenguage(activity));
	}

	/**
	 * True when the file is missing or isDBComplet reports it incomplete. If the file is missing,
	 * the completeness check is skipped.
	 */
	public static boolean needInstallDB(Activity activity, int dbLang) {
		return ((!isDBExistInDevice(activity, dbLang)) || !SelectsBDD
				.isDBComplet(activity, dbLang));
	}



	public static String getPath(Activity activity) {
			// Builds the app's private databases folder from the system data directory and the
			// package name, ending in a slash.
			return Environment.getDataDirectory() + "/data/"
					+ activity.getApplicationContext().getPackageName()
					+ "/databases/";
		
	}

	public static DBOpenHelper getCorrectDB(Activity activity) {
		return new DBOpenHelper(activity, getBDName(getActualIntDBLenguage(activity))+SQLite);
	}
	public static DBOpenHelper getCorrectDB(Activity activity, int idioma) {
		return new DBOpenHelper(activity, getBDName(idioma)+SQLite);
	}
	


	public static Drawable getDrawableDBLanguage(Activity activity) {
		Drawable drawable;
		switch (getActualIntDBLenguage(activity)) {
		case Idioma.ENGLISH:
			
			// As in the dialog's English row, the US flag is used only for the exact US default
			// locale.
			if (Locale.getDefault().equals(Locale.US)) {
				drawable = activity.getResources().getDrawable(R.drawable.us);	
			}else{
				drawable = activity.getResources().getDrawable(R.drawable.gb);
			}
			
			
			break;
		case Idioma.SPANISH:
			drawable = activity.getResources().getDrawable(R.drawable.es);
			break;
	case Idioma.ITALIAN:
			drawable = activity.getResources().getDrawable(R.drawable.it);
			break;
		case Idioma.FRANCES:
			drawable = activity.getResources().getDrawable(R.drawable.fr);
			break;
		// Languages without a flag of their own here, such as Catalan, get the US flag.
		default:
			drawable = activity.getResources().getDrawable(R.drawable.us);
			break;
		}
		return drawable;
	}

	public static String getStringLanguage(Activity activity) {
		String key = "";
		String lang = Idioma.getStringLanguage(getActualIntDBLenguage(activity));
		String[] languagesData = activity.getResources().getStringArray(
				R.array.languages);

		Logs.info("defalut lang : " + lang);

		// Matches the prefix of the language string to an index in the languages array. Dutch uses
		// a separate string, and any other prefix takes index 0.
		if (lang.startsWith("es"))
			key = languagesData[1];
		else if (lang.startsWith("ca"))
			key = languagesData[2];
		else if (lang.startsWith("de"))
			key = languagesData[5];
		else if (lang.startsWith("fr"))
			key = languagesData[3];
		else if (lang.startsWith("pt"))
			key = languagesData[6];
		
		else if (lang.startsWith("it"))
			key = languagesData[4];
		
		else if (lang.startsWith("nl"))
			key = activity.getResources().getString(R.string.nederlands);
		else
			key = languagesData[0];

		return key;
	}

	public static void saveLanguage(Activity activity, int language) {
		Shared.saveData(activity.getApplicationContext(), TAG_DB_LANGUAGE,
				language);
	}

	public static int getActualIntDBLenguage(Activity activity) {
		return Shared.getData(activity,TAG_DB_LANGUAGE, Idioma.getIntegerLanguage());
	}

}
