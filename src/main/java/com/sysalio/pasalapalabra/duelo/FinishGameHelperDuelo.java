/*
 * Builds the duel mode's end-of-round screen from the views of a GameActivityDuelo, which forwards
 * its clicks and onResume here. The constructor takes the activity's correct-answer count as the
 * score, then displays and animates it and saves it for the current letter level. It pays coins
 * for a good round and, when the player is signed in to the Google service, pushes accumulated
 * points to a leaderboard. The continue and back buttons start unclickable and are only enabled
 * one second later.
 */
package com.sysalio.pasalapalabra.duelo;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysalio.comun.ads.AdMobParams;
import com.sysalio.comun.config.Config;
import com.sysalio.lib.activity.google.LeaderboardParameters;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;
import com.sysalio.pasalapalabra.earnCoins.EarnCoinsActivity;

import java.text.NumberFormat;
import java.util.Locale;

public class FinishGameHelperDuelo {
	private LinearLayout globalPoints;
	private TextView textViewPoints;
	private TextView textViewGlobalPoints;
	private TextView textViewGamePoints;
	private GameActivityDuelo gameActivity;
	private ImageView buttonContinuar;
	private ImageView buttonBack;
	private LinearLayout linearLeaderboard;
	private ImageView imageViewLeaderboard;
	private ImageView imageViewGlobalPoints;

	/**
	 * Score for this round, read from the activity's correct-answer counter when the helper is
	 * built.
	 */
	private int punts;
	
	public FinishGameHelperDuelo(GameActivityDuelo gameActivity) {
		this.gameActivity = gameActivity;
		Config.addReportVariables(gameActivity, FinishGameHelperDuelo.class.getSimpleName());
		AdMobParams.showSmallFinish(gameActivity);
		
		// Must be set before initVariables runs, because initVariables prints it in
		// textViewPoints.
		punts = gameActivity.contaCorrectes;
		initVariables();
		enableButtons1Seg();

		// Saved under the level read from shared data with key LEVEL_DUELO, which is 0 when
		// nothing has been stored.
		SaveGameLetraDuelo.save(gameActivity, GameActivityDuelo.getLetterLevel(gameActivity), punts);

		// Five or more correct answers earn 10 coins and label the coin button +10, and the game's
		// coin display is refreshed; below five the button is removed from the layout.
		if (punts >= 5) {
			CoinsHelper.upCoins(gameActivity, 10);
			((Button)findViewById(R.id.coinsFinish)).setText("+10");
			gameActivity.gameHelper.refleshCoins();
		} else {
			((Button)findViewById(R.id.coinsFinish)).setVisibility(View.GONE);
		}
		
		achivements();
	}

