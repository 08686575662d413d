// Stand-in for Google Analytics (not served by any registry): hands out trackers that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	private GoogleAnalytics() {
	}

	public static GoogleAnalytics getInstance(Context context) {
		// A new object on each call, unlike Google Analytics, which keeps one shared instance.
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker();
	}
}
