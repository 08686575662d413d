/*
 * Application object that starts ACRA crash reporting when the process is created. It keeps a
 * lazily filled map of analytics trackers, one per TrackerName, all built for the same property
 * id. It also offers a static factory that wraps an ad unit id into AdsParams and builds a FullAds
 * for an activity.
 */
package com.sysalio.comun.menu;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.sysalio.comun.ads.FullAds;
import com.sysalio.lib.admob.AdsParams;

import java.util.HashMap;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "")
public class MyApplication extends Application {

	private static final String PROPERTY_ID = "UA-00000000-0";

	public enum TrackerName {
		APP_TRACKER, GLOBAL_TRACKER
	}

	/**
	 * Cache filled by getTracker; each enum key gets its tracker once and reuses it afterwards.
	 */
	private HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	@Override
	public void onCreate() {
		super.onCreate();
		ACRA.init(this);
	}

	/**
	 * Synchronized so that two threads asking for the same key cannot both create a tracker. The
	 * first call per key builds a tracker, and later calls return the cached one.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
		}
		return mTrackers.get(trackerId);
	}

	/**
	 * Only MY_ADMOB_FULL_ID is filled; the other AdsParams field stays null.
	 */
	public static FullAds getFullAd(Activity activity, boolean isAds, String adUnitId) {
		AdsParams adsParams = new AdsParams();
		adsParams.MY_ADMOB_FULL_ID = adUnitId;
		return new FullAds(activity, adsParams, isAds);
	}
}
