// Stand-in for the Google Mobile Ads SDK (AdMob, not served by any registry): loadAd() posts onAdFailedToLoad(ERROR_CODE_NO_FILL) to the main looper, or onAdLoaded() when StandInAds.available;
// show() of a loaded ad calls onAdOpened() then onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.stubs.StandInAds;

public class InterstitialAd {
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		final boolean available = StandInAds.available;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = available;
				if (adListener == null) {
					return;
				}
				if (available) {
					adListener.onAdLoaded();
				} else {
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (adListener != null) {
			adListener.onAdOpened();
			adListener.onAdClosed();
		}
	}
}
