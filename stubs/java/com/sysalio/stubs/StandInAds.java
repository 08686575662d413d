// Switch for the ad SDK stand-ins (AdMob, InMobi, Millennial Media, MobFox, AdColony).
// By default no ad is available and each SDK reports its no-fill; a test sets available = true to get ads.
package com.sysalio.stubs;

public class StandInAds {
	public static boolean available = false;
}
