/*
 * Runs one round of a word game on an AndEngine scene: the board draws a grid from the helper's
 * words, a countdown shows the seconds left, and when it ends a dialog offers more seconds for
 * coins. Setup runs from onCreate (save data, helpers, ad, volume check) to onCreateResources
 * (board, font) to onCreateScene, which starts the game and, after a delay, the timer. While
 * isGame is true, clicks and activity results go to gameHelper; after gameOver they go to
 * finishGameHelper. The timer, upTime and the display share timeRemaining.
 */
package com.sysalio.pasalapalabra;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sysalio.comun.ads.FullAds;
import com.sysalio.comun.config.Config;
import com.sysalio.comun.menu.MyApplication;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.admob.AdMob;
import com.sysalio.lib.helpers.Idioma;
import com.sysalio.pasalapalabra.basededades.ParamsBDD;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;
import com.sysalio.pasalapalabra.earnCoins.EarnCoinsActivity;
import com.sysalio.pasalapalabra.myOffers.ImageGetter;
import com.sysalio.pasalapalabra.objects.Board;
import com.sysalio.pasalapalabra.objects.Constants;
import com.sysalio.pasalapalabra.objects.GoogleService;
import com.sysalio.pasalapalabra.selectLevels.SaveGame;
import com.sysalio.pasalapalabra.selectLevels.SelectTemaActivity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class GameActivity extends SimpleLayoutGameActivity implements Constants{
	private Scene escena;
	private Font font;

	/**
	 * Milliseconds left. Each tick overwrites it, so a cancelled timer restarts from where it
	 * stopped instead of from TIME.
	 */
	public long timeRemaining = TIME; //5min
	/**
	 * Starts equal to timeRemaining and grows only in upTime, so it counts all the time granted in
	 * the round.
	 */
	public long totalTime = timeRemaining;
	private TextView textViewTime;
	/**
	 * Null whenever no countdown runs; timeStart relies on this to avoid running two timers.
	 */
	public CountDownTime time;	
	/**
	 * Set false by timeCancel. Ticks are ignored while it is false, and the dialog's "no" button
	 * then ends the game.
	 */
	public boolean isTime=true;

	public AudioManager audioManager;

	public SaveGame saveGame;
	
	private FinishGameHelper finishGameHelper;
	private GoogleService googleService;
	/**
	 * Set false only 500 ms after gameOver; from then on clicks and onResume are handled by
	 * finishGameHelper.
	 */
	private boolean isGame=true;
	public GameHelper gameHelper;
	private VertexBufferObjectManager vertex;
	private FullAds fullAd;
	

	private Board board;

	/**
	 * While true, onPause leaves the countdown running.
	 */
	public boolean isVoiceReconaicer=false;

	public int contaCorrectes=0;
	public int contaIncorrectes=0;
	public int contaNoFets=0;
	public AlertDialog dialogMoreTime;
	/**
	 * Coin price of the next time purchase. It rises by one after each purchase, so the second
	 * purchase costs COINS_MORE_SECONDS + 1.
	 */
	private int monedesMoreTime=CoinsHelper.COINS_MORE_SECONDS;	
	public boolean isGameOver=false;
	/**
	 * Set once the scene has started the game; until then timeStart does nothing and clicks are
	 * ignored.
	 */
	public boolean isStarted=false;

	@Override
	protected int getLayoutID() {
		return R.layout.activity_game;
	}
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		loadLocal();
		googleService=new GoogleService(this);
		
		Config.addReportVariables(this);
		isGame=true;
		
		gameHelper=new GameHelper(this);

		textViewTime = (TextView) findViewById(R.id.textViewTime);
		// Shows the starting time before any timer exists.
		refleshTime(timeRemaining);
		
		fullAd=MyApplication.getFullAd(this,AdMob.isAdmob(this), "ca-app-pub-0000000000000000/0000000000");
		
		audioManager=(AudioManager) getSystemService(AUDIO_SERVICE);
		// With the music stream muted, game sound is switched off and the player is told why.
		if(isVolume0()){
			Util.showToast(this, R.string.volume_0);
			gameHelper.setSound(false);
		}
	}	
	public boolean isVolume0(){
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)==0;
	}
	/**
	 * Comenzar en UI
	 */
	public void timeStart(){
        // The timer is built on the UI thread. It starts only if none is running and the game has
        // started, and it counts down from the current timeRemaining, so extra calls have no
        // effect.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
				if(time==null && isStarted){
					isTime=true;
	            	time=new CountDownTime(timeRemaining, Config.PERIOD_IN_MILLISECONS);			            
					time.start();
				}
            }
        });
	}
	public void timeCancel(){
		// Cleared first so a tick already queued does not overwrite timeRemaining; nulling the
		// timer lets timeStart create a fresh one.
		isTime=false;
		if(time!=null){
			time.cancel();
			time=null;
		}
	}
	private void loadLocal() {
		saveGame=new SaveGame(this);
	}
	public void saveLocal() {
		saveGame.save();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		googleService.onActivityResult(requestCode, resultCode, data);
		// Results also reach gameHelper while the round is in play.
		if(isGame) gameHelper.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The scene uses a fixed WIDTH by HEIGHT world; FillResolutionPolicy stretches it to the
		// surface.
		final Camera camara = new Camera(0, 0, WIDTH, HEIGHT);
		
		EngineOptions engineOption= new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camara);
		engineOption.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOption.getTouchOptions().setNeedsMultiTouch(false);
		return engineOption;
	}

	@Override
	protected void onCreateResources() {
		// Created here because onCreateScene draws the grid on it.
		board=new Board(this);
		
		FontFactory.setAssetBasePath("fuentes/");
		ITexture fontTexture= new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);         
		// Glyphs are rendered into the texture above, so load() must run before any text uses this
		// font.
		font= FontFactory.createFromAsset(getFontManager(),fontTexture, this.getAssets(), "monofonto.ttf", TEXT_SIZE, true, Color.WHITE);
		font.load();
	}

	@Override
	protected Scene onCreateScene() {
		vertex = getVertexBufferObjectManager();
		escena = new Scene();		
		escena.setTouchAreaBindingOnActionDownEnabled(true);
		escena.setBackground(new Background(1, 1, 1));
		board.dibuixarGraella(gameHelper.getArrayParaules());
		// isStarted is set before the delayed timeStart because timeStart checks it. The clock
		// begins Config.SECONDS_ONE milliseconds after the game starts.
		runOnUiThread(new Runnable() {
            @Override
            public void run() {            	
    			if(isGame){
    				gameHelper.start();
    				isStarted=true;
    				new Handler().postDelayed(new Runnable() {
    					@Override
    					public void run() {
							timeStart();
    					}
    				},Config.SECONDS_ONE);					    				
    			}            	
            }
		});
		return escena;
	}
	
	/**
	 * Called from the timer's onFinish. Cancelling makes isTime false, so declining the dialog
	 * that follows ends the game.
	 */
	private void timeFinish(){		
		gameHelper.speakTimeFinish();
		timeCancel();
			
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showDialogMoreTime(true);
			}
		});				
	}
	/**
	 * Integer division shows whole seconds, e.g. 59999 ms displays 59. Posting to the UI thread
	 * lets any thread call it.
	 */
	public void refleshTime(final long time){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	textViewTime.setText(String.valueOf(time/1000));
            }
        });			
	} 
	/**
	 * Acavar joc
	 */
	public void gameOver(){
        // Closes the answer dialog, keyboard and speech, counts results, stops the clock and shows
        // an ad. Because isGame stays true for the next 500 ms, a second call in that span repeats
        // these steps.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	if(isGame)
            	{
            		isGameOver=true;
            		if(gameHelper.dialogChooseAnswer!=null && gameHelper.dialogChooseAnswer.isShowing()) gameHelper.dialogChooseAnswer.dismiss();
            		gameHelper.hideKeyboard();
            		gameHelper.speakSilence();
            		gameHelper.contaCorrectes();
            		timeCancel();
            		
            		gameHelper.finish();
            		showFullAdMob();
            		new Handler().postDelayed(new Runnable() {
    					@Override
    					public void run() {
    	            		// After the delay the finish bar replaces the game bar, and input
    	            		// switches to the finish helper.
    	            		finishGameHelper=new FinishGameHelper(GameActivity.this);
    	            		findViewById(R.id.barraFinish).setVisibility(View.VISIBLE);
    	            		findViewById(R.id.barraGame).setVisibility(View.GONE);
    	    				isGame=false;
    					}
    				},500);	            		
            	}
            }
        });			
	}
	@Override 
	public void onStart(){
		super.onStart();
		googleService.onStart();	
	}
	@Override
	public void onResume(){
		super.onResume();
		
		// Coins are refreshed because they may change in EarnCoinsActivity. The countdown resumes
		// from timeRemaining.
		if(isGame){
			gameHelper.refleshCoins();
			timeStart();
		}
		else{
			finishGameHelper.onResume();
		}
		
		Idioma.saveLanguageApp(this,  ParamsBDD.getActualIntDBLenguage(this));	
	}
	@Override 
	public void onStop(){
		googleService.onStop();
		// Stopping keeps the time left in timeRemaining, so onResume resumes from there.
		timeCancel();
		if(isGame) gameHelper.speakSilence();
		super.onStop();
	}
	@Override 
	public void onPause(){
		if(!isVoiceReconaicer) timeCancel();		
		super.onPause();		
	}

	@Override
	public void finish(){
		super.finish();
		// Closing the activity mid-round also finishes the game helper.
		if(isGame && gameHelper!=null) gameHelper.finish();
	}
	
	public void onClick(View v) {
		if(isGame){
			// Clicks made before the game has started are dropped.
			if(isStarted) gameHelper.onClick(v);
		}
		else{
			finishGameHelper.onClick(v);
		}
	}
	public GoogleService getGoogleService() {
		return googleService;
	}
	public Board getBoard(){
		return board;
	}
	public Font getFont() {
		return font;
	}
	public Scene getEscena() {
		return escena;
	}
	public VertexBufferObjectManager getVertex() {
		return vertex;
	}
	public void showDialogMoreTime(boolean isTimeFinish){
		// Only one dialog exists at a time, because it is built only while dialogMoreTime is null.
		// The literal "5" and "30" in the text become the current price and MORE_SECONDS.
		if(!isFinishing()){
			if (dialogMoreTime == null) {
				String txt=getString(R.string.get_30_more_seconds).replace("5", String.valueOf(monedesMoreTime)).replace("30",String.valueOf(CoinsHelper.MORE_SECONDS));
				txt=ImageGetter.replace(txt);
				Spanned message = Html.fromHtml(txt, new ImageGetter(this), null);
				
				dialogMoreTime =createBuyDialog(isTimeFinish?R.string.time_finish:R.string.app_name,message);
				// Not cancelable, so the player must pick a button.
				dialogMoreTime.setCancelable(false);					
				createButtonShop(dialogMoreTime);
				dialogMoreTime.show();
				// Buttons are looked up only after show(). Replacing their listeners keeps the
				// dialog open when the player is short of coins.
				createClickShop(dialogMoreTime);
	
				Button positiveButton = dialogMoreTime.getButton(AlertDialog.BUTTON_POSITIVE);
				positiveButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View onClick) {
						// On purchase, the timer is cancelled first so that upTime's timeStart can
						// build a new one. For example, with MORE_SECONDS at 30, 30000 ms are
						// added.
						if(CoinsHelper.getCoins(GameActivity.this)>=monedesMoreTime){							
							timeCancel();
							upTime(CoinsHelper.MORE_SECONDS * 1000);
							CoinsHelper.downCoins(GameActivity.this,monedesMoreTime);		
							gameHelper.refleshCoins();	
							
							monedesMoreTime++;	
							if(dialogMoreTime!=null) dialogMoreTime.dismiss();
							dialogMoreTime=null;															
						}
						else{
							showToastNoCoins();
						}
					}
				});
	
				Button negativeButton = dialogMoreTime.getButton(AlertDialog.BUTTON_NEGATIVE);
				negativeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View onClick) {
						// If time had run out, declining ends the game; if the dialog was opened
						// during play, it just closes.
						if(!isTime) gameOver();
						if(dialogMoreTime!=null) dialogMoreTime.dismiss();
						dialogMoreTime=null;	
					}
				});
			}
		}
	}
	public AlertDialog createBuyDialog(int title,Spanned message){
		// Listeners are null here and set after show(). The blank neutral label gets a coin icon
		// from createButtonShop.
		return new AlertDialog.Builder(this)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.yes,null)
				.setNeutralButton(" ", null)
				.setNegativeButton(android.R.string.no,null)
				.create();
	}	
	public void createButtonShop(final AlertDialog dialog){
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                Button button=dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                Drawable drawable = getResources().getDrawable(R.drawable.coin_small);
                // Centres the icon in the button's content area. Example: width 200 with paddings
                // 10 and 10 leaves 180, and a 40-wide icon gives bounds 70 to 110.
                int comenca=((button.getWidth()-(button.getPaddingRight()+button.getPaddingLeft())) /2) - (drawable.getIntrinsicWidth()/2);
                int acaba=comenca+drawable.getIntrinsicWidth();
                drawable.setBounds(comenca, 0, acaba, drawable.getIntrinsicHeight());
                button.setCompoundDrawables(drawable, null, null, null);                
            }
        });
	}
	public void createClickShop(AlertDialog dialog){
        // Opens the coin screen without closing the dialog, so the purchase can be retried on
        // return.
        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        neutralButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View onClick) {
				startActivity(new Intent(GameActivity.this, EarnCoinsActivity.class));				
			}
		});			
	}	
	public void showToastNoCoins(){
		String detail=ImageGetter.replace(getString(R.string.no_coins));
		// The Spanned text is built before posting, and only the toast runs on the UI thread.
		final Spanned message = Html.fromHtml(detail,new ImageGetter(this), null);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(GameActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
	public void upTime(long mills){
		// Callers must cancel the running timer first, because timeStart does nothing while one
		// exists.
		timeRemaining+=mills;
		totalTime+=mills;
		refleshTime(timeRemaining);
		timeStart();
	}
	public void showFullAdMob(){
		fullAd.showFullAd();
	}
	/**
	 * Clase temps
	 */	
	public class CountDownTime extends CountDownTimer{
		public CountDownTime(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
			// Reached only if the timer was not cancelled; it leads to the more-time dialog.
			timeFinish();
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Ticks that arrive after timeCancel are ignored so they cannot overwrite
			// timeRemaining.
			if(isTime)
			{
				timeRemaining=millisUntilFinished;
				refleshTime(timeRemaining);
			}	
		}
	}
	public void buttonClickEffect(View v) {
		Util.buttonClickEffect(v);
	}	
	@Override
	public void onBackPressed() {
		// Outside expert mode, back returns to theme selection before the activity closes.
		if(Config.getTEMA(this)!=Config.MODE_EXPERTO && !isFinishing()){
			startActivity(new Intent(this, SelectTemaActivity.class));
		}			
		finish();
		super.onBackPressed();
	}
	@Override
	public synchronized void onResumeGame() {
		// The engine can still be null when this is called, so the resume is skipped until it
		// exists.
		if(mEngine!=null){
			super.onResumeGame();
		}
	}
}
