/*
 * Keeps AdMob ad unit IDs as constants and passes each private ID, with a target view ID, to
 * AdMob.showAdmobSmall through one static method per ID.
 */
package com.sysalio.comun.ads;

import android.app.Activity;

import com.sysalio.lib.R;
import com.sysalio.lib.admob.AdMob;

public class AdMobParams {
	/**
	 * The three public IDs are open to other classes; the four private IDs below are used only by
	 * the methods in this class.
	 */
	public final static String MY_ADMOB_FULL_MAIN_ID = "YOUR_ADMOB_FULL_MAIN_AD_UNIT_ID";
	public final static String MY_ADMOB_FULL_FLURRY_ID = "YOUR_ADMOB_FULL_FLURRY_AD_UNIT_ID";
	public final static String MY_ADMOB_FULL_NOU_ID = "YOUR_ADMOB_FULL_NOU_AD_UNIT_ID";
	
	private final static String MY_ADMOB_MAIN_NOU_ID = "YOUR_ADMOB_MAIN_NOU_AD_UNIT_ID";
	private final static String MY_ADMOB_GAME_NOU_ID = "YOUR_ADMOB_GAME_NOU_AD_UNIT_ID";
	private final static String MY_ADMOB_CONFIG_NOU_ID = "YOUR_ADMOB_CONFIG_NOU_AD_UNIT_ID";
	private final static String MY_ADMOB_FINISH_NOU_ID = "YOUR_ADMOB_FINISH_NOU_AD_UNIT_ID";
	
	public static void showSmallMain(Activity a){
		AdMob.showAdmobSmall(a, R.id.ad,  MY_ADMOB_MAIN_NOU_ID);
	}
	
	public static void showSmallGame(Activity a){
		AdMob.showAdmobSmall(a, R.id.ad,  MY_ADMOB_GAME_NOU_ID);
	}
	
	public static void showSmallConfig(Activity a){
		AdMob.showAdmobSmall(a, R.id.ad,  MY_ADMOB_CONFIG_NOU_ID);
	}
	
	public static void showSmallFinish(Activity a){
		// Unlike the other three methods, this one targets ad2 from the com.sysalio.pasalapalabra
		// R class instead of the library's R.id.ad.
		AdMob.showAdmobSmall(a, com.sysalio.pasalapalabra.R.id.ad2,  MY_ADMOB_FINISH_NOU_ID);
	}
}
