/*
 * Builds the end-of-round screen on top of a GameActivity. It scores the round from the correct
 * and incorrect counts, the time used and a completion bonus, then fills the result views. It also
 * awards coins, saves level progress outside expert mode and pushes the score to the signed-in
 * game service. The constructor runs these steps in order: initVariables must come first because
 * it sets punts, which the saving and leaderboard code read. The back and continue buttons stay
 * inert until enableButtons runs one second later, and onClick maps tapped view ids to navigation.
 */
package com.sysalio.pasalapalabra;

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
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;
import com.sysalio.pasalapalabra.earnCoins.EarnCoinsActivity;

public class FinishGameHelper {

	private GameActivity gameActivity;
	
	private ImageView buttonContinuar;
	private ImageView buttonBack;
	
	private TextView textViewPointsCorrectes;
	private TextView textViewPointsIncorrectes;
	private TextView textViewPointsTime;
	private TextView textViewPointsComplet;
	private TextView textViewFinishTime;
	private TextView textViewFinishComplet;
	private TextView textViewPoints;
	
	private Button imageViewFinishIncorrecte;
	private Button imageViewFinishCorrecte;
	
	/**
	 * Total round score, set once in initVariables and then read by the level save and the
	 * leaderboard push.
	 */
	private int punts;

	private TextView textViewGamePoints;
	private TextView textViewGlobalPoints;
	private ImageView imageViewLeaderboard;
	private ImageView imageViewGlobalPoints;
	
	private LinearLayout linearLeaderboard;
	private LinearLayout globalPoints;
	
	public FinishGameHelper(GameActivity _gameActivity) {
		gameActivity= _gameActivity;
		Config.addReportVariables(gameActivity, FinishGameHelper.class.getSimpleName());
		
		AdMobParams.showSmallFinish(_gameActivity);
		
		initVariables();
		enableButtons1Seg();
		
		// Coins are rewarded generously until the level has been fully completed once
		int coins = 0;
		if(gameActivity.saveGame.getLevelTantxCent(Config.getTEMA(gameActivity), Config.getActualLevel(gameActivity)) < 100){
			if(isComplet()){
				coins= CoinsHelper.MONEDES_PASSAR_NIVELL;
			}else{
				float tant100 = getTantxCent();

				if(tant100>=80){
					coins= 2;
				}else if(tant100>=60){
					coins= 1;
				}
			}			
		}else if(isComplet()){				
			coins= 1;
		}
		
		if(coins > 0){
			CoinsHelper.upCoins(gameActivity, coins);
			((Button)findViewById(R.id.coinsFinish)).setText("+"+coins);
			gameActivity.gameHelper.refleshCoins();
		}else{
			((Button)findViewById(R.id.coinsFinish)).setVisibility(View.GONE);
		}
		
		// Results in expert mode are never written to the saved levels.
		if(Config.getTEMA(gameActivity) != Config.MODE_EXPERTO){
			gameActivity.saveGame.setLevelInformation(Config.getTEMA(gameActivity), Config.getActualLevel(gameActivity) , punts, getTantxCent());
			gameActivity.saveLocal();
		}
		
		achivements();		
	}
		
	private int getTantxCent(){
		// Integer division truncates: 19 of 25 correct gives 1900/25 = 76. Config.getNumLletres
		// must be non-zero.
		return gameActivity.contaCorrectes*100/Config.getNumLletres();
	}
		
