// Stand-in for the InMobi SDK (not served by any registry): the interstitial callbacks implemented by FullAds.
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {
	void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode);

	void onInterstitialLoaded(IMInterstitial interstitial);

	void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params);

	void onLeaveApplication(IMInterstitial interstitial);

	void onDismissInterstitialScreen(IMInterstitial interstitial);

	void onShowInterstitialScreen(IMInterstitial interstitial);
}
