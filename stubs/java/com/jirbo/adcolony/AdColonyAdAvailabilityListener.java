// Stand-in for the AdColony SDK (not served by any registry): the zone availability callback implemented by AdColonyCoins.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
	void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
