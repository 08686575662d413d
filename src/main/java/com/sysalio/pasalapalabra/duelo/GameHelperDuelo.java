/*
 * Runs one duel screen for a word-guessing game. It loads a question for the activity's current
 * letter, shows the letter and definition, and reads the definition aloud with TextToSpeech. When
 * that reading ends, it can open the speech recognizer. An answer, typed or recognized, is checked
 * by the confirm button, shown for one second, then followed by the next question or, after the
 * second wrong answer, by the end of the game. The hosting activity has to forward
 * onActivityResult here: the TTS data check, recognizer and config results all arrive through it.
 * The engine created there calls onInit, which makes the first reading, and ESTAT, validate, vides
 * and mTts carry state between these callbacks.
 */
package com.sysalio.pasalapalabra.duelo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.comun.ads.AdMobParams;
import com.sysalio.comun.config.Config;
import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.comun.menu.MenuConfigActivity;
import com.sysalio.lib.activity.SendMailActivity;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.helpers.Idioma;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.java.StringUtil;
import com.sysalio.pasalapalabra.Paraula;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.basededades.ParamsBDD;
import com.sysalio.pasalapalabra.basededades.SelectsBDD;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;
import com.sysalio.pasalapalabra.earnCoins.EarnCoinsActivity;
import com.sysalio.pasalapalabra.myOffers.ImageGetter;
import com.sysalio.pasalapalabra.objects.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.acra.ACRA;

