/*
 * Runs one timed round of the letters game and then becomes its results screen within the same
 * activity. onCreate builds the game helper, checks the music volume, starts the round and starts
 * a countdown one second later; each tick stores the remaining milliseconds so the timer can be
 * cancelled on pause or stop and rebuilt from timeRemaining on resume. When the game ends,
 * gameOver tears down the round, shows a full-screen ad and, after further delays, swaps the
 * layout to the finish bar run by FinishGameHelperLetters. The isGame flag decides whether clicks,
 * resume and finish go to the game helper or to the finish helper, and coins can buy extra seconds
 * through a dialog.
 */
package com.sysalio.pasalapalabra.letra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.sysalio.lib.activity.google.BaseGameActivity;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.admob.AdMob;
import com.sysalio.lib.helpers.Idioma;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.basededades.ParamsBDD;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;
import com.sysalio.pasalapalabra.earnCoins.EarnCoinsActivity;
import com.sysalio.pasalapalabra.myOffers.ImageGetter;
import com.sysalio.pasalapalabra.objects.GoogleService;

public class GameActivityLetters extends BaseGameActivity {
    public GameHelperLetters gameHelper;
    private TextView textViewTime;
    public AlertDialog dialogMoreTime;
    public AudioManager audioManager;
    public CountDownTime time;
    /**
     * Time budget in milliseconds: 5 × 30 × 1000 = 150,000 ms, shown as 150 seconds. totalTime
     * starts equal, and upTime grows both by the same amount.
     */
    public long timeRemaining = 5 * 30 * 1000l, totalTime = timeRemaining;
    /**
     * Cleared by timeCancel; onTick ignores ticks while it is false and timeFinish checks it
     * before ending the game.
     */
    public boolean isTime = true;
    /**
     * True while the round is on screen and set false only when gameOver swaps to the finish bar;
     * it routes onClick, onResume, onActivityResult and finish.
     */
    private boolean isGame = true;
    /**
     * When true, onPause leaves the countdown running.
     */
    public boolean isVoiceReconaicer = false;
    /**
     * Coin price of the next time purchase; it starts at CoinsHelper.COINS_MORE_SECONDS and rises
     * by one after each purchase.
     */
    private int monedesMoreTime = CoinsHelper.COINS_MORE_SECONDS;
    public boolean isGameOver = false;
    public boolean isStarted = false;

    private GoogleService googleService;

