// Stand-in for the AppBrain SDK (not served by any registry): set-up and access to the ad service.
package com.appbrain;

import android.content.Context;

public class AppBrain {
	private static final AdService ads = new AdService();

	/**
	 * Does nothing here, unlike AppBrain, which sets up its SDK.
	 */
	public static void initApp(Context context) {
	}

	public static AdService getAds() {
		return ads;
	}
}
