/*
 * Typed getters and setters over one private SharedPreferences file named after the package. Every
 * overload opens the same file, so a key written by a saveData call is read back by the getData
 * overload of the same type, or gives the supplied default when the key is absent.
 */
package com.sysalio.lib.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Dades desades a les preferències de l'aplicació.
 */
public class Shared {

	private static SharedPreferences getPreferences(Context context) {
		// The file name is the package name and the mode is private to the app. Reading a key with
		// a different type from the one it was stored with makes SharedPreferences throw
		// ClassCastException.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static int getData(Context context, String key, int defecte) {
		return getPreferences(context).getInt(key, defecte);
	}

	public static boolean getData(Context context, String key, boolean defecte) {
		return getPreferences(context).getBoolean(key, defecte);
	}

	public static float getData(Context context, String key, float defecte) {
		return getPreferences(context).getFloat(key, defecte);
	}

	public static String getData(Context context, String key, String defecte) {
		return getPreferences(context).getString(key, defecte);
	}

	public static void saveData(Context context, String key, int value) {
		// commit writes to disk synchronously before returning; its boolean success result is
		// ignored by every setter here.
		getPreferences(context).edit().putInt(key, value).commit();
	}

	public static void saveData(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static void saveData(Context context, String key, float value) {
		getPreferences(context).edit().putFloat(key, value).commit();
	}

	public static void saveData(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}
}