	/**
	 * The Handler is created on the calling thread, and the buttons stay unclickable for
	 * Config.SECONDS_ONE.
	 */
	public void enableButtons1Seg() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				enableButtons();

			}
		}, Config.SECONDS_ONE);
	}

	public void initVariables() {

		buttonContinuar = (ImageView) findViewById(R.id.buttonContinuar);
		buttonBack = (ImageView) findViewById(R.id.buttonBack);
		// Clickability is restored only by enableButtons.
		buttonContinuar.setClickable(false);
		buttonBack.setClickable(false);

		textViewPoints = (TextView) findViewById(R.id.textViewPoints);
		// The label is wrapped in a dark font tag, the number is locale-formatted, and the whole
		// string is parsed as HTML.
		textViewPoints.setText(Html.fromHtml(getBlack(getString(R.string.points)
				+ " ")
				+ getNumber(punts)));
		textViewGamePoints = (TextView) findViewById(R.id.textViewGamePoints);
		textViewGlobalPoints = (TextView) findViewById(R.id.textViewGlobalPoints);
		((TextView) findViewById(R.id.titleRanking)).setText(Config.getStringRanking(gameActivity));

		imageViewLeaderboard = (ImageView) findViewById(R.id.imageViewLeaderboard);
		globalPoints = (LinearLayout) findViewById(R.id.globalPoints);
		linearLeaderboard = (LinearLayout) findViewById(R.id.linearLeaderboard);
		imageViewGlobalPoints = (ImageView) findViewById(R.id.imageViewGlobalPoints);

		Util.buttonClickEffect(imageViewGlobalPoints, 0.9);
		Util.buttonClickEffect(imageViewLeaderboard, 0.9);

		imageViewLeaderboard.setBackgroundResource(Config.getLeaderBoardImage(gameActivity));
		imageViewGlobalPoints.setBackgroundResource(R.drawable.marcadors_global);
		
		if (Util.hasHoneycomb()) {
			// Shrinks the score text to 80% and back: one 1.5 s pass plus one reversed repeat,
			// about 3 s in total.
			ValueAnimator vA = ValueAnimator.ofFloat(1f, 0.8f);
			vA.setDuration(1500);
			vA.setRepeatCount(1);
			vA.setRepeatMode(ValueAnimator.REVERSE);
			vA.start();
			vA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					textViewPoints
							.setScaleX(((Float) animation.getAnimatedValue()));
					textViewPoints
							.setScaleY(((Float) animation.getAnimatedValue()));
				}
			});
		}

	}

	/**
	 * Looks views up in the activity's current content view, so the ids must belong to that
	 * layout.
	 */
	private View findViewById(int id) {
		return gameActivity.findViewById(id);
	}

	private String getString(int id) {
		return gameActivity.getString(id);
	}

	public void enableButtons() {
		buttonContinuar.setClickable(true);
		buttonBack.setClickable(true);
		gameActivity.buttonClickEffect(buttonContinuar);
		gameActivity.buttonClickEffect(buttonBack);
	}

	private String getBlack(String txt) {
		return "<font color='#333333'>" + txt + "</font>";
	}

	private String getNumber(int num) {
		// Uses the default locale's grouping; for example, 1234 prints as 1,234 in an English
		// locale.
		NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
		return nf.format(num);
	}

	private void achivements() {
		if (gameActivity.getGoogleService().isSignedIn()) {
			checkForLeaderboards();
		}
	}

	/**
	 * Sends SaveGameLetraDuelo.getAllPoints rather than punts, with the current theme as game mode
	 * and isUpPointsGlobal false. The global-points row is hidden and the leaderboard row shown
	 * before the push.
	 */
	private void checkForLeaderboards() {
		LeaderboardParameters lp = new LeaderboardParameters();
		lp.textViewGamePoints = textViewGamePoints;
		lp.textViewGlobalPoints = textViewGlobalPoints;
		lp.pointsGame = SaveGameLetraDuelo.getAllPoints(gameActivity);
		lp.gameMode = Config.getTEMA(gameActivity);
		lp.isUpPointsGlobal = false;

		globalPoints.setVisibility(View.GONE);
		linearLeaderboard.setVisibility(View.VISIBLE);
		gameActivity.getGoogleService().pushLeaderBoardLetra(lp);
	}

	/**
	 * Handles clicks the activity forwards once the game phase has ended; ids not listed here are
	 * ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.coinsFinish:
			gameActivity.startActivity(new Intent(gameActivity, EarnCoinsActivity.class));
			break;
		case R.id.imageViewLeaderboard:
			Config.openLeaderBoard(gameActivity);
			break;
		case R.id.imageViewGlobalPoints:
			Config.openLeaderBoard(gameActivity, -1);
			break;
		case R.id.buttonBack:
			finish();
			break;
		case R.id.buttonContinuar:
			// Continue restarts the activity through Config before closing this one, while back
			// only closes it.
			Config.reStartActivity(gameActivity);
			finish();
			break;
		}
	}

	public void finish() {
		gameActivity.finish();
	}

	/**
	 * Re-pushes the leaderboard one second after resuming, but only while signed in.
	 */
	public void onResume() {
		if (gameActivity.getGoogleService().isSignedIn()) {
			Logs.warn("ON RESUME checkForLeaderboards");
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					checkForLeaderboards();

				}
			}, Config.SECONDS_ONE);
		}
	}

}
