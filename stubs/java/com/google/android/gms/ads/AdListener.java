// Stand-in for the Google Mobile Ads SDK (AdMob, not served by any registry): the ad event callbacks, all empty here.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
