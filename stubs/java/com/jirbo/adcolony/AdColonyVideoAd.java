// Stand-in for the AdColony SDK (not served by any registry): show() plays nothing. With fill it calls onAdColonyAdStarted() then onAdColonyAdAttemptFinished() with shown() true;
// without fill only onAdColonyAdAttemptFinished() with notShown() true.
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {
	private AdColonyAdListener listener;

	public AdColonyVideoAd(String zoneId) {
	}

	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	public void show() {
		shown = !noFill();
		if (listener == null) {
			return;
		}
		if (shown) {
			listener.onAdColonyAdStarted(this);
		}
		listener.onAdColonyAdAttemptFinished(this);
	}
}
