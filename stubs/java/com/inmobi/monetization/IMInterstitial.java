// Stand-in for the InMobi SDK (not served by any registry): loadInterstitial() posts onInterstitialFailed(NO_FILL) to the main looper, or (when StandInAds.available)
// turns READY and posts onInterstitialLoaded(); show() of a ready ad calls onShowInterstitialScreen() then onDismissInterstitialScreen().
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.stubs.StandInAds;

public class IMInterstitial {
	private IMInterstitialListener listener;
	private State state = State.INIT;

	public IMInterstitial(Activity activity, String appId) {
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		final boolean available = StandInAds.available;
		state = State.LOADING;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				state = available ? State.READY : State.INIT;
				if (listener == null) {
					return;
				}
				if (available) {
					listener.onInterstitialLoaded(IMInterstitial.this);
				} else {
					listener.onInterstitialFailed(IMInterstitial.this, IMErrorCode.NO_FILL);
				}
			}
		});
	}

	public State getState() {
		return state;
	}

	public void show() {
		if (state != State.READY) {
			return;
		}
		state = State.INIT;
		if (listener != null) {
			listener.onShowInterstitialScreen(this);
			listener.onDismissInterstitialScreen(this);
		}
	}

	public enum State {
		INIT, LOADING, READY
	}
}
