/*
 * Shows the player's coin count and offers two ways to earn more: a video through AdColonyCoins or
 * the offers screen. The count is read from CoinsHelper and redrawn on creation, on every resume
 * and after upCoins, and the activity's pause and resume are passed on to AdColonyCoins.
 */
package com.sysalio.pasalapalabra.earnCoins;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sysalio.comun.ads.AdMobParams;
import com.sysalio.lib.activity.BasicActionBarActivity;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.myOffers.MyOffersActivity;

/**
 * Guanyar monedes: mirant un vídeo o amb les ofertes d'altres aplicacions.
 */
public class EarnCoinsActivity extends BasicActionBarActivity {

	private static final int COINS_VIDEO = 3;

	private Button nCoins;
	private AdColonyCoins adColonyCoins;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_earn_coins);

		initVariables();
		clickListener();
		AdMobParams.showSmallConfig(this);
	}

	@Override
	public void initVariables() {
		actionBar(R.string.earn_coins);
		// nCoins must be bound before refleshCoins runs below, since that call sets its text.
		nCoins = (Button) findViewById(R.id.nCoins);
		buttonClickEffect(R.id.buttonSeeVideo);
		buttonClickEffect(R.id.buttonMyOffers);
		adColonyCoins = new AdColonyCoins(this, COINS_VIDEO);
		refleshCoins();
	}

	@Override
	public void clickListener() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonSeeVideo:
			adColonyCoins.showAdColony();
			break;
		case R.id.buttonMyOffers:
			startActivity(new Intent(this, MyOffersActivity.class));
			break;
		case R.id.buttonExit:
			finish();
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		adColonyCoins.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adColonyCoins.onResume(this);
		// Re-reading the stored count here shows any change made while another screen was in
		// front.
		refleshCoins();
	}

	/**
	 * Adds coins through CoinsHelper, then redraws, so the button matches the stored total.
	 */
	public void upCoins(int coins) {
		CoinsHelper.upCoins(this, coins);
		refleshCoins();
	}

	private void refleshCoins() {
		nCoins.setText(String.valueOf(CoinsHelper.getCoins(this)));
	}
}
