// Stand-in for the MobFox SDK (not served by any registry): requestAd() posts noAdFound() to the main looper, or adLoadSucceeded(null) when StandInAds.available;
// showAd() of a loaded ad calls adShown(null, true) then adClosed(null, true).
package com.adsdk.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.stubs.StandInAds;

public class AdManager {
	private AdListener listener;
	private boolean adLoaded;

	public AdManager(Context context, String requestUrl, String publisherId, boolean includeLocation) {
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public void setInterstitialAdsEnabled(boolean enabled) {
	}

	public void setVideoAdsEnabled(boolean enabled) {
	}

	public void setPrioritizeVideoAds(boolean prioritize) {
	}

	public void requestAd() {
		final boolean available = StandInAds.available;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				adLoaded = available;
				if (listener == null) {
					return;
				}
				if (available) {
					listener.adLoadSucceeded(null);
				} else {
					listener.noAdFound();
				}
			}
		});
	}

	public boolean isAdLoaded() {
		return adLoaded;
	}

	public void showAd() {
		if (!adLoaded) {
			return;
		}
		adLoaded = false;
		if (listener != null) {
			listener.adShown(null, true);
			listener.adClosed(null, true);
		}
	}

	public void release() {
	}
}
