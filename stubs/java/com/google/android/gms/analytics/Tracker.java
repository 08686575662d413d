// Stand-in for Google Analytics (not served by any registry): takes hits and sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
	Tracker() {
	}

	public void setScreenName(String screenName) {
	}

	/**
	 * Drops the hit, unlike Google Analytics, which dispatches it.
	 */
	public void send(Map<String, String> params) {
	}
}
