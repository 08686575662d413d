// Stand-in for the InMobi SDK (not served by any registry): the banner callbacks implemented by InMobiSmall.
package com.inmobi.monetization;

import java.util.Map;

public interface IMBannerListener {
	void onBannerInteraction(IMBanner banner, Map<String, String> params);

	void onDismissBannerScreen(IMBanner banner);

	void onBannerRequestSucceeded(IMBanner banner);

	void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode);

	void onShowBannerScreen(IMBanner banner);

	void onLeaveApplication(IMBanner banner);
}
