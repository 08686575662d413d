/*
 * Runs one duel round and then its results screen inside a single activity. isGame selects the
 * live phase: while it is true, clicks, results and lifecycle calls go to GameHelperDuelo. Once
 * gameOver has swapped the layout bars it becomes false, and clicks and onResume go to
 * FinishGameHelperDuelo instead. The activity also owns the Google service, the full-screen ad and
 * the audio manager. It offers the helpers shared tools: the shop dialog, the no-coins toast and
 * the stored letter level.
 */
package com.sysalio.pasalapalabra.duelo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.sysalio.comun.ads.FullAds;
import com.sysalio.comun.config.Config;
import com.sysalio.comun.menu.MyApplication;
import com.sysalio.lib.activity.google.BaseGameActivity;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.admob.AdMob;
import com.sysalio.lib.helpers.Idioma;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.basededades.ParamsBDD;
import com.sysalio.pasalapalabra.earnCoins.EarnCoinsActivity;
import com.sysalio.pasalapalabra.myOffers.ImageGetter;
import com.sysalio.pasalapalabra.objects.GoogleService;

public class GameActivityDuelo extends BaseGameActivity {

	public AudioManager audioManager;
	public boolean isVoiceReconaicer = false;
	/**
	 * Set once by gameOver, while isGame stays true until the results screen has been built.
	 */
	public boolean isGameOver = false;
	/**
	 * Clicks reach the game helper only after start has run in onCreate.
	 */
	public boolean isStarted = false;
	public int contaCorrectes = 0;
	private FullAds fullAd;
	public GameHelperDuelo gameHelper;
	private FinishGameHelperDuelo finishGameHelper;
	private GoogleService googleService;
	
	/**
	 * True during the game and false once the results helper exists. finishGameHelper is assigned
	 * before this flag turns false, so results-phase code never finds it unset.
	 */
	private boolean isGame = true;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		setContentView(R.layout.activity_game_duelo);
		
		googleService = new GoogleService(this);
		Config.addReportVariables(this);
		isGame = true;
		gameHelper = new GameHelperDuelo(this);
		fullAd = MyApplication.getFullAd(this, AdMob.isAdmob(this),
				"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Only the music stream is checked; at zero volume the player is warned and game sound is
		// turned off before start.
		if (isVolume0()) {
			Util.showToast(this, R.string.volume_0);
			gameHelper.setSound(false);
		}
		
		if (isGame) {
			gameHelper.start();
			isStarted = true;
		} 
		
		screenOn();
	}

	public boolean isVolume0() {
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The Google service always receives results, but the game helper only receives them
		// during the game phase.
		googleService.onActivityResult(requestCode, resultCode, data);
		if (isGame) {
			gameHelper.onActivityResult(requestCode, resultCode, data);
		} 
	}

	public void finishGame() {
		// Announces the time-out before running the shared game-over sequence.
		gameHelper.speakTimeFinish();
		gameOver();
	}

