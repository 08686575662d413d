/*
 * Static helpers for activities: a touch-alpha press effect for buttons, app name, icon and
 * version lookups, opening a package page on Google Play, SDK level checks, installed-package and
 * connectivity checks, keep-screen-on flags, and showing a toast from any thread.
 */
package com.sysalio.lib.activity.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.sysalio.lib.R;

public class Util {

	public static void buttonClickEffect(View v) {
		// Default press alpha is 0.5, so the button is half transparent while held.
		buttonClickEffect(v, 0.5);
	}

	/**
	 * Mentre el botó està premut es mostra transparent; el clic continua.
	 */
	public static void buttonClickEffect(View v, final double alpha) {
		v.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// The alpha is lowered on press and restored to 1 on release or cancel, so a
					// drag that leaves the button also resets it.
					view.setAlpha((float) alpha);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					view.setAlpha(1f);
					break;
				}
				// Returning false leaves the event unconsumed, so the view's normal click
				// handling, and its onClick, still runs.
				return false;
			}
		});
	}

	public static void clearAllResources() {
		System.gc();
	}

	public static String getAppName(Activity activity) {
		return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
	}

	public static int getIcon(Activity activity) {
		// The application's icon resource id from its manifest.
		return activity.getApplicationInfo().icon;
	}

	/**
	 * @return la versió de l'aplicació (versionName)
	 */
	public static String getPakageId(Activity activity) {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// When the package info cannot be found, "0" is returned instead of a version name.
			return "0";
		}
	}

	public static void goGooglePlayHttp(Activity activity) {
		goGooglePlayHttp(activity, activity.getPackageName());
	}

	public static void goGooglePlayHttp(Activity activity, String pakage) {
		// The link is a base string resource with the package name appended.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.http_google_play) + pakage)));
	}

	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean hasIceCreamSandwich() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	public static boolean hasJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean isAppInstalled(Context context, String pakage) {
		try {
			context.getPackageManager().getPackageInfo(pakage, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isInternetConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, which counts as not
		// connected.
		return info != null && info.isConnected();
	}

	public static void screenOn(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public static void screenOff(Activity activity) {
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public static void showToast(final Activity activity, final int text) {
		// Posting to the UI thread lets background threads call this, because toasts must be shown
		// from the main thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
