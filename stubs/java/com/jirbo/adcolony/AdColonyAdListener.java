// Stand-in for the AdColony SDK (not served by any registry): the ad callbacks implemented by AdColonyCoins.
package com.jirbo.adcolony;

public interface AdColonyAdListener {
	void onAdColonyAdStarted(AdColonyAd ad);

	void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
