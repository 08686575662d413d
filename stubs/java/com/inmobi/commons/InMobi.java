// Stand-in for the InMobi SDK (not served by any registry): set-up calls, which do nothing here.
package com.inmobi.commons;

import android.app.Activity;

public class InMobi {
	public static void initialize(Activity activity, String appId) {
	}

	public static void setLogLevel(LOG_LEVEL logLevel) {
	}

	public enum LOG_LEVEL {
		VERBOSE
	}
}
