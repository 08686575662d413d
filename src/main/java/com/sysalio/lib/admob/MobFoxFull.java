package com.sysalio.lib.admob;

import android.app.Activity;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.AdManager;
import com.sysalio.lib.helpers.Logs;

/**
 * Video Interstitial de MobFox que es mostra en quant s'ha carregat.
 */
public class MobFoxFull implements AdListener
{
	private AdManager mManager;
	private String id = "YOUR_MOBFOX_PUBLISHER_ID";
	private Activity activity;	

	/**
	 * Generació del Video Interstitial
	 * @param activity
	 * @param id
	 */

	public MobFoxFull(Activity activity, String id) {
		this.activity = activity;
    	if (id != null && !id.equals("")) {
			this.id = id;
		}
        onClickShowVideoInterstitial(); 
	}

	/**
	 *  Quan s'inicia el Video Interstitial.
	 */
	public void onClickShowVideoInterstitial() {
			mManager = new AdManager(activity, "http://my.mobfox.com/request.php",id, true);
			mManager.setListener(this);
			mManager.setInterstitialAdsEnabled(true);
		 	mManager.setVideoAdsEnabled(true);
		 	mManager.setPrioritizeVideoAds(true);
		 	mManager.requestAd();
	}

	@Override
    public void adClicked() {
       	Logs.debug("Ad clicked!");
    }
	
	@Override
    public void noAdFound() {
       	Logs.debug("Ad no found!");
    }
	
	protected void onDestroy() {
        mManager.release();
    }
	
	@Override
	public void adClosed(Ad ad, boolean arg1) {
		Logs.debug("Ad closed!");
	}
	
	 /**
	 * Invoked after the Video Interstitial completed loading an Ad from MobFox.
	 */
	@Override
	public void adLoadSucceeded(Ad ad) {
		Logs.debug("Ad load succeeded!");
		if (mManager == null) return;
        if (mManager.isAdLoaded()){
        	mManager.showAd();
        }
	}

	@Override
	public void adShown(Ad ad, boolean arg1) {
		Logs.debug("Ad shown!");
	}
}
