// Stand-in for the AppBrain SDK (not served by any registry): the offer wall shows nothing; requests are counted so a test can see one happened.
package com.appbrain;

import android.app.Activity;

public class AdService {
	private static int offerWallRequests;

	AdService() {
	}

	public void showOfferWall(Activity activity) {
		offerWallRequests++;
	}

	public static int getOfferWallRequests() {
		return offerWallRequests;
	}
}
