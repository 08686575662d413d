// Stand-in for the Google Mobile Ads SDK (AdMob, not served by any registry): the banner sizes used here.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
