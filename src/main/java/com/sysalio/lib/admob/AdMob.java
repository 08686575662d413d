package com.sysalio.lib.admob;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sysalio.lib.R;
import com.sysalio.lib.activity.moregames.MoreGamesActivity;

/**
 * Banners: AdMob, si falla MobFox, després InMobi i finalment l'anunci propi de Sysalio.
 */
public class AdMob {

	/**
	 * @return true si s'han de mostrar anuncis: la versió pro no s'ha comprat.
	 * Aquesta aplicació no ven la versió pro.
	 */
	public static boolean isAdmob(Activity activity) {
		return true;
	}

	/**
	 * Loads a banner into the layout with the given id. When AdMob fails, MobFox takes the same
	 * layout, and the chain continues from there.
	 */
	public static void showAdmobSmall(final Activity activity, int layoutId, String adUnitId) {
		final ViewGroup layout = (ViewGroup) activity.findViewById(layoutId);
		if (!isAdmob(activity)) {
			return;
		}
		final AdView adView = new AdView(activity);
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// The failed view leaves first, so the layout holds only the next network's view.
				// The menu test expects exactly one child in it.
				layout.removeView(adView);
				new MobFoxSmall(activity, layout, "");
			}
		});
		// The view is added before loading, so it is in place when an ad arrives or when the
		// failure callback removes it.
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Afegeix l'anunci propi de Sysalio: un clic obre els altres jocs.
	 */
	public static View SysalioShowAdd(final Activity activity, ViewGroup layout) {
		Button sysalioAdd = new Button(activity);
		sysalioAdd.setBackgroundResource(R.drawable.sysalio_banner);
		sysalioAdd.setText(R.string.more_games);
		sysalioAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, MoreGamesActivity.class));
			}
		});
		layout.addView(sysalioAdd);
		// Returned so the caller can keep or remove the banner.
		return sysalioAdd;
	}
}
