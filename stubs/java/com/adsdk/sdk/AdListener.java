// Stand-in for the MobFox SDK (not served by any registry): the ad callbacks implemented by MobFoxSmall and MobFoxFull.
package com.adsdk.sdk;

public interface AdListener {
	void adClicked();

	void adClosed(Ad ad, boolean completed);

	void adLoadSucceeded(Ad ad);

	void adShown(Ad ad, boolean succeeded);

	void noAdFound();
}
