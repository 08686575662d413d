/*
 * Wraps an AdColony rewarded video that pays coins into EarnCoinsActivity. Construction configures
 * AdColony and registers this object as the availability listener. When the zone is reported
 * available, the handler posts a runnable that builds the video ad and shows the watch-video
 * layout. showAdColony plays a loaded ad, or hides the layout and repeats setup. A fully watched
 * ad hides the layout and credits coins through activity.upCoins. onPause and onResume must be
 * forwarded from the activity lifecycle.
 */
package com.sysalio.pasalapalabra.earnCoins;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.pasalapalabra.R;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

public class AdColonyCoins implements AdColonyAdListener, AdColonyAdAvailabilityListener{

	private final static String APP_ID = "YOUR_ADCOLONY_APP_ID";

	private final static String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

	private Handler button_text_handler;
	private Runnable button_text_runnable;

	private EarnCoinsActivity activity;

	private AdColonyVideoAd ad;

	private RelativeLayout layoutCoins;

	private int coins=0;

	/**
	 * ad is still null here, so isFill is false and the constructor always starts AdColony setup.
	 */
	public AdColonyCoins(EarnCoinsActivity activity,int coins){
		this.coins=coins;
		this.activity=activity;
		layoutCoins= (RelativeLayout) activity.findViewById(R.id.layoutSeeVideo);

		if(!isFill()){
			iniAdColony();
		}else{
			seeLayout();	
		}	

	} 

	public void onPause(){
		AdColony.pause();
	}

	public void onResume(Activity activity){
		AdColony.resume(activity);
	}

	private void initAdColony(){
		AdColony.configure(activity, 
				"version:"+Util.getPakageId(activity)+",store:google", 
				APP_ID,
				ZONE_ID);

		AdColony.addAdAvailabilityListener(this);

		// on phones the screen is locked to portrait
		if(!AdColony.isTablet()){
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	private void iniAdColony(){
		if(activity!=null){
			initAdColony();
			// The Handler binds to the thread that runs the constructor, so the posted runnable
			// touches the layout on that thread rather than in the listener callback.
			button_text_handler = new Handler();

			// posted when AdColony reports the zone as available
			button_text_runnable = new Runnable() {
				@Override
				public void run(){
					ad = new AdColonyVideoAd( ZONE_ID ).withListener( AdColonyCoins.this );
					seeLayout();
				}
			};
		} 
	}

	public void showAdColony() {
		if(isFill()){
			if(activity!=null){
				ad.show();
			}
		}else{
			// Without a loaded ad, the button is hidden and setup repeats; the layout reappears
			// only when AdColony next reports the zone available.
			hideButtons();
			iniAdColony();
		}

	}

	public boolean isFill(){
		return ((ad!=null && !ad.noFill()));
	}

	private void seeLayout(){
		if(isFill()){
			if(layoutCoins!=null){
				layoutCoins.setVisibility(View.VISIBLE);
			}
		}

	}

	private void hideButtons(){
		layoutCoins.setVisibility(View.GONE);
	}


	@Override
	public void onAdColonyAdStarted( AdColonyAd ad ){

		Logs.debug("onAdColonyAdStarted");

	}

	@Override
	public void onAdColonyAdAttemptFinished( AdColonyAd ad ){
		// Coins are granted only for an ad that was fully shown and neither skipped nor canceled.
		if(ad.shown() && !ad.notShown() && !ad.skipped() && !ad.canceled()){
			hideButtons();
			activity.upCoins(coins);
		}
		Logs.debug("onAdColonyAdAttemptFinished");
	}

	public void onAdColonyAdAvailabilityChange( boolean available, String zone_id ){
		if(available){
			button_text_handler.post( button_text_runnable );
		}
	}



}
