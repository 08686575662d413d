// Stand-in for the InMobi SDK (not served by any registry): an empty banner view. loadBanner() posts onBannerRequestFailed(NO_FILL) to the main looper,
// or onBannerRequestSucceeded() when StandInAds.available.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sysalio.stubs.StandInAds;

public class IMBanner extends View {
	private IMBannerListener listener;

	public IMBanner(Activity activity, String appId, int adSize) {
		super(activity);
	}

	public void setIMBannerListener(IMBannerListener listener) {
		this.listener = listener;
	}

	public void loadBanner() {
		final boolean available = StandInAds.available;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				if (available) {
					listener.onBannerRequestSucceeded(IMBanner.this);
				} else {
					listener.onBannerRequestFailed(IMBanner.this, IMErrorCode.NO_FILL);
				}
			}
		});
	}

	public void destroy() {
	}
}