	public void gameOver() {
		// Posted to the UI thread so callers on other threads can end the game. Game input and
		// speech stop at once. After Config.SECONDS_ONE the full ad is shown, and 500 ms later the
		// results helper is built and the bars are swapped.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Ignored once the results phase has begun.
				if (isGame) {
					isGameOver = true;
					if (gameHelper.dialogChooseAnswer != null && gameHelper.dialogChooseAnswer.isShowing())
						gameHelper.dialogChooseAnswer.dismiss();
					gameHelper.hideKeyboard();
					gameHelper.speakSilence();
					gameHelper.finish();
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							showFullAdMob();
							
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									// Built before isGame becomes false, so onClick and onResume
									// in the results phase always have it.
									finishGameHelper = new FinishGameHelperDuelo(
											GameActivityDuelo.this);
									findViewById(R.id.barraFinish).setVisibility(
											View.VISIBLE);
									findViewById(R.id.barraGame).setVisibility(
											View.GONE);
									isGame = false;
									screenOff();
								}
							}, 500);

						}
					}, Config.SECONDS_ONE);
				}
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		googleService.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// During the game the coin display is refreshed; afterwards the results helper re-pushes
		// its leaderboard.
		if (isGame)
			gameHelper.refleshCoins();
		else
			finishGameHelper.onResume();

		Idioma.saveLanguageApp(this, ParamsBDD.getActualIntDBLenguage(this));
	}

	@Override
	public void onStop() {
		googleService.onStop();
		if (isGame)
			gameHelper.speakSilence();
		super.onStop();
	}

	@Override
	public void finish() {
		super.finish();
		// Stops the game helper only when leaving mid-game; otherwise gameOver has already
		// finished it.
		if (isGame && gameHelper != null)
			gameHelper.finish();
	}

	@Override
	public void onClick(View view) {
		if (isGame) {
			if (isStarted)
				gameHelper.onClick(view);
		} else
			finishGameHelper.onClick(view);
	}

	/**
	 * Stored in shared data under LEVEL_DUELO, which getLetterLevel reads with a default of 0.
	 */
	public static void saveLetterGame(Activity activity, int level) {
		Shared.saveData(activity, "LEVEL_DUELO", level);
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	public static int getLetterLevel(Activity activity) {
		return Shared.getData(activity, "LEVEL_DUELO", 0);
	}

	@Override
	public void initVariables() {
		
	}

	@Override
	public void clickListener() {
		
	}
	
	public AlertDialog createBuyDialog(int title, Spanned message) {
		// The neutral button gets a single-space label so createButtonShop can draw a coin in it;
		// the yes and no buttons have no listeners here.
		return new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher)
				.setTitle(title).setMessage(message)

				.setPositiveButton(android.R.string.yes, null)
				.setNeutralButton(" ", null)
				.setNegativeButton(android.R.string.no, null).create();
	}

	public void createButtonShop(final AlertDialog dialog) {
		// Done on show, because the button's width is only known once it has been laid out.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				Button button = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
				Drawable img = getResources().getDrawable(R.drawable.coin_small);
				// Center the coin icon inside the button's content area
				int comenca = (button.getWidth()
						- (button.getPaddingRight() + button.getPaddingLeft()))
						/ 2 - img.getIntrinsicWidth() / 2;
				// Example: a button 200 wide with 20 padding on each side and a 32-wide icon gives
				// comenca 64 and acaba 96.
				int acaba = comenca + img.getIntrinsicWidth();
				img.setBounds(comenca, 0, acaba, img.getIntrinsicHeight());
				button.setCompoundDrawables(img, null, null, null);
			}
		});
	}

	public void createClickShop(AlertDialog dialog) {
		// The button is fetched directly, so the dialog must already be shown. Setting the
		// listener replaces the default one, so the dialog stays open while the shop activity
		// starts.
		Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
		neutralButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(GameActivityDuelo.this,
						EarnCoinsActivity.class));
			}
		});
	}

	public void showToastNoCoins() {
		// ImageGetter.replace rewrites the string's placeholders, and the ImageGetter resolves
		// them to images during HTML parsing. The toast is posted to the UI thread.
		String detail = ImageGetter.replace(getString(R.string.no_coins));
		final Spanned message = Html.fromHtml(detail, new ImageGetter(this),
				null);
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(GameActivityDuelo.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public GoogleService getGoogleService() {
		return googleService;
	}
	
	public void showFullAdMob() {
		fullAd.showFullAd();
	}
	
	@Override
	public void buttonClickEffect(View view) {
		Util.buttonClickEffect(view);
	}
	
	@Override
	public void onBackPressed() {
		// Outside expert mode, and unless the activity is already finishing, the theme selection
		// screen opens before this activity closes.
		if (Config.getTEMA(this) != Config.MODE_EXPERTO && !isFinishing())
			startActivity(new Intent(this, SelectTemaDueloActivity.class));
		finish();
		super.onBackPressed();
	}
	
}