public class GameHelperDuelo
 implements Constants, TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {

	/**
	 * Utterance ids attached to TextToSpeech calls; onUtteranceCompleted compares them
	 * case-insensitively to decide what follows a finished phrase.
	 */
	private final String ISFINISH = "ISFINISH";
	private final String SPEAK_DEFINICIO = "SPEAK_DEFINICIO";
	private final String MOURESEGUENT = "MOURESEGUENT";


    /**
     * Request codes that let onActivityResult tell apart speech recognition, the TTS data check
     * and the config screen.
     */
    private final int REQUEST_CODE_TEXT = 1001;
	private final int MY_DATA_CHECK_CODE = 1002;
	private final int REQUEST_CONFIG = 1003;

	/**
	 * Lives left in this duel; each wrong confirmation takes one, and reaching zero ends the game
	 * through finishGame.
	 */
	private int vides = 2;

    /**
     * States for ESTAT; speak and the mic and sound buttons treat CORRECTO and INCORRECTO alike,
     * and speakDefinicio announces a pass first when ESTAT is PASAPALABRA.
     */
    private final int RES = 0;
	private final int CORRECTO = 1;
	private final int INCORRECTO = 2;
	private final int PASAPALABRA = 3;
	private int ESTAT = RES;

	/**
	 * Speech engine; null until the TTS data check passes and again after finish(), so every
	 * speaking path checks it and most fall back to startSpeach.
	 */
	private TextToSpeech mTts;
   
   
   private Paraula paraula;

    private GameActivityDuelo gameActivity;
    

    /**
     * Guard that lets botoConfirmar judge an answer only once until the delayed step or
     * pasapalabra clears it, so a double tap cannot cost two lives.
     */
    private boolean validate = false; 
    private boolean isFinish = false;
    
    private Button textViewEmpiezaPor;
    private Button textViewDescripcio;
    private Button textViewAnswer;
    public EditText editTextWriteAnswer;
    private TextView textViewPoints2;
    private Button bVida1, bVida2;   
    
    private Button buttonSo, buttonMicro;
    private Button nCoins;

    
    /**
     * Fetches the next word for the activity's letter level from the database and repaints the
     * letter and definition.
     */
    private void setNewPregunta(){
    	paraula =  SelectsBDD.fillParaulaDuelo(gameActivity, GameActivityDuelo.getLetterLevel(gameActivity));
   		omplirText();
    }
    
    /**
     * Syncs the sound and mic icons with the stored settings, then starts the TTS data check if
     * sound is on; used at construction and after the config screen returns OK.
     */
    private void setConfigParams(){
    	setSoundImage();
    	setMicImage();
   		startSpeach(); 
   }
    
    private void setSoundImage(){
    	if (isSound()){
			buttonSo.setBackgroundResource(R.drawable.so);
		}
		else{
			buttonSo.setBackgroundResource(R.drawable.no_so);
		}
    }
    
    private void setMicImage(){
    	if (Config.isMICRO(gameActivity)){
			buttonMicro.setBackgroundResource(R.drawable.mic);
		}
		else{
			buttonMicro.setBackgroundResource(R.drawable.no_mic);
		}
    }
    
    /**
     * Persists the mic preference first so setMicImage reads the new value.
     */
    private void setIsMicro(boolean isMicro){
		Config.setMICRO(gameActivity,isMicro);
    	
    	setMicImage();
    }

	
	/**
	 * Hides the keyboard for the answer field's window; flag 0 hides it regardless of how it was
	 * shown.
	 */
	public void hideKeyboard() { 
		InputMethodManager in = (InputMethodManager)gameActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
	    in.hideSoftInputFromWindow(editTextWriteAnswer.getApplicationWindowToken(), 0);
	}

	
	private View findViewById(int id){
		return gameActivity.findViewById(id);
	}
	
    

    
/*****************************************************************************************************************
 ************************************************ HABLAR ********************************************************
 *****************************************************************************************************************/
    
    private void startVoiceRecognitionActivity(boolean isButton) {
    	// isButton is true for a mic press, which runs even with the mic preference off; the
    	// automatic launch after a definition depends on the preference.
    	if (Config.isMICRO(gameActivity) || isButton){
    		Logs.info("startVoiceRecognitionActivity " + isButton);
           try{
        	   // Raised before the recognizer opens; onActivityResult lowers it again for any
        	   // result.
        	   gameActivity.isVoiceReconaicer = true;
	            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
	            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
	            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, gameActivity.getString(R.string.recognizer_habla_ahora));
	            // Recognition language follows the app's current language setting.
	            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Idioma.getStringLanguage(Idioma.getIntegerLanguage()));
	            gameActivity.startActivityForResult(intent, REQUEST_CODE_TEXT);
           }catch(ActivityNotFoundException a) {
        	   // With no recognizer installed the mic preference is switched off so automatic
        	   // launches stop; only a user press shows the install prompt.
        	   setIsMicro(false);
        	   if (isButton){
        		   showDialogInstallVoice();
        	   }
           }
    	}
    }



	/**
	 * Asks the system whether TTS voice data is present; the answer comes back to onActivityResult
	 * as MY_DATA_CHECK_CODE, and a failure to launch turns sound off.
	 */
	private void startSpeach(){
		if (isSound()){
			try{
				 Intent checkIntent = new Intent();
	            checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
	            gameActivity.startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);
			}catch (Exception e) {setSound(false);}
		}
    }


    @SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	Logs.debug("requestCode " + requestCode + " resultCode " + resultCode);
     	gameActivity.isVoiceReconaicer = false;
     	// Results are ignored once the game is over, so a late check or recognition cannot restart
     	// speech or accept an answer.
     	if(!gameActivity.isGameOver){
	        if (requestCode == MY_DATA_CHECK_CODE) {
	            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
	            	// Shuts down any existing engine before creating one, so repeated checks, for
	            	// example after the config screen, leave a single engine.
	            	finish();
	            	// On Ice Cream Sandwich and later the engine is picked by package in the
	            	// constructor; older devices switch engine in onInit instead.
	            	if (Util.hasIceCreamSandwich() && Util.isAppInstalled(gameActivity,"com.google.android.tts")){
	        			mTts = new TextToSpeech(gameActivity, this, "com.google.android.tts");
	        			Logs.warn("com.google.android.tts");
	        		} else{
	            		mTts = new TextToSpeech(gameActivity, this);
	        		}
	            }
	            else {
	            	setSound(false);
	            	showDialogInstallTTS();
	            }   
	        }
	        else if(requestCode == REQUEST_CODE_TEXT){//respuesta al habla
		    	if (resultCode == Activity.RESULT_OK){
		    		voiceRecognizeResponse(data);
		    	}
		    }
	        else if (requestCode == REQUEST_CONFIG) {
		
		    	if (resultCode == Activity.RESULT_OK) {
		    		setConfigParams();	
		    	}
	        }
     	}
     }


	/**
	 * Non-cancelable prompt whose yes button opens the system installer for TTS data; launch
	 * failures are ignored, and nothing shows if the activity is finishing.
	 */
	private void showDialogInstallTTS(){
		if (!gameActivity.isFinishing()){
			String txt = gameActivity.getString(R.string.install_tts);
	        AlertDialog dialog = new AlertDialog.Builder(gameActivity)
	        .setIcon(R.drawable.ic_launcher)
	        .setCancelable(false)
	        .setTitle(R.string.app_name)
	     	.setMessage(txt)
	     	.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton){
							try{   			
					        	Intent installIntent = new Intent();
					            installIntent.setAction(
					                TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
					            gameActivity.startActivity(installIntent);
					        } catch(ActivityNotFoundException a) {}
						}
					}
				)
			.setNegativeButton(android.R.string.no, null)
	        .create();
	        dialog.show();
		}
	}

    /**
     * Uses the recognizer list after duplicates are removed: one result fills the field; with
     * several, a correct top result is used, otherwise the user picks from a list dialog. Example:
     * ["Casa","casa","cosa"] becomes ["Casa","cosa"], and if "Casa" is wrong both are offered.
     */
    private void voiceRecognizeResponse(Intent data){

		final ArrayList<String> matches = clear(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
		if (matches.size() == 1) {
			editTextWriteAnswer.setText(StringUtil.firtsCapital(matches.get(0)));
			if(paraula.esCorrect(matches.get(0))){
				ConfirmacioPro();
			}
		}else if (matches.size() > 1) {
			if(paraula.esCorrect(matches.get(0))){
				editTextWriteAnswer.setText(StringUtil.firtsCapital(matches.get(0)));
				ConfirmacioPro();
			}else {
				dialogChooseAnswer = new Dialog(gameActivity);	  	  
				dialogChooseAnswer.setContentView(R.layout.dialog_listview);  
				ListView list = (ListView) dialogChooseAnswer.findViewById(R.id.listWords);
				dialogChooseAnswer.setTitle(R.string.speak_escoje_tu_mejor_respuesta);
				dialogChooseAnswer.setCancelable(true); 
				// The adapter is built on the same list, so the clicked position indexes straight
				// back into matches.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(gameActivity ,android.R.layout.simple_list_item_1 , matches);
				list.setAdapter(adapter);
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				    @Override
				    public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3){
				    	editTextWriteAnswer.setText(StringUtil.firtsCapital(matches.get(position)));
				    	ConfirmacioPro();
				    	dialogChooseAnswer.dismiss();
				    }       });
				dialogChooseAnswer.show();
			}
		}
    			
    }
    
    private void ConfirmacioPro(){
    	Config.isPro(gameActivity);
    }


	// Removes case-insensitive duplicates from the recognizer results
	private ArrayList<String> clear(ArrayList<String> data) {
    	// Works in place and keeps the first spelling; j-- rechecks the index just refilled after
    	// a removal. Example: ["a","A","A","b"] with i=0 removes index 1 twice, giving ["a","b"].
    	for (int i = 0; i < data.size(); i++){
    		for (int j = i + 1; j < data.size(); j++){
    			if (data.get(i).equalsIgnoreCase(data.get(j))){
    				data.remove(j);
    				j--;
    			}
    		}
    	}
    	return data;
	}


	/**
	 * When the round is finished, queues the finished phrase with the ISFINISH id so its
	 * completion calls gameOver; with no engine it restarts the TTS check.
	 */
	private void speakResposta(){
		if (mTts != null){
	        HashMap<String, String> params = new HashMap<String, String>();
			if(isFinish()){
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,ISFINISH);
				mTts.speak(gameActivity.getString(R.string.speak_rosco_terminado), TextToSpeech.QUEUE_ADD, params);
			}
		}else startSpeach();
	}
    
    /**
     * Reads the definition unless ESTAT is a result state, in which case the response path is
     * taken.
     */
    public void speak(){
    	if(ESTAT != CORRECTO && ESTAT != INCORRECTO){
   			speakDefinicio();
	    }else{
	    	speakResposta();
	    }
    }

    
	/**
	 * For a pass, QUEUE_FLUSH cuts off current speech before the pass phrase, and the definition
	 * is queued after it with the SPEAK_DEFINICIO id so its completion can start the recognizer.
	 */
	private void speakDefinicio(){
		if (isSound()){
			if (mTts != null){
				if(ESTAT == PASAPALABRA){
					mTts.speak(gameActivity.getString(R.string.speak_pasamos_palabra), TextToSpeech.QUEUE_FLUSH, null);					
				}
					HashMap<String, String> params = new HashMap<String, String>();
			    	params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,SPEAK_DEFINICIO);
					mTts.speak(paraula.getDescripcio(), TextToSpeech.QUEUE_ADD, params);
		    	
			}else startSpeach();
	    }
    	// ESTAT returns to RES even when sound is off.
    	ESTAT = RES;
    }
	
	/**
	 * QUEUE_FLUSH interrupts whatever is being read so the time-up message is heard at once.
	 */
	public void speakTimeFinish() { 
		if (isSound())
			if (mTts != null)
				mTts.speak(gameActivity.getString(R.string.time_finish), TextToSpeech.QUEUE_FLUSH, null);	
	}

	/**
	 * Speaking an empty string with QUEUE_FLUSH silences current speech; used before the mic, the
	 * config screen and turning sound off.
	 */
	public void speakSilence() {
		if (isSound()){
			if (mTts != null){
				mTts.speak("", TextToSpeech.QUEUE_FLUSH, null);	
			} else startSpeach();
		}
	}

	  
	private boolean isSound(){
		return (Config.isSO(gameActivity));
	}

	
	/**
	 * Saves the preference and icon; turning sound on while volume is zero sets the music stream
	 * to half its maximum, e.g. a maximum of 15 gives 7 by integer division.
	 */
	public void setSound(boolean isSound){
		Config.setSo(gameActivity,isSound);

    	setSoundImage();

    	if (isSound() && gameActivity.isVolume0()){
    		int mid = gameActivity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/2;
			gameActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mid, 0);
    	}
	}

	
	/**
	 * Stops and releases the engine and nulls it, so later calls go through startSpeach again.
	 */
	public void finish() {
		if (mTts != null){
			 mTts.stop();
	         mTts.shutdown();
	         mTts = null;
		}
	}



