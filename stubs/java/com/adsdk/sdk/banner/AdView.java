// Stand-in for the MobFox SDK (not served by any registry): an empty banner view. Setting the listener posts noAdFound() to the main looper,
// or adLoadSucceeded(null) when StandInAds.available.
package com.adsdk.sdk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.adsdk.sdk.AdListener;
import com.sysalio.stubs.StandInAds;

public class AdView extends View {
	public AdView(Context context, String requestUrl, String publisherId, boolean includeLocation, boolean animation) {
		super(context);
	}

	public void setAdspaceWidth(int width) {
	}

	public void setAdspaceHeight(int height) {
	}

	public void setAdspaceStrict(boolean strict) {
	}

	public void setAdListener(final AdListener listener) {
		final boolean available = StandInAds.available;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (available) {
					listener.adLoadSucceeded(null);
				} else {
					listener.noAdFound();
				}
			}
		});
	}

	public void release() {
	}
}
