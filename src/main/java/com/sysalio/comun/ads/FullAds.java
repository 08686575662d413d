/*
 * Shows full-screen interstitial ads through a fallback chain of AdMob, then InMobi, then
 * Millennial Media. The constructor starts an AdMob load. An AdMob load failure starts an InMobi
 * load, and an InMobi failure starts a Millennial fetch. The public show methods set the shared
 * canShow flag and display whichever network is ready first, and the InMobi and Millennial load
 * callbacks display at once if canShow is still set. A counter kept in shared preferences lets
 * callers show an ad only every so many steps.
 */
package com.sysalio.comun.ads;

import android.app.Activity;

import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.admob.AdsParams;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.helpers.Shared;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.RequestListener;

import java.util.Map;

public class FullAds extends AdListener implements IMInterstitialListener,
		RequestListener {

	private String MY_ADMOB_FULL_ID = "YOUR_ADMOB_FULL_MAIN_AD_UNIT_ID";
	
	private String INMOBI_ID = "YOUR_INMOBI_PROPERTY_ID";
	
	public boolean canShow;
	private boolean isAd;
	private boolean isMillenial = false;
	private String millenialAPID = "YOUR_MILLENNIAL_APID";

	private Activity a;
	private InterstitialAd interstitial;
	private AdRequest request;
	private AdRequest.Builder builder;
	private IMInterstitial interstitialInMobi;
	private MMInterstitial fetchAvailableDisplayInterstitial;

	/**
	 * Non-empty IDs from adsParams replace the defaults before loadAds runs. When isADS is false
	 * nothing is loaded and every show method does nothing.
	 */
	public FullAds(Activity a, AdsParams adsParams, boolean isADS) {
		this.a = a;
		if (adsParams.MY_ADMOB_FULL_ID != null
				&& !adsParams.MY_ADMOB_FULL_ID.equals("")) {
			MY_ADMOB_FULL_ID = adsParams.MY_ADMOB_FULL_ID;
		}
		if (adsParams.INMOBI_ID != null && !adsParams.INMOBI_ID.equals("")) {
			INMOBI_ID = adsParams.INMOBI_ID;
		}
		this.isAd = isADS;
		loadAds();
	}

	public void showFullAd() {
		if (isAd) {
			selectAd();
		}

	}
	
	public void showFullSplash() {
		if (isAd) {
			selectAd();
		}

	}

	public void showFullAdSteps(int steps) {
		if (isAd) {
			if (shaDeMostrar(steps)) {
				selectAd();
			}
		}

	}

	/**
	 * With numSteps = 3 and nothing saved, the stored count goes 0 to 1 to 2 to 3 over three calls
	 * without a show. The fourth call sees 3, returns true and resets the count to 1. From then
	 * on, every third call returns true.
	 */
	private boolean shaDeMostrar(int numSteps) {
		int num = getNum();
		boolean isOK = num >= numSteps;
		Logs.info("shaDeMostrar(" + isOK + ") " + numSteps + " To " + num);
		if (isOK) {
			resetNum();
		} else {
			upNum();
		}

		return isOK;

	}

	private int getNum() {
		return Shared.getData(a, "NumInterticial", 0);
	}

	private void upNum() {
		int num = getNum();
		num++;
		saveNum(num);
	}

	private void resetNum() {
		// Resetting to 1 rather than 0 makes the next true result come after exactly numSteps
		// calls.
		saveNum(1);
	}

	public void saveNum(int num) {
		Shared.saveData(a, "NumInterticial", num);
	}

	/**
	 * The flag is set before the readiness checks. If no network is ready yet, it stays set so
	 * that a later InMobi or Millennial load callback can show the ad.
	 */
	private void selectAd() {
		canShow = true;
		if (isAdmobReady()) {
			showAdmob();
		} else if (isInMobiReady()) {
			showInMobi();
		} else if (isMillenialReady()) {
			showMillenial();
		}
	}

	private void loadAds() {
		// Clearing canShow here means a request made before a fresh load is not served by that
		// load's callbacks.
		canShow = false;
		if (isAd) {
			Util.clearAllResources();
			loadAdmob();
		}
	}

	// ADMOB
	private void loadAdmob() {
		builder = new AdRequest.Builder();
		request = builder
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("94B20A62205DC47A8934663E58C5808E")
				.addTestDevice("15551F01401CF2529A34DFECCAC2788F")
				.build();
		interstitial = new InterstitialAd(a);
		interstitial.setAdUnitId(MY_ADMOB_FULL_ID);
		interstitial.setAdListener(adListener);
		interstitial.loadAd(request);
	}

	private void showAdmob() {
		if (canShow && isAdmobReady()) {
			Logs.info("is all ads  -- ADMOB");
			interstitial.show();
			// Dropping the reference keeps isAdmobReady false until the load started by loadAds
			// completes.
			interstitial = null;
			canShow = false;
			loadAds();
		}
	}

	private boolean isAdmobReady() {
		return interstitial != null && interstitial.isLoaded() && !a.isFinishing();
	}

	private AdListener adListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
		}

		@Override
		public void onAdOpened() {
			super.onAdOpened();
			// Opening an ad also starts a new AdMob load for the next show.
			loadAdmob();
		}

		@Override
		public void onAdFailedToLoad(int errorcode) {
			super.onAdFailedToLoad(errorcode);
			// Fall back to InMobi when AdMob has nothing to show
			loadInMobi();
		}
	};

	// INMOBI
	private void loadInMobi() {
		InMobi.initialize(a, INMOBI_ID);
		interstitialInMobi = new IMInterstitial(a, INMOBI_ID);
		interstitialInMobi.setIMInterstitialListener(this);
		interstitialInMobi.loadInterstitial();
	}

	@Override
	public void onInterstitialFailed(IMInterstitial arg0, IMErrorCode eCode) {
		// Fall back to Millennial Media
		loadMillenial();
	}

	@Override
	public void onInterstitialLoaded(IMInterstitial arg0) {
		// This displays immediately only when selectAd asked for an ad while nothing was ready.
		// Otherwise the ad stays cached until the next show call.
		showInMobi();
	}

	private void showInMobi() {
		if (canShow && isInMobiReady()) {
			interstitialInMobi.show();
			// With the reference cleared, isInMobiReady is false, and a new InMobi load starts
			// only after another AdMob load failure.
			interstitialInMobi = null;
			canShow = false;
		}

	}

	private boolean isInMobiReady() {
		return interstitialInMobi != null
				&& interstitialInMobi.getState() == IMInterstitial.State.READY;
	}

	@Override
	public void onInterstitialInteraction(IMInterstitial arg0,
			Map<String, String> arg1) {

	}

	@Override
	public void onLeaveApplication(IMInterstitial arg0) {
	}

	@Override
	public void onDismissInterstitialScreen(IMInterstitial arg0) {
	}

	@Override
	public void onShowInterstitialScreen(IMInterstitial arg0) {
	}

	private void showMillenial() {
		if (canShow && isMillenialReady()) {
			// Readiness here rests only on the flag set in requestCompleted, so the SDK's own
			// availability check guards the display.
			if (fetchAvailableDisplayInterstitial.isAdAvailable()) {
				fetchAvailableDisplayInterstitial.display();
			}
			canShow = false;
		}
	}

	private boolean isMillenialReady() {
		return isMillenial;
	}

	// MILLENIA

	private void loadMillenial() {
		fetchAvailableDisplayInterstitial = new MMInterstitial(a);
		fetchAvailableDisplayInterstitial.setApid(millenialAPID);
		fetchAvailableDisplayInterstitial.setListener(this);
		fetchAvailableDisplayInterstitial.fetch();
	}

	@Override
	public void MMAdOverlayClosed(MMAd mmAd) {
	}

	@Override
	public void MMAdOverlayLaunched(MMAd mmAd) {
		Logs.info("Millennial Media Ad (" + mmAd.getApid()
				+ ") Overlay Launched");
	}

	@Override
	public void MMAdRequestIsCaching(MMAd mmAd) {
		Logs.info("Millennial Media Ad (" + mmAd.getApid()
				+ ") caching started");
	}

	@Override
	public void requestCompleted(MMAd mmAd) {
		Logs.info("Millennial Media Ad (" + mmAd.getApid()
				+ ") caching completed successfully.");
		isMillenial = true;
		// As with InMobi, the ad appears right away only if a show request is still pending.
		showMillenial();
	}

	@Override
	public void requestFailed(MMAd mmAd, MMException exception) {
		String msg = String
				.format("Millennial Media Ad (" + mmAd.getApid()
						+ ") fetch request failed with error: %d %s.",
						exception.getCode(), exception.getMessage());
		Logs.info(msg);
	}

	@Override
	public void onSingleTap(MMAd mmAd) {
	}
}