/*****************************************************************************************************************
 ********************************************** FUNCIONS INTERFACE *****************************************************************
 *****************************************************************************************************************/	
    

	
	public void onClick(View v) {
		// Mic and sound presses are ignored while ESTAT is CORRECTO or INCORRECTO.
		switch (v.getId()) {

	    case R.id.nCoins:
			Intent intent = new Intent(gameActivity, EarnCoinsActivity.class);
			gameActivity.startActivity(intent);
			break;

		case R.id.textViewEmpiezaPor:
		case R.id.textViewDescripcio:
			speakDefinicio();
			break;
	
		case R.id.buttonCanviarParaula:
			canviarParaula();
			break;
	
		case R.id.buttonMicro:
			if(ESTAT != CORRECTO && ESTAT != INCORRECTO){
				speakSilence();
				startVoiceRecognitionActivity(true);
			}
			break;
			
		case R.id.buttonSo:
			if(ESTAT != CORRECTO && ESTAT != INCORRECTO){
				if (isSound()){	
					speakSilence();
					setSound(false);
				}else{
					setSound(true);
				}
			}
			break;
						
		case R.id.buttonReportError:
			showDialogErrorReport();
			break;
										
		case R.id.buttonConfig:
		{
			speakSilence();
        	Intent i = new Intent(gameActivity, MenuConfigActivity.class);
        	// The extra tells the config screen it was opened from a game; an OK result returns
        	// through REQUEST_CONFIG and reapplies settings.
        	i.putExtra("GameActivity", 1);
        	gameActivity.startActivityForResult(i, REQUEST_CONFIG);
			break;
		}

		case R.id.buttonConfirmar:
			botoConfirmar();
			break;		
		}
	}
	

    
	/**
	 * Offers to buy the answer for COINS_GET_ANWSER coins, filling the cost and current letter
	 * into an HTML message. The positive button's listener is replaced after show, so the dialog
	 * closes only when coins suffice; otherwise a toast appears and it stays open. A bought word
	 * is placed in the field but not confirmed.
	 */
	private void canviarParaula() {
		final String txt = ImageGetter.replace(gameActivity.getString(R.string.spend_to_get_answer)
				.replace("5", String.valueOf(CoinsHelper.COINS_GET_ANWSER))
				.replace("%s", paraula.getLletra()));
		final Spanned message = Html.fromHtml(txt, new ImageGetter(gameActivity), null);
		
    	final AlertDialog dialog = gameActivity.createBuyDialog(R.string.app_name, message);  
 		gameActivity.createButtonShop(dialog);
 		dialog.show(); 
 		gameActivity.createClickShop(dialog); 
 		// getButton is called after show, since the dialog's buttons exist only once it is shown.
 		final Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
 		positiveButton.setOnClickListener(new View.OnClickListener() { 
    		
			@Override
			public void onClick(View onClick) { 
				if (CoinsHelper.getCoins(gameActivity) >= CoinsHelper.COINS_GET_ANWSER){			
					CoinsHelper.downCoins(gameActivity, CoinsHelper.COINS_GET_ANWSER);
					editTextWriteAnswer.setText(paraula.getParaula());
					refleshCoins();
					dialog.dismiss(); 
				} else
					gameActivity.showToastNoCoins();
					
			}
	 	});
	} 
       
       
    /**
     * Judges the typed answer once, showing the form from getParaulaUnica. Correct turns it green,
     * puts the canonical word in the field and adds a point; wrong turns it red and costs a life.
     * After Config.SECONDS_ONE the next question is loaded and read unless no lives remain.
     */
    private void botoConfirmar(){
    	if (!validate){
    		validate = true;
    	
			textViewAnswer.setText(paraula.getParaulaUnica(editTextWriteAnswer.getText().toString()));
    		if(paraula.esCorrect(editTextWriteAnswer.getText().toString())){
    			editTextWriteAnswer.setText(paraula.getParaula());
    			
    			contaCorrectes();
    			textViewAnswer.setTextColor(gameActivity.getResources().getColor(R.color.green_pasapalabra));
    		}else{
    			textViewAnswer.setTextColor(Color.RED);
    			vides--;
    		}
    		new Handler().postDelayed(new Runnable() {
    			@Override
    			public void run() {
    			
    				// Example: from 2 lives, a wrong answer leaves 1, a new question loads and
    				// bVida1 turns red; a second wrong answer leaves 0, so no question loads,
    				// bVida2 turns red and finishGame runs.
    				if(vides != 0){
						pasapalabra();	
						speakDefinicio();
    				}
				
    				if(vides == 1){
    					// setBackground needs Jelly Bean; older versions use the deprecated
    					// setter.
    					if(Util.hasJellyBean())
    						bVida1.setBackground(gameActivity.getResources().getDrawable(R.drawable.ic_boto_vermell));
    					else bVida1.setBackgroundDrawable(gameActivity.getResources().getDrawable(R.drawable.ic_boto_vermell));
    				}else if(vides == 0){
    					if(Util.hasJellyBean())
    						bVida2.setBackground(gameActivity.getResources().getDrawable(R.drawable.ic_boto_vermell));
    					else bVida2.setBackgroundDrawable(gameActivity.getResources().getDrawable(R.drawable.ic_boto_vermell));
  						gameActivity.finishGame();
    				}    				
    				textViewAnswer.setText("");
		    		// Confirmation reopens only after the delay, so taps during the one-second
		    		// display are ignored.
		    		validate = false;
    			}
    		}, Config.SECONDS_ONE);
    	}
    }
    
    
    public void start(){
		setNewPregunta();
    }

    /**
     * Loads a fresh question, reopens confirmation and empties the answer field.
     */
    public void pasapalabra(){
		setNewPregunta();
		
		validate = false;
		editTextWriteAnswer.setText("");
    }

    
	/**
	 * Non-cancelable prompt whose yes button opens the store page for the voice search app; launch
	 * failures are ignored.
	 */
	private void showDialogInstallVoice(){
		if (!gameActivity.isFinishing()){
			String txt = gameActivity.getString(R.string.install_voice);
	        AlertDialog dialog = new AlertDialog.Builder(gameActivity)
	        .setIcon(R.drawable.ic_launcher)
	        .setCancelable(false)
	        .setTitle(R.string.app_name)
	     	.setMessage(txt)
	     	.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton){
							try{   			
					        	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.voicesearch"));
					        	gameActivity.startActivity(browserIntent);
					        } catch(ActivityNotFoundException a) {}
						}
					}
				)
			.setNegativeButton(android.R.string.no, null)
	        .create();
	        dialog.show();
		}
	}
  
    
	
	/**
	 * Yes opens the mail activity to report a mistake; skipped if the activity is finishing.
	 */
	private void showDialogErrorReport(){
		if (!gameActivity.isFinishing()){
			String txt = gameActivity.getString(R.string.txt_report_error);
		    new AlertDialog.Builder(gameActivity)
		    .setIcon(R.drawable.ic_launcher)
		    .setTitle(R.string.app_name)
		 	.setMessage(txt)
			.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton){
							gameActivity.startActivity(new Intent(gameActivity, SendMailActivity.class));
						}
				}
			)
			.setNegativeButton(android.R.string.no, null)
		    .create()
		    .show();
		}
	}
	   
    
	/**
	 * Posts to the UI thread so callers on other threads can refresh the views. The monospace span
	 * covers only the last character of the letter text.
	 */
	private void omplirText(){
		gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {		
				String text = paraula.getStringLetra(gameActivity);
			    Spannable s = new SpannableString(text);
			    s.setSpan(new TypefaceSpan("monospace"), text.length()-1, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textViewEmpiezaPor.setText(s);
				
				
				textViewDescripcio.setText(paraula.getDescripcio());
				textViewDescripcio.setTextColor(Color.BLACK);
			}
		});
	}



	private boolean isFinish() {
		return isFinish;
	}


	/**
	 * The count lives on the activity, so the helper only increments it and mirrors it in the
	 * points view.
	 */
	public void contaCorrectes() {
		gameActivity.contaCorrectes ++;
		textViewPoints2.setText(String.valueOf(gameActivity.contaCorrectes));
	}


	/**
	 * Looks up views through the activity, so the activity's layout must already be set. Settings
	 * and the TTS check run last, once all buttons are bound.
	 */
	public GameHelperDuelo(GameActivityDuelo gameActivity) {
		this.gameActivity = gameActivity;
		
        AdMobParams.showSmallGame(gameActivity);
        vides = 2;

		textViewEmpiezaPor = (Button) findViewById(R.id.textViewEmpiezaPor);
		textViewDescripcio = (Button) findViewById(R.id.textViewDescripcio);
		textViewAnswer = (Button) findViewById(R.id.textViewAnswer);
		editTextWriteAnswer = (EditText) findViewById(R.id.editTextWriteAnswer);
        // On Enter key-down it hides the keyboard and consumes the event; other keys and key-up
        // pass through.
        editTextWriteAnswer.setOnKeyListener(new View.OnKeyListener(){
        	public boolean onKey(View v, int keyCode, KeyEvent event) {
        		boolean status = false;
        		if (event.getAction() == KeyEvent.ACTION_DOWN)
        		{
        			if (keyCode == KeyEvent.KEYCODE_ENTER)
        			{
        				hideKeyboard();
        				ConfirmacioPro();
        				status = true;
        			}
        		}
        		return status;
        	}
        });
		textViewPoints2 = (TextView) findViewById(R.id.textViewPoints2);
		textViewPoints2.setText(String.valueOf(gameActivity.contaCorrectes));
		bVida1 = (Button) findViewById(R.id.bVida1);
		bVida2 = (Button) findViewById(R.id.bVida2);

 	     
	     // Extra database check that runs only when the menu's test flag is set.
	     if (MenuActivity.provarBDD) {
	 			SelectsBDD.comprovaDecript(gameActivity);
	     }
		 

		buttonSo = (Button) findViewById(R.id.buttonSo);
		buttonMicro = (Button) findViewById(R.id.buttonMicro);
		// A long press toggles the mic preference without opening the recognizer.
		buttonMicro.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				setIsMicro(!Config.isMICRO(GameHelperDuelo.this.gameActivity));
				return true;
			}
		});
		
		nCoins = (Button) findViewById(R.id.nCoins);
		
		
		buttonClickEffect(findViewById(R.id.buttonConfirmar));
		buttonClickEffect(findViewById(R.id.buttonSo));
		buttonClickEffect(findViewById(R.id.buttonMicro));
		buttonClickEffect(findViewById(R.id.buttonCanviarParaula));

		findViewById(R.id.barraFinish).setVisibility(View.GONE);

		// Records the app language as the database's current language before speech is configured.
		Idioma.saveLanguageApp(gameActivity, ParamsBDD.getActualIntDBLenguage(gameActivity));

		setConfigParams();
		
    }


	/**
	 * Proceeds only if setup succeeded and the engine was not shut down meanwhile. It sets the
	 * listener, rate and locale: a language the engine lacks (negative result) turns sound off and
	 * offers the settings screen, otherwise sound is turned on. speak() then reads the definition
	 * if sound stayed on.
	 */
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS && mTts != null) {
			mTts.setOnUtteranceCompletedListener(this);
			mTts.setSpeechRate(Config.getVelocitat(gameActivity));
			
			if (Util.isAppInstalled(gameActivity, "com.google.android.tts") && !Util.hasIceCreamSandwich()) {
				mTts.setEngineByPackageName("com.google.android.tts");
			}
        	Locale loc = Config.getLocale();
        	// Adds the TTS language to crash reports as custom data.
        	ACRA.getErrorReporter().putCustomData("TTS", loc.getLanguage());
			if (mTts.isLanguageAvailable(loc) < 0){
	        	setSound(false);	        	
	        	showDialogInstallTTSSetings(loc);
			}else{
	        	mTts.setLanguage(loc);
	            setSound(true);
			}
		
			speak();
		
		}
		else{
        	setSound(false);
        }
   }
        
	private void showDialogInstallTTSSetings(Locale loc) {
		if (!gameActivity.isFinishing()){
			String txt = gameActivity.getString(R.string.install_tts_settings);
	        AlertDialog dialog = new AlertDialog.Builder(gameActivity)
	        .setIcon(R.drawable.ic_launcher)
	        .setCancelable(false)
	        .setTitle(R.string.app_name)
	     	.setMessage(txt)
	     	.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton){
							try{  
								Intent intent = new Intent();  
								// Opens the system TTS settings by action string in a new task;
								// any failure is ignored.
								intent.setAction("com.android.settings.TTS_SETTINGS");  
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
								gameActivity.startActivity(intent);  
					        } catch(Exception e) {}
						}
					}
				)
			.setNegativeButton(android.R.string.no, null)
	        .create();
	        dialog.show();
		}
	}

	@Override
	public void onUtteranceCompleted(String utteranceId) {
		Logs.info("onUtteranceCompleted " + utteranceId + " issound " + isSound() + " estat: " + ESTAT);
		 // Once the definition finishes with sound on, the recognizer may open (subject to the mic
		 // preference); the ISFINISH utterance ends the game.
		 if(utteranceId.equalsIgnoreCase(SPEAK_DEFINICIO) && isSound()){	 
    		startVoiceRecognitionActivity(false);
		 }else if(utteranceId.equalsIgnoreCase(MOURESEGUENT)){
			 
		 }else if(utteranceId.equalsIgnoreCase(ISFINISH)){
			 gameActivity.gameOver();
		 }
	}
	
	/**
	 * Updates the coin count on the UI thread; the null check skips the update if the coins view
	 * is absent.
	 */
	public void refleshCoins(){  
		gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (nCoins != null)
					nCoins.setText(String.valueOf(CoinsHelper.getCoins(gameActivity)));
			}
		});
	}
	
	private void buttonClickEffect(View v){
    	Util.buttonClickEffect(v);
    }

    /**
     * Kept as a field so the list's click listener can dismiss the dialog that holds it.
     */
    public Dialog dialogChooseAnswer;
}
