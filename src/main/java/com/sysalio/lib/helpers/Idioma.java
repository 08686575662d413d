/*
 * Converts between two-letter language codes and the integer language ids, stores the chosen id
 * through Shared under TAG_LANGUAGE_APP, and applies it by changing the default Locale and the
 * activity's resource configuration. saveLanguageApp stores the id, then setLenguageApp reads it
 * back and passes it to changeLanguage. When nothing is stored, the id is derived from the
 * device's default locale.
 */
package com.sysalio.lib.helpers;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

public class Idioma {
	
	
	public static final String DEFAULT_LANGUAGE = "en";
	
	
	/**
	 * ENGLISH_US and ENGLISH share "en". As a result, getIntegerLanguage never returns ENGLISH_US,
	 * and both ids turn back into "en".
	 */
	public static final String COD_ENGLISH_US = "en";
	public static final String COD_ENGLISH = "en";
	public static final String COD_SPANSIH = "es";
	public static final String COD_CATALAN = "ca";
	public static final String COD_FRANCES = "fr";
	public static final String COD_ITALIAN = "it";
	public static final String COD_ALEMAN = "de";
	public static final String COD_PORTUGUES = "pt";
	public static final String COD_HOLAND = "nl";
	public static final String COD_HUNGAR = "hu";
	public static final String COD_RUSS = "ru";
	
	
	/**
	 * These ids are what gets persisted, so renumbering them changes the meaning of values already
	 * saved.
	 */
	public static final int ENGLISH_US = 0;
	public static final int ENGLISH = 1;
	public static final int SPANISH = 2;
	public static final int CATALAN = 3;
	public static final int FRANCES = 4;
	public static final int ITALIAN = 5;
	public static final int ALEMAN = 6;
	public static final int PORTUGUES = 7;
	public static final int HOLAND = 8;
	public static final int RUSS = 9;
	public static final int HUNGAR = 10;
	
	public static final String TAG_LANGUAGE_APP = "LANGUAGE_APP";
	
	public static void changeLanguage(Activity a,int idioma){
		Configuration conf = new Configuration();
		 // The Locale carries only a language, with no country. Locale.setDefault changes the
		 // default for the whole process, which in turn changes what getLenguage later reports.
		 Locale appLoc = new Locale(getStringLanguage(idioma));
         Locale.setDefault(appLoc);
		conf.locale = appLoc;
		a.getResources().updateConfiguration(conf, a.getResources()
				.getDisplayMetrics());
	}
	
	public static void saveLanguageApp(Activity a,int idioma){
		Shared.saveData(a.getApplicationContext(), TAG_LANGUAGE_APP, idioma);
		setLenguageApp( a);
	}
	
	public static void setLenguageApp(Activity a){
		int idioma = getActualIntLenguage(a); 
		changeLanguage( a, idioma);
	}
	
	public static int getActualIntLenguage(Activity a){
		// The fallback is the device locale mapped to an id. For example, default language "fr"
		// gives FRANCES (4).
		return Shared.getData(a, TAG_LANGUAGE_APP, getIntegerLanguage(getLenguage()));
	}
	
	public static String getLenguage(){
		return java.util.Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault());
	}

	public static String getStringLanguage(int idioma){
		// Starts from the current default language, so an id outside 0..10 (for example 42)
		// returns that language unchanged.
		String codIdioma = java.util.Locale.getDefault().getLanguage();
		switch (idioma){
	 	case ENGLISH_US:
			codIdioma = COD_ENGLISH_US;
			break;
		case ENGLISH:
			codIdioma = COD_ENGLISH;
			break;
		case SPANISH:
			codIdioma = COD_SPANSIH;
			break;
		case CATALAN:
			codIdioma = COD_CATALAN;
			break;
		case FRANCES:
			codIdioma = COD_FRANCES;
			break;
		case ITALIAN:
			codIdioma = COD_ITALIAN;
			break;
		case ALEMAN:
			codIdioma = COD_ALEMAN;
			break;
		case PORTUGUES:
			codIdioma = COD_PORTUGUES;
			break;
		case HOLAND:
			codIdioma = COD_HOLAND;
			break;
		case RUSS:
			codIdioma = COD_RUSS;
			break;
		case HUNGAR:
			codIdioma = COD_HUNGAR;
			break;
		}
		return codIdioma;
	}
	
	
	public static int getIntegerLanguage(){
		String idioma = getLenguage();
		return getIntegerLanguage(idioma);
	}
	
	public static int getIntegerLanguage(String idioma){
		int language;
		// idioma must not be null. Matching is by prefix, so "en_us" or "english" both give
		// ENGLISH, and none of the two-letter codes is a prefix of another. Anything unmatched,
		// such as "ja", gives ENGLISH.
		idioma = idioma.toLowerCase(Locale.getDefault());
		if (idioma.startsWith(COD_ENGLISH)) {
			language = ENGLISH;
		} else if (idioma.startsWith(COD_SPANSIH)) {
			language = SPANISH;
		} else if (idioma.startsWith(COD_CATALAN)) {
			language = CATALAN;
		} else if (idioma.startsWith(COD_FRANCES)) {
			language = FRANCES;
		}
		else if (idioma.startsWith(COD_ALEMAN)) {
			language = ALEMAN;
		}
		else if (idioma.startsWith(COD_PORTUGUES)) {
			language = PORTUGUES;
		}
		else if (idioma.startsWith(COD_ITALIAN)) {
			language = ITALIAN;
		}
		else if (idioma.startsWith(COD_HOLAND)) {
			language = HOLAND;
		}
		else if (idioma.startsWith(COD_RUSS)) {
			language = RUSS;
		}
		else if (idioma.startsWith(COD_HUNGAR)) {
			language = HUNGAR;
		}
		/* en cas que no sigui cap de les anteriors els possam que per defecte l'idioma será Englis
		 *  s'estan mirant si l'idioma que envien concreta o no amb algún dels idiomes que sabem si 
		 *  sossopegen aquest idioma.
		 */
		else {
		    language = ENGLISH;
		}
		return language;
	}
}
