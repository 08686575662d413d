// Stand-in for Google Play Games services (not served by any registry): the status code checked here.
package com.google.android.gms.games;

public final class GamesStatusCodes {
	public static final int STATUS_OK = 0;
}
