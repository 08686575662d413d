// Stand-in for the Millennial Media SDK (not served by any registry): the request callbacks implemented by FullAds.
package com.millennialmedia.android;

public interface RequestListener {
	void MMAdOverlayClosed(MMAd mmAd);

	void MMAdOverlayLaunched(MMAd mmAd);

	void MMAdRequestIsCaching(MMAd mmAd);

	void requestCompleted(MMAd mmAd);

	void requestFailed(MMAd mmAd, MMException exception);

	void onSingleTap(MMAd mmAd);
}