    private FinishGameHelperLetters finishGameHelper;
    private FullAds fullAd;
    /**
     * Read by FinishGameHelperLetters as the score of the finished game.
     */
    public int contaCorrectes = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_letters);

        googleService = new GoogleService(this);
        Config.addReportVariables(this);

        isGame = true;

        gameHelper = new GameHelperLetters(this);

        this.textViewTime = (TextView) findViewById(R.id.textViewTime);

        // Shows the full budget, 150, before any countdown exists.
        refleshTime(timeRemaining);

        fullAd = MyApplication.getFullAd(this,AdMob.isAdmob(this),"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // With the music stream at zero the player gets a toast and the helper's sound is turned
        // off.
        if (isVolume0()) {
            Util.showToast(this, R.string.volume_0);
            this.gameHelper.setSound(false);
        }
        if (this.isGame) {
            this.gameHelper.start();
            isStarted = true;
            // The countdown starts one second after the round begins; isStarted is already true by
            // then, which timeStart requires.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeStart();
                }
            }, Config.SECONDS_ONE);
        }
        screenOn();
    }

    public boolean isVolume0() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }


    /**
     * Builds a new timer from timeRemaining, so a paused game continues where it stopped. The null
     * check stops a second timer when both the delayed call from onCreate and onResume run, and
     * isStarted blocks the timer before the round starts.
     */
    public void timeStart() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (time == null && isStarted) {
                    isTime = true;
                    time = new CountDownTime(timeRemaining, Config.PERIOD_IN_MILLISECONS);
                    time.start();
                }
            }
        });
    }

    /**
     * Stops and discards the timer; timeRemaining keeps the last ticked value for the next
     * timeStart.
     */
    public void timeCancel() {
        this.isTime = false;
        if (this.time != null) {
            this.time.cancel();
            this.time = null;
        }
    }

    /**
     * The level is stored under the shared key LEVEL_LETTER; getLetterLevel returns 0 when nothing
     * has been saved.
     */
    public static void saveLetterGame(Activity activity, int level){
        Shared.saveData(activity, "LEVEL_LETTER", level);
    }

    public static int getLetterLevel(Activity activity){
        return Shared.getData(activity, "LEVEL_LETTER",0);
    }

    public class CountDownTime extends CountDownTimer {

        public CountDownTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            timeFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks arriving after timeCancel are ignored, so timeRemaining is not overwritten.
            if (isTime) {
                timeRemaining = millisUntilFinished;
                refleshTime(timeRemaining);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        googleService.onActivityResult(requestCode, resultCode, data);

        // Results reach the game helper only while the round is active; the sign-in service always
        // gets them first.
        if (isGame)
            gameHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * speakTimeFinish runs first, then timeCancel clears isTime, so the check that follows passes
     * and gameOver is called.
     */
    private void timeFinish() {
        gameHelper.speakTimeFinish();
        timeCancel();
        if (!isTime) {
            gameOver();
        }
    }

    public void refleshTime(final long time) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Integer division truncates, e.g. 149,999 ms shows as 149.
                textViewTime.setText(String.valueOf(time / 1000));
            }
        });
    }

    /**
     * Tears the round down in order: closes any open answer dialog, hides the keyboard, silences
     * speech, stops the timer and finishes the helper. One second later the full-screen ad is
     * shown, and 500 ms after that the finish screen is built and the bars swapped, so results
     * appear 1.5 seconds after game over.
     */
    public void gameOver() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isGame) {
                    isGameOver = true;
                    if (gameHelper.dialogChooseAnswer != null && gameHelper.dialogChooseAnswer.isShowing())
                        gameHelper.dialogChooseAnswer.dismiss();
                    gameHelper.hideKeyboard();
                    gameHelper.speakSilence();

                    timeCancel();

                    gameHelper.finish();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showFullAdMob();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Built only here because its constructor reads contaCorrectes
                                    // and fills the finish bar views that become visible next.
                                    finishGameHelper = new FinishGameHelperLetters(GameActivityLetters.this);
                                    findViewById(R.id.barraFinish).setVisibility(View.VISIBLE);
                                    findViewById(R.id.barraGame).setVisibility(View.GONE);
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
        if (this.isGame) {
            gameHelper.refleshCoins();
            timeStart();
        } else {
            finishGameHelper.onResume();
        }
        Idioma.saveLanguageApp(this,ParamsBDD.getActualIntDBLenguage(this));

    }

    @Override
    public void onStop() {
        googleService.onStop();
        // Unlike onPause, stopping cancels the timer even when isVoiceReconaicer is set.
        timeCancel();
        if (isGame)
            gameHelper.speakSilence();
        super.onStop();

    }

    @Override
    public void onPause() {
        // The countdown is paused here unless isVoiceReconaicer is true.
        if (!isVoiceReconaicer)
            timeCancel();
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        if (isGame && gameHelper != null)
            gameHelper.finish();
    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInSucceeded() {

    }

    @Override
    public void initVariables() {

    }

    @Override
    public void clickListener() {

    }

    @Override
    public void onClick(View v) {
        // Clicks before isStarted are dropped; after the game they go to the finish helper.
        if (isGame) {
            if (isStarted)
                gameHelper.onClick(v);

        } else {
            finishGameHelper.onClick(v);

        }
    }


    /**
     * Only one dialog exists at a time: dialogMoreTime is non-null while it is shown and reset to
     * null by either button. In the message, the literal 5 is replaced by the current price and 30
     * by CoinsHelper.MORE_SECONDS_LETRA, and the title depends on whether time ran out.
     */
    public void showDialogMoreTime(boolean isTimeFinish) {
        if (!isFinishing() && dialogMoreTime == null) {

            String txt = ImageGetter.replace(getString(R.string.get_30_more_seconds).replace("5", String.valueOf(monedesMoreTime)).replace("30", String.valueOf(CoinsHelper.MORE_SECONDS_LETRA)));
            final Spanned message = Html.fromHtml(txt, new ImageGetter(this), null);
            dialogMoreTime = createBuyDialog(isTimeFinish ? R.string.time_finish : R.string.app_name, message);


            dialogMoreTime.setCancelable(false);
            createButtonShop(dialogMoreTime);
            // The buttons are looked up after show() because AlertDialog creates them only when
            // shown; setting listeners directly on them keeps the dialog open after a click, which
            // the builder's listeners would not.
            dialogMoreTime.show();
            createClickShop(dialogMoreTime);
            Button positiveButton = dialogMoreTime.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A purchase cancels the current timer first, because upTime's timeStart only
                    // creates a timer when none exists. It then adds the seconds, charges the
                    // coins and raises the price by one, e.g. from 5 to 6.
                    if (CoinsHelper.getCoins(GameActivityLetters.this) >= monedesMoreTime) {
                        timeCancel();
                        upTime(CoinsHelper.MORE_SECONDS_LETRA * 1000);
                        CoinsHelper.downCoins(GameActivityLetters.this, monedesMoreTime);
                        gameHelper.refleshCoins();
                        monedesMoreTime++;
                        if (dialogMoreTime != null)
                            dialogMoreTime.dismiss();
                        dialogMoreTime = null;

                    } else
                        showToastNoCoins();
                }
            });

            Button negativeButton = dialogMoreTime.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refusing ends the game only when the timer is already stopped, for example
                    // when the dialog was opened after time ran out.
                    if (!isTime)
                        gameOver();

                    if (dialogMoreTime != null)
                        dialogMoreTime.dismiss();
                    dialogMoreTime = null;
                }
            });
        }


    }

    /**
     * The neutral button's text is a single space so that the button is shown and has room for the
     * coin icon placed by createButtonShop.
     */
    public AlertDialog createBuyDialog(int title, Spanned message) {
        return new AlertDialog.Builder(this) //alertDialog
                .setIcon(R.drawable.ic_launcher)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, null)
                .setNeutralButton(" ", null)
                .setNegativeButton(android.R.string.no, null)
                .create();
    }

    /**
     * Centres the coin image on the neutral button once the dialog is shown and widths are known.
     * The left edge is (width − left and right padding)/2 − icon width/2, e.g. width 200, padding
     * 20 + 20 and icon 40 give 160/2 − 20 = 60, with bounds 60 to 100.
     */
    public void createButtonShop(final AlertDialog dialog) {
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                Drawable drawable = getResources().getDrawable(R.drawable.coin_small);

                // CALCULS PER CENTRAR EL BOTÓ
                int comenca = (button.getWidth() - (button.getPaddingRight() + button.getPaddingLeft())) / 2 - (drawable.getIntrinsicWidth() / 2);
                int acaba = comenca + drawable.getIntrinsicWidth();

                drawable.setBounds(comenca, 0, acaba, drawable.getIntrinsicHeight());
                button.setCompoundDrawables(drawable, null, null, null);
            }
        });
    }

    /**
     * Opens the coin shop without dismissing the dialog, so the player can buy coins and still
     * answer it afterwards.
     */
    public void createClickShop(AlertDialog dialog) {//Crea el click per anar a la tenda
        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GameActivityLetters.this, EarnCoinsActivity.class));
            }
        });
    }

    /**
     * The HTML is parsed on the calling thread; only the toast is posted to the UI thread.
     */
    public void showToastNoCoins() {
        String txt = ImageGetter.replace(getString(R.string.no_coins));
        final Spanned message = Html.fromHtml(txt, new ImageGetter(this), null);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GameActivityLetters.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds the same amount to remaining and total time and restarts the countdown; callers must
     * cancel the running timer first, because timeStart keeps an existing one.
     */
    public void upTime(long time) {
        timeRemaining += time;
        totalTime += time;
        refleshTime(timeRemaining);
        timeStart();
    }

    public GoogleService getGoogleService() {
        return googleService;
    }

    public void showFullAdMob(){
        fullAd.showFullAd();
    }

    @Override
    public void buttonClickEffect(View view) {
        Util.buttonClickEffect(view);
    }

    @Override
    public void onBackPressed() {

        // Outside expert mode, back opens theme selection before this activity finishes; the
        // isFinishing check skips that when the activity is already closing.
        if (Config.getTEMA(this) != Config.MODE_EXPERTO  && !isFinishing()){
            startActivity(new Intent(this,SelectTemaLetraActivity.class));
        }

        finish();

        super.onBackPressed();
    }

}
