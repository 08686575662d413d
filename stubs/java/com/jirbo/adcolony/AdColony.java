// Stand-in for the AdColony SDK (not served by any registry): when StandInAds.available, adding an availability listener posts
// onAdColonyAdAvailabilityChange(true, zoneId) to the main looper for each configured zone; otherwise nothing is reported.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.stubs.StandInAds;

public class AdColony {
	private static String[] zoneIds = new String[0];

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		AdColony.zoneIds = zoneIds;
	}

	public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener listener) {
		if (!StandInAds.available) {
			return;
		}
		for (final String zoneId : zoneIds) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onAdColonyAdAvailabilityChange(true, zoneId);
				}
			});
		}
	}

	public static boolean isTablet() {
		return false;
	}

	public static void pause() {
	}

	public static void resume(Activity activity) {
	}
}