	/**
	 * Posted on a Handler created on the calling thread, so enableButtons runs there after
	 * Config.SECONDS_ONE.
	 */
	public void enableButtons1Seg(){
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
		    public void run() {
		    	enableButtons();
		    }
		}, Config.SECONDS_ONE);
	}
	
	public void initVariables(){
		buttonContinuar = (ImageView) findViewById(R.id.buttonContinuar);
		buttonBack = (ImageView) findViewById(R.id.buttonBack);
		
		// Both buttons become clickable only in enableButtons.
		buttonContinuar.setClickable(false);
		buttonBack.setClickable(false);
		
		textViewPointsCorrectes= (TextView) findViewById(R.id.textViewPointsCorrectes);
		textViewPointsIncorrectes= (TextView) findViewById(R.id.textViewPointsIncorrectes);
		textViewPointsTime= (TextView) findViewById(R.id.textViewPointsTime);
		textViewPointsComplet= (TextView) findViewById(R.id.textViewPointsComplet);
		textViewFinishTime= (TextView) findViewById(R.id.textViewFinishTime);
		textViewFinishComplet= (TextView) findViewById(R.id.textViewFinishComplet);
		textViewPoints= (TextView) findViewById(R.id.textViewPoints);
		
		imageViewFinishIncorrecte= (Button) findViewById(R.id.imageViewFinishIncorrecte);
		imageViewFinishCorrecte= (Button) findViewById(R.id.imageViewFinishCorrecte);
				
		imageViewFinishCorrecte.setText(String.valueOf(gameActivity.contaCorrectes));
		imageViewFinishIncorrecte.setText(String.valueOf(gameActivity.contaIncorrectes));
		
		// Example: 20 correct, 3 incorrect and 95 s used give 2000 - 60 - 190 = 1750. Each second
		// used costs 2 points, and tempsSobre is already rounded to whole seconds.
		int puntsCorrectes= gameActivity.contaCorrectes*100;
		int puntsIncorrectes= gameActivity.contaIncorrectes*20*(-1);
		long tempsSobre= clearTemps(gameActivity.totalTime-gameActivity.timeRemaining);
		// The game's clock display is refreshed with the remaining time rounded to whole seconds.
		gameActivity.refleshTime(clearTemps(gameActivity.timeRemaining));
		int puntsTemps= (int) Math.round((tempsSobre*(-2))/1000.0);
		
		punts= puntsCorrectes+puntsIncorrectes+puntsTemps;
		
		// The clamp comes before the bonus, so a complete round always scores at least 1000.
		if(punts<0){
			punts= 0;
		}
		
		if(isComplet()){			
			punts+=1000;
			// These views are only set for a complete round; otherwise they keep whatever the
			// layout shows.
			textViewFinishComplet.setText("1");
			textViewPointsComplet.setText("1000");
		}
		
		// tempsSobre is a whole multiple of 1000, so this division is exact.
		textViewFinishTime.setText(String.valueOf(tempsSobre/1000));
		textViewPointsCorrectes.setText(String.valueOf(puntsCorrectes));
		textViewPointsIncorrectes.setText(String.valueOf(puntsIncorrectes));
		textViewPointsTime.setText(String.valueOf(puntsTemps));
		
		textViewPoints.setText(Html.fromHtml(getBlack(getString(R.string.points)+" ")+getNumber(punts)));
		
		textViewGamePoints= (TextView) findViewById(R.id.textViewGamePoints);
		textViewGlobalPoints= (TextView) findViewById(R.id.textViewGlobalPoints);
		
		TextView textViewTitleLeaderboard = (TextView) findViewById(R.id.titleRanking);
		
		textViewTitleLeaderboard.setText(Config.getStringRanking(gameActivity));
		
		imageViewLeaderboard= (ImageView) findViewById(R.id.imageViewLeaderboard);	
		globalPoints= (LinearLayout) findViewById(R.id.globalPoints);
		linearLeaderboard= (LinearLayout) findViewById(R.id.linearLeaderboard);
		imageViewGlobalPoints= (ImageView) findViewById(R.id.imageViewGlobalPoints);
		
		Util.buttonClickEffect(imageViewGlobalPoints, 0.9);
		Util.buttonClickEffect(imageViewLeaderboard, 0.9);
		
		imageViewLeaderboard.setBackgroundResource(Config.getLeaderBoardImage(gameActivity));
		imageViewGlobalPoints.setBackgroundResource(R.drawable.marcadors_global);
		
		// setScaleX and setScaleY exist from Honeycomb on. The score shrinks from full size to 0.8
		// and back once, over 1.5 s each way.
		if(Util.hasHoneycomb()){
			ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.8f);
			animator.setDuration(1500);
			animator.setRepeatCount(1);
			animator.setRepeatMode(ValueAnimator.REVERSE);
			animator.start();
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					textViewPoints.setScaleX((Float) animation.getAnimatedValue());
					textViewPoints.setScaleY((Float) animation.getAnimatedValue());
				}
				
			});
		}
		
	}
	
	// Rounds a time in milliseconds to whole seconds
	private long clearTemps(long temps){	
		// Half a second rounds up: 1499 ms gives 1000 and 1500 ms gives 2000.
		return Math.round(temps/1000.0)*1000;
	}
	
    private View findViewById(int id) {
		return gameActivity.findViewById(id);
	}
    
    private String getString(int id){
    	return gameActivity.getString(id);
    }
    
    public void enableButtons(){
		buttonContinuar.setClickable(true);
		buttonBack.setClickable(true);
		
		gameActivity.buttonClickEffect(buttonContinuar);
		gameActivity.buttonClickEffect(buttonBack);
	}
    
	private String getBlack(String txt){
		return "<font color='#333333'>"+txt+"</font>";
	}
	
	private String getNumber(int num){
		// Uses the device locale's grouping, so 1750 shows as "1,750" in an English locale.
		java.text.NumberFormat nf = java.text.NumberFormat.getNumberInstance(java.util.Locale.getDefault());
		return nf.format(num);
	}
    
	private void achivements(){
		// Global points only grow while the user is signed in, and only once per constructed
		// helper.
		if (gameActivity.getGoogleService().isSignedIn()) {
			gameActivity.getGoogleService().pointsGlobal+= punts;
			
			checkForLeaderboards();
		}
	}
	
	private void checkForLeaderboards(){
		LeaderboardParameters lp= new LeaderboardParameters();
		
		lp.textViewGamePoints= textViewGamePoints; 
		lp.textViewGlobalPoints= textViewGlobalPoints;
		lp.pointsGame= punts;
		lp.gameMode= Config.getTEMA(gameActivity);
		// A zero score still updates the game leaderboard but flags the global total as unchanged.
		lp.isUpPointsGlobal= punts>0;
		
		// The global points row always shows here, but the per-mode leaderboard row appears only
		// for the final rosco.
		globalPoints.setVisibility(View.VISIBLE);
		if(Config.isRoscoFinal(gameActivity)){
			linearLeaderboard.setVisibility(View.VISIBLE);
		}
		gameActivity.getGoogleService().pushLeaderBoard(lp);
		gameActivity.getGoogleService().pushAchivementsFinish(isComplet());
	}

	private boolean isComplet(){
		// Complete means every letter was answered correctly.
		return gameActivity.contaCorrectes == Config.getNumLletres();
	}
	
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.coinsFinish:
			gameActivity.startActivity(new Intent(gameActivity,EarnCoinsActivity.class));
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
			// Starts a new round through Config, then closes this activity.
			Config.reStartActivity(gameActivity);
			finish();
			break;
		}
	}

	public void finish() {
		gameActivity.finish();
	}
	
	public void onResume(){
		
		// Reruns only checkForLeaderboards after one second, without adding to pointsGlobal again
		// as achivements does.
		if (gameActivity.getGoogleService().isSignedIn()) {
        	Logs.warn("ON RESUME checkForLeaderboards");
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
			    public void run() {
			    	checkForLeaderboards();
			    }
			}, Config.SECONDS_ONE);
		}
	}
}
