// Stand-in for the Millennial Media SDK (not served by any registry): fetch() posts requestFailed() (no fill) to the main looper, or requestCompleted() when StandInAds.available;
// display() of an available ad calls MMAdOverlayLaunched() then MMAdOverlayClosed().
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.stubs.StandInAds;

public class MMInterstitial implements MMAd {
	private static final int NO_FILL = 17;

	private String apid;
	private RequestListener listener;
	private boolean adAvailable;

	public MMInterstitial(Context context) {
	}

	public void setApid(String apid) {
		this.apid = apid;
	}

	@Override
	public String getApid() {
		return apid;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public void fetch() {
		final boolean available = StandInAds.available;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				adAvailable = available;
				if (listener == null) {
					return;
				}
				if (available) {
					listener.requestCompleted(MMInterstitial.this);
				} else {
					listener.requestFailed(MMInterstitial.this, new MMException(NO_FILL, "No ad available"));
				}
			}
		});
	}

	public boolean isAdAvailable() {
		return adAvailable;
	}

	public boolean display() {
		if (!adAvailable) {
			return false;
		}
		adAvailable = false;
		if (listener != null) {
			listener.MMAdOverlayLaunched(this);
			listener.MMAdOverlayClosed(this);
		}
		return true;
	}
}
