/*
 * Runs one round of the letter-by-letter word game on top of GameActivity. It loads the word list
 * for the current theme and level, moves a cursor (posicioActualJoc) around the boxes, checks
 * typed or spoken answers and marks each box. Speech is a chain of callbacks: onActivityResult
 * creates the TextToSpeech engine once the data check passes, onInit calls speak(), each tagged
 * utterance that completes either opens the speech recognizer or moves to the next word, and the
 * recognizer's results come back through onActivityResult. ESTAT decides whether speak() reads a
 * verdict or the next clue, and whether buttons respond. The word list and the boxes are both
 * indexed by the same cursor, so boxes must be added with addBox in letter order before start()
 * runs.
 */
package com.sysalio.pasalapalabra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.speech.tts.TextToSpeech.OnUtteranceCompletedListener;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.sysalio.comun.ads.AdMobParams;
import com.sysalio.comun.config.Config;
import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.comun.menu.MenuConfigActivity;
import com.sysalio.lib.activity.SendMailActivity;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.helpers.Idioma;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.java.StringUtil;
import com.sysalio.pasalapalabra.basededades.ParamsBDD;
import com.sysalio.pasalapalabra.basededades.SelectsBDD;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;
import com.sysalio.pasalapalabra.earnCoins.EarnCoinsActivity;
import com.sysalio.pasalapalabra.myOffers.ImageGetter;
import com.sysalio.pasalapalabra.objects.Box;
import com.sysalio.pasalapalabra.objects.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import org.acra.ACRA;

public class GameHelper implements Constants, OnInitListener, OnUtteranceCompletedListener {
	
	/**
	 * Utterance ids that onUtteranceCompleted compares case-insensitively to pick the next step
	 * after speech ends.
	 */
	private final String ISFINISH = "ISFINISH";
	private final String SPEAK_DEFINICIO = "SPEAK_DEFINICIO";
	public Dialog dialogChooseAnswer;
	
	private Button nCoins;
	
	private GameActivity gameActivity;
	
	public EditText editTextWriteAnswer;
	
	private int posicioActualJoc;
	
	private Button imageViewResoldre;
	private Button imageViewCorrecte;
	private Button imageViewIncorrecte;
	private Button buttonSo;
	private Button buttonMicro;
	private Button  textViewEmpiezaPor;
	private Button textViewDescripcio;
	private Button textViewAnswer;
	private final String MOURESEGUENT = "MOURESEGUENT";
	/**
	 * Request codes that onActivityResult uses to route results from the recognizer, the TTS data
	 * check and the config screen.
	 */
	private final int REQUEST_CODE_TEXT = 1001;
	private final int MY_DATA_CHECK_CODE = 1002;
	private final int REQUEST_CONFIG = 1003;
	
	private ArrayList<Paraula> arrayPalabras = new ArrayList<Paraula>();
	private Vector<Box> boxes = new Vector<Box>();
	/**
	 * Run of consecutive correct answers; it is reset to 0 on a wrong answer or a pass, and sent
	 * to achievements after each correct one.
	 */
	private int solucionsSeguides = 0;
	
	private final int RES = 0;
	private final int CORRECTO = 1;
	private final int INCORRECTO = 2;
	private final int PASAPALABRA = 3;
	/**
	 * RES means a clue is being shown, CORRECTO or INCORRECTO means a verdict is pending, and
	 * PASAPALABRA means the word was just skipped.
	 */
	private int ESTAT = RES;


	private TextToSpeech mTts;

	/**
	 * Set to false while a silent-mode delayed advance is pending, so Confirm and Pasapalabra
	 * cannot act twice on the same word.
	 */
	private boolean click = true;
	/**
	 * Cached result of isFinish(); moureSeguent reads this field, so it is only as fresh as the
	 * last isFinish() call.
	 */
	private boolean isFinish = false;
	
	/**
	 * Views are looked up through the activity, so the activity's layout must already be set when
	 * this runs.
	 */
	public GameHelper(GameActivity activity) {
		super();
		gameActivity = activity;
		
		AdMobParams.showSmallGame(activity);
		
		textViewEmpiezaPor = (Button) findViewById(R.id.textViewEmpiezaPor);
		textViewDescripcio = (Button) findViewById(R.id.textViewDescripcio);
		textViewAnswer = (Button) findViewById(R.id.textViewAnswer);
		
		editTextWriteAnswer = (EditText) findViewById(R.id.editTextWriteAnswer); 
		editTextWriteAnswer.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter only hides the keyboard and, in pro mode, submits the answer; returning
				// true consumes the key so no newline is added.
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
					hideKeyboard();
					ConfirmacioPro();
					return true;
				}
				return false;
			}
		});
		
		// Expert mode loads the general list, the last level of a theme loads that theme's final
		// set, and any other level loads the words for that theme and level.
		if (Config.getTEMA(activity) == Config.MODE_EXPERTO) {
			arrayPalabras = SelectsBDD.fillParaules(activity);
		} else {
			if (Config.getActualLevel(activity) == Config.getNumNivellsXTema(Config.getTEMA(activity))) {
				arrayPalabras = SelectsBDD.fillParaulesTemesFinal(activity, Config.getTEMA(activity));
			} else {
				arrayPalabras = SelectsBDD.fillParaulesTemes(activity, Config.getTEMA(activity), Config.getActualLevel(activity));
			}
		}
	
		if (MenuActivity.provarBDD) {
			SelectsBDD.comprovaDecript(activity);
		}
		
		imageViewResoldre = (Button) findViewById(R.id.imageViewResoldre);
		imageViewCorrecte = (Button) findViewById(R.id.imageViewCorrecte);
		imageViewIncorrecte = (Button) findViewById(R.id.imageViewIncorrecte);
		
		buttonSo = (Button) findViewById(R.id.buttonSo);
		buttonMicro = (Button) findViewById(R.id.buttonMicro);
		buttonMicro.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// A long press flips the stored micro setting and redraws its icon without
				// starting recognition.
				setIsMicro(!Config.isMICRO(activity));
				return true;
			}
		});
		nCoins = (Button) findViewById(R.id.nCoins);
		
		
		buttonClickEffect(findViewById(R.id.buttonConfirmar));
		buttonClickEffect(findViewById(R.id.buttonPasaPalabra));
		buttonClickEffect(findViewById(R.id.buttonSo));
		buttonClickEffect(findViewById(R.id.buttonMicro));
		buttonClickEffect(findViewById(R.id.buttonPararTemps));
		buttonClickEffect(findViewById(R.id.buttonCanviarParaula));
		
		findViewById(R.id.barraFinish).setVisibility(View.GONE);
		
		Idioma.saveLanguageApp(activity, ParamsBDD.getActualIntDBLenguage(activity));
		// Shows the total letter count as "to solve" until contaCorrectes first runs.
		imageViewResoldre.setText(String.valueOf(Config.getNumLletres()));
		
		// This also starts the TTS data check, so engine creation begins as soon as the helper is
		// built.
		setConfigParams();
	}

	private void setConfigParams() {
		setSoundImage();
		setMicImage();
		startSpeach();
	}

	private void setSoundImage() {
		if (isSound()) {
			buttonSo.setBackgroundResource(R.drawable.so);
		} else {
			buttonSo.setBackgroundResource(R.drawable.no_so);
		}
	}
	
	private void setMicImage() {
		if (Config.isMICRO(gameActivity)) {
			buttonMicro.setBackgroundResource(R.drawable.mic);
		} else {
			buttonMicro.setBackgroundResource(R.drawable.no_mic);
		}
	}
	
	private void setIsMicro(boolean isMicro) {
		Config.setMICRO(gameActivity, isMicro);
		setMicImage();
	}
	
	public void hideKeyboard() {   
	    InputMethodManager in = (InputMethodManager) gameActivity.getSystemService(Service.INPUT_METHOD_SERVICE);
	    in.hideSoftInputFromWindow(editTextWriteAnswer.getApplicationWindowToken(), 0);
	}
	
	private View findViewById(int id) {
		return gameActivity.findViewById(id);
	}
	
	/**
	 * Recognition starts on an explicit button press or when the micro setting is on, and never
	 * while the more-time dialog exists. If no recognizer activity is found, micro is switched
	 * off, and the install prompt is shown only for a button press so automatic attempts don't
	 * show a dialog.
	 */
	private void startVoiceRecognitionActivity(boolean isButton) {
	    if ((Config.isMICRO(gameActivity) || isButton) && (gameActivity.dialogMoreTime == null)) {
	    	Logs.info("startVoiceRecognitionActivity " + isButton);
	    	try {
	    		// Flag is raised before launching and cleared on any result in onActivityResult.
	    		gameActivity.isVoiceReconaicer = true;
				Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				intent.putExtra(RecognizerIntent.EXTRA_PROMPT,gameActivity.getString(R.string.recognizer_habla_ahora));
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Idioma.getStringLanguage(Idioma.getIntegerLanguage()));
	
				gameActivity.startActivityForResult(intent,REQUEST_CODE_TEXT);
			} catch (ActivityNotFoundException e) {
				setIsMicro(false);
				if (isButton) {
					showDialogInstallVoice();
				}
			}
	    }
	}
	
	/**
	 * Asks the platform to check TTS data; the answer arrives in onActivityResult under
	 * MY_DATA_CHECK_CODE, and a launch failure turns sound off.
	 */
	private void startSpeach() {
		if (isSound()) {
			try {
				Intent checkIntent = new Intent();
				checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
				gameActivity.startActivityForResult(checkIntent,MY_DATA_CHECK_CODE);
			} catch (Exception e) {
				setSound(false);
			}
		}
	}
	
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logs.debug("requestCode " + requestCode + " resultCode " + resultCode);
		// Cleared before the game-over check so the flag never stays set after the recognizer
		// returns.
		gameActivity.isVoiceReconaicer = false;
		
		if (!gameActivity.isGameOver) {
			if (requestCode == MY_DATA_CHECK_CODE) {
				if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
					// Shuts down any previous engine first, so a repeated check, for example after
					// returning from config, does not leave two engines running.
					finish();
					// On Ice Cream Sandwich and later the engine package can be passed to the
					// constructor; older versions select it in onInit.
					if (Util.hasIceCreamSandwich() && Util.isAppInstalled(gameActivity, "com.google.android.tts")) {
						mTts = new TextToSpeech(gameActivity,this,"com.google.android.tts");
						Logs.warn("com.google.android.tts");
					} else {
						mTts = new TextToSpeech(gameActivity,this);
					}
				} else {
					setSound(false);
					showDialogInstallTTS();
				}
			} else if (requestCode == REQUEST_CODE_TEXT && resultCode == Activity.RESULT_OK) {
				voiceRecognizeResponse(data);
			} else if (requestCode == REQUEST_CONFIG && resultCode == Activity.RESULT_OK) { 
				setConfigParams();
			}
		}
	}

	private void showDialogInstallTTS() {
		if (!gameActivity.isFinishing()) {
			String txt = gameActivity.getString(R.string.install_tts);
			AlertDialog alertDialog = new AlertDialog.Builder(gameActivity)
				.setIcon(R.drawable.ic_launcher)
				.setCancelable(false)
				.setTitle(R.string.app_name)
				.setMessage(txt)
				.setPositiveButton(android.R.string.yes,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						try {
							Intent installIntent = new Intent();
							installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
							gameActivity.startActivity(installIntent);
						} catch (ActivityNotFoundException e) {
						}
					}
				}).setNegativeButton(android.R.string.no, null).create();
			alertDialog.show();
		}
	}
	
	/**
	 * Duplicates are removed first. If the top match is the pass word, pro mode passes and other
	 * modes only type it. A single match is typed and auto-confirmed only when correct. With
	 * several matches, a correct top match is confirmed directly; otherwise the player picks from
	 * a list. Example: ["Casa","casa","Cosa"] becomes ["Casa","Cosa"], so the list branch runs
	 * unless "Casa" is correct.
	 */
	private void voiceRecognizeResponse(Intent data) {
		ArrayList<String> matches = clear(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
		
		// The size check comes before get(0), so an empty result list skips this branch.
		if (matches.size() > 0 && matches.get(0).equalsIgnoreCase(gameActivity.getString(R.string.speak_pasapalabra))) {
			if (Config.isPro(gameActivity)) {
				pasaPalabra();
			} else {
				editTextWriteAnswer.setText(StringUtil.firtsCapital(matches.get(0)));
			}
		} else if (matches.size() == 1) {
			editTextWriteAnswer.setText(StringUtil.firtsCapital(matches.get(0)));
			if (getParaulaActual().esCorrect(matches.get(0))) {
				ConfirmacioPro();
			}
		} else if (matches.size() > 1) {
			if (getParaulaActual().esCorrect(matches.get(0))) {
				editTextWriteAnswer.setText(StringUtil.firtsCapital(matches.get(0)));
				ConfirmacioPro();
			} else {
				dialogChooseAnswer = new Dialog(gameActivity);
				dialogChooseAnswer.setContentView(R.layout.dialog_listview);
				ListView list = (ListView) dialogChooseAnswer.findViewById(R.id.listWords);
				dialogChooseAnswer.setTitle(R.string.speak_escoje_tu_mejor_respuesta);
				dialogChooseAnswer.setCancelable(true);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(gameActivity,
					    android.R.layout.simple_list_item_1, matches);
				list.setAdapter(adapter);
				list.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						editTextWriteAnswer.setText(StringUtil.firtsCapital(matches.get(position)));
						ConfirmacioPro();
						dialogChooseAnswer.dismiss();
					}
				});
				dialogChooseAnswer.show();
			}
		}
	}

	/**
	 * Only pro mode checks the answer automatically; in other modes the text stays in the box
	 * until Confirm is pressed.
	 */
	private void ConfirmacioPro() {
		if (Config.isPro(gameActivity)) {
			comprovarConfirmacio();
		}
	}
	
	/**
	 * Removes case-insensitive duplicates from the given list in place and keeps the first
	 * occurrence of each; j-- re-checks the element that shifts into slot j after a removal.
	 */
	private ArrayList<String> clear(ArrayList<String> data) {
		for (int i=0; i<data.size(); i++) {
			for (int j=i+1; j<data.size(); j++) {
				if (data.get(i).equalsIgnoreCase(data.get(j))) {
					data.remove(j);
					j--;
				}
			}
		}
		return data;
	}

	/**
	 * Stops the timer, then flushes the queue with the verdict; a wrong verdict also reads out the
	 * correct word. It then queues either the round-over line or a random "carry on" line with an
	 * utterance id, and onUtteranceCompleted uses that id to end the game or advance. With no
	 * engine, it only restarts the data check.
	 */
	private void speakResposta() {
		gameActivity.timeCancel();
		if (mTts != null) {
			if (ESTAT == INCORRECTO) {
				mTts.speak(gameActivity.getString(getIncorrectoString()) + " " + getParaulaActual().getParaula(), TextToSpeech.QUEUE_FLUSH, null);
			} else {
				mTts.speak(gameActivity.getString(getCorrectoString()), TextToSpeech.QUEUE_FLUSH, null);
			}	
			
			HashMap<String, String> params = new HashMap<String, String>();
			if (isFinish()) {
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,ISFINISH);
				mTts.speak(gameActivity.getString(R.string.speak_rosco_terminado), TextToSpeech.QUEUE_ADD, params);
			} else {
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,MOURESEGUENT);
				mTts.speak(getSeguimosString(), TextToSpeech.QUEUE_ADD, params);
			}
		} else {
			startSpeach();
		}
	}



	/**
	 * onInit also calls this, so whatever is pending is spoken once the engine is ready.
	 */
	public void speak() {
		if (ESTAT == CORRECTO || ESTAT == INCORRECTO) {
			speakResposta();
		} else {
			speakDefinicio();
		}
	}

	private int getIncorrectoString() {
		// floor(random*3) gives 0, 1 or 2; 0 falls to the default string, so each of the three
		// phrases is equally likely.
		int valor = (int) Math.floor(Math.random() * 3);
		int res;
		switch (valor) {
		case 1:
			res = R.string.speak_bad_answer1;
			break;
		case 2:
			res = R.string.speak_bad_answer2;
			break;
		default:
			res = R.string.speak_bad_answer;
			break;
		}
		return res;
	}
	
	private int getCorrectoString() {
		int valor = (int) Math.floor(Math.random() * 3);
		int res;
		switch (valor) {
		case 1:
			res = R.string.speak_correcto1;
			break;
		case 2:
			res = R.string.speak_correcto2;
			break;
		default:
			res = R.string.speak_correcto;
			break;
		}
		return res;
	}
	
	/**
	 * Half the time this returns an empty string. Otherwise valor2 is 0 to 4: 0 gives empty, and 4
	 * gives a phrase only after a correct answer. So the line is empty 60% of the time after a
	 * correct answer and 70% after a wrong one.
	 */
	private String getSeguimosString() {
		int valor = (int) Math.floor(Math.random() * 2);
		String res = "";
		if (valor != 1) {
			int valor2 = (int) Math.floor(Math.random() * 5);
			switch (valor2) {
			case 1:
				res = gameActivity.getString(R.string.speak_seguimos1);
				break;
			case 2:
				res = gameActivity.getString(R.string.speak_seguimos2);
				break;
			case 3:
				res = gameActivity.getString(R.string.speak_seguimos);
				break;
			case 4:
				if (ESTAT == CORRECTO) {
					res = gameActivity.getString(R.string.speak_seguimos3);
				}
				break;
			}
		}
		return res;
	}

	/**
	 * With sound, reads the letter prompt, with a "passing" phrase first after a pass, then the
	 * description tagged SPEAK_DEFINICIO, whose completion opens the recognizer. Without sound,
	 * the timer pauses for Config.SECONDS_TWO and then resumes. ESTAT always returns to RES, which
	 * re-enables the micro and sound buttons.
	 */
	private void speakDefinicio() {
		if (isSound()) {
			if (mTts != null) {
				Paraula p = getParaulaActual();
				if (ESTAT == PASAPALABRA) {
					mTts.speak(gameActivity.getString(R.string.speak_pasamos_palabra), TextToSpeech.QUEUE_FLUSH, null);
					mTts.speak(p.getStringLetra(gameActivity), TextToSpeech.QUEUE_ADD, null);
				} else {
					mTts.speak(p.getStringLetra(gameActivity), TextToSpeech.QUEUE_FLUSH, null);
				}
				
				HashMap<String, String> params = new HashMap<String, String>();
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,SPEAK_DEFINICIO);
				mTts.speak(p.getDescripcio(), TextToSpeech.QUEUE_ADD, params);
			} else {
				startSpeach();
			}
		} else {
			gameActivity.timeCancel();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					gameActivity.timeStart();
				}
			}, Config.SECONDS_TWO);
		}
		ESTAT = RES;
	}
	
	public void speakTimeFinish() {
		if (isSound() && mTts != null) {
			mTts.speak(gameActivity.getString(R.string.time_finish), TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	/**
	 * Posted to the UI thread because it is also called from the TTS completion callback.
	 */
	private void clearAsnwer() {
		gameActivity.runOnUiThread(new Runnable() {
     		public void run() {
				textViewAnswer.setText("");
     		}
     	});  
	}

	public void speakSilence() {
		if (isSound()) {
			if (mTts != null) {
				// Speaking an empty string with QUEUE_FLUSH cuts off whatever is being said.
				mTts.speak("", TextToSpeech.QUEUE_FLUSH, null);
			} else {
				startSpeach();
			}
		}
	}

	private boolean isSound() {
		return Config.isSO(gameActivity);
	}
	
	/**
	 * Stores the setting and redraws the icon; when sound is turned on while the activity reports
	 * zero volume, the music stream is raised to half its maximum, for example 15 gives 7.
	 */
	public void setSound(boolean isSound) {
		Config.setSo(gameActivity, isSound);
		setSoundImage();
		
		if (isSound() && gameActivity.isVolume0()) {
			int mid = gameActivity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/2;
			gameActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mid, 0);
		}
	}

	/**
	 * Releases the engine and nulls it, so later speak calls fall back to startSpeach and a new
	 * check.
	 */
	public void finish() {
		if (mTts != null) {
			mTts.stop();
			mTts.shutdown();
			mTts = null;
		}
	}

	/**
	 * Micro and sound presses are ignored while a verdict is pending, so they cannot cut into the
	 * verdict speech chain.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nCoins:
			Intent i = new Intent(gameActivity, EarnCoinsActivity.class); 
			gameActivity.startActivity(i);
			break;
		case R.id.textViewEmpiezaPor:
			speakDefinicio();
			break;
		case R.id.textViewDescripcio:
			speakDefinicio();
			break;
		case R.id.buttonPararTemps:
			gameActivity.showDialogMoreTime(false);
			refleshCoins();
			break;
		case R.id.buttonMicro:
			if (ESTAT != CORRECTO && ESTAT != INCORRECTO) {
				speakSilence();
				startVoiceRecognitionActivity(true);
			}
			break;
		case R.id.buttonSo:
			if (ESTAT != CORRECTO && ESTAT != INCORRECTO) {
				if (isSound()) {
					speakSilence();
					setSound(false);
				} else {
					setSound(true);
				}
			}
			break;
		case R.id.buttonReportError:
			showDialogErrorReport();
			break;
		case R.id.buttonConfig:
			speakSilence();
			Intent i2 = new Intent(gameActivity, MenuConfigActivity.class); 
			i2.putExtra("GameActivity", 1);
			gameActivity.startActivityForResult(i2, REQUEST_CONFIG);
			break;
		case R.id.buttonConfirmar:
			botoConfirmar();
			break;
		case R.id.buttonPasaPalabra:
			// Passing is blocked once the round is finished and while a silent-mode advance is
			// pending.
			if (!isFinish()) {
				if (click) {
					pasaPalabra();
				}
			}
			break;
		case R.id.buttonCanviarParaula:
			canviarParaula();
			break;
		}
	}

	/**
	 * The template's "5" is replaced by the price and %s by the current letter. The positive
	 * button's listener is attached after show() because AlertDialog.getButton returns null before
	 * the dialog is shown, which replaces the default dismiss-on-click. A purchase deducts the
	 * coins and types the answer, but does not confirm it.
	 */
	private void canviarParaula() {
		String txt = gameActivity.getString(R.string.spend_to_get_answer)
				.replace("5", String.valueOf(CoinsHelper.COINS_GET_ANWSER))
				.replace("%s", getParaulaActual().getLletra());
		txt = ImageGetter.replace(txt);
		Spanned message = Html.fromHtml(txt, new ImageGetter(gameActivity), null);
		final AlertDialog dialogAux = gameActivity.createBuyDialog(R.string.app_name, message);
		gameActivity.createButtonShop(dialogAux);
		dialogAux.show();
		gameActivity.createClickShop(dialogAux);
		Button positiveButton = dialogAux.getButton(DialogInterface.BUTTON_POSITIVE);
		positiveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int price = CoinsHelper.getCoins(gameActivity);
				if (price >= CoinsHelper.COINS_GET_ANWSER) {
					CoinsHelper.downCoins(gameActivity, CoinsHelper.COINS_GET_ANWSER);
					editTextWriteAnswer.setText(getParaulaActual().getParaula());
					refleshCoins();
					dialogAux.dismiss();
				} else {
					gameActivity.showToastNoCoins();
				}
			}
		});
	}

	/**
	 * While a verdict is pending, Confirm goes through pasaPalabra instead of checking the same
	 * answer again.
	 */
	private void botoConfirmar() {
		if (click) {
			if (ESTAT == CORRECTO || ESTAT == INCORRECTO) {
				pasaPalabra();
			} else {
				comprovarConfirmacio();
		    }
		}
	}


	private void showDialogInstallVoice() {
		if (!gameActivity.isFinishing()) {
			String txt = gameActivity.getString(R.string.install_voice);
			AlertDialog alertDialog = new AlertDialog.Builder(gameActivity)
				.setIcon(R.drawable.ic_launcher)
				.setCancelable(false)
				.setTitle(R.string.app_name)
				.setMessage(txt)
				.setPositiveButton(android.R.string.yes,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						try {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.voicesearch"));
							gameActivity.startActivity(browserIntent);
						} catch (ActivityNotFoundException e) {
						}
					}
				}).setNegativeButton(android.R.string.no, null).create();
			alertDialog.show();
		}
	}

	private void showDialogErrorReport() {
		if (!gameActivity.isFinishing()) {
			String txt = gameActivity.getString(R.string.txt_report_error);
			AlertDialog alertDialog = new AlertDialog.Builder(gameActivity)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.app_name)
				.setMessage(txt)
				.setPositiveButton(android.R.string.yes,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						gameActivity.startActivity(new Intent (gameActivity, SendMailActivity.class));
					}
				}).setNegativeButton(android.R.string.no, null).create();
			alertDialog.show();	
		}
	}
	
	/**
	 * Typing the pass word passes. Otherwise the box is marked, and the answer is shown in green
	 * in the player's matching form or in red as the correct word. With sound, the speech chain
	 * advances later. Silent mode locks the buttons, stops the timer and, after
	 * Config.SECONDS_ONE, ends the game if finished, unlocks and advances. The edit text is
	 * cleared at once in both cases.
	 */
	private void comprovarConfirmacio() {
		String resposta = editTextWriteAnswer.getText().toString();
		if (resposta.equalsIgnoreCase(gameActivity.getString(R.string.speak_pasapalabra))) {
			pasaPalabra();
		} else {
			marcarPosicio(resposta);
			String answer;
			if (ESTAT == CORRECTO) {
				answer = "<font color='#239026'>" + getParaulaActual().getParaulaUnica(resposta) + "</font>";
			} else {
				answer = "<font color='red'>" + getParaulaActual().getParaula() + "</font>";
			}
			textViewAnswer.setText(Html.fromHtml(answer));
		
			
			if (isSound()) {
				speakResposta();
			} else {
				click = false;
				gameActivity.timeCancel();
				new Handler().postDelayed(new Runnable() {
					public void run() {
						if (isFinish()) {
							gameActivity.gameOver();
						}
						click = true;
						clearAsnwer();
						moureSeguent();
					}
				}, Config.SECONDS_ONE);
			}
			clearEditText();
		}
	}

	/**
	 * If the check throws, the error is logged and reported and ESTAT keeps its previous value.
	 */
	private void marcarPosicio(String resposta) {
		try {
			if (getParaulaActual().esCorrect(resposta)) {
				getActualBox().setCorrecte();
				ESTAT = CORRECTO;
				solucionsSeguides++;
				gameActivity.getGoogleService().pushAchivements(solucionsSeguides);
			} else {
				getActualBox().setIncorrecte();
				ESTAT = INCORRECTO;
				solucionsSeguides = 0;
			}
		} catch (Exception e) {
			Logs.error(e);
			ACRA.getErrorReporter().handleException(e);
		}
	}

	/**
	 * ESTAT is set before moureSeguent so speakDefinicio can prefix the "passing" phrase;
	 * speakDefinicio then resets it to RES.
	 */
	private void pasaPalabra() {
		ESTAT = PASAPALABRA;
		solucionsSeguides = 0;
		getActualBox().setPasa();
		moureSeguent();
		clearEditText();
		clearAsnwer();
	}

	private void clearEditText() {
		editTextWriteAnswer.setText("");
	}

	/**
	 * Restarts the timer if it is stopped, then scans forward from the cursor, wrapping to 0, for
	 * at most getNumLletres boxes and picks the first one not finished. Example: with the cursor
	 * at 3 and box 4 finished, pos 4 is skipped and 5 is chosen. If every box is finished, the
	 * cursor stays where it is.
	 */
	private void moureSeguent() {
		if (!isFinish) {
			if (!gameActivity.isTime) {
				gameActivity.timeStart();
			}
			// Wrapping here uses the word list size, while the loop wraps at getNumLletres; they
			// agree only when both counts are equal.
			if (posicioActualJoc >= arrayPalabras.size() -1) {
				posicioActualJoc = -1;
			}
			int pos = posicioActualJoc;
			for (int i=0; i<Config.getNumLletres(); i++) {
				pos ++;
				if (pos == Config.getNumLletres()) {
					pos = 0;
				}
				if (!boxes.get(pos).isAcabada()) {
					posicioActualJoc = pos;
					break;
				}
			}
			
			omplirText();
			speakDefinicio();
		}
	}
	
	private void omplirText() {
		getActualBox().setActual();
		final Paraula p = getParaulaActual();
		gameActivity.runOnUiThread(new Runnable() {
     		public void run() {
     			String text = p.getStringLetra(gameActivity);
     			Spannable s = new SpannableString(text);
     			// The monospace span covers only the last character of the prompt text.
     			s.setSpan(new TypefaceSpan("monospace"), text.length() -1 , s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textViewEmpiezaPor.setText(s);
				textViewDescripcio.setText(p.getDescripcio());
				textViewDescripcio.setTextColor(Color.BLACK);
     		}
     	});
	}

	/**
	 * Recounts all boxes and refreshes the cached field; the round is over when no box is left
	 * unsolved.
	 */
	private boolean isFinish() {
		contaCorrectes();
		isFinish = (gameActivity.contaNoFets == 0);
		return isFinish;	
	}

	/**
	 * Tile indexes 0 and 1 count as unsolved, 2 as correct and 3 as incorrect; other values are
	 * not counted. The totals are copied to the activity and shown on the three counter buttons,
	 * so this must run on the UI thread.
	 */
	public void contaCorrectes() {
		int contaCorrectes = 0;
		int contaIncorrectes = 0;
		int contaNoFets = 0;
		for (int i=0; i<boxes.size(); i++) {
			switch (boxes.get(i).getCurrentTileIndex()) {
			case 0:
			case 1:
				contaNoFets++;
				break;
			case 2:
				contaCorrectes++;
				break;
			case 3:
				contaIncorrectes++;
				break;
			}
		}
		gameActivity.contaCorrectes = contaCorrectes;
		gameActivity.contaIncorrectes = contaIncorrectes;
		gameActivity.contaNoFets = contaNoFets;
		imageViewCorrecte.setText(String.valueOf(contaCorrectes));
		imageViewIncorrecte.setText(String.valueOf(contaIncorrectes));
		imageViewResoldre.setText(String.valueOf(contaNoFets));
	}
	
	/**
	 * Puts the cursor on the first box without scanning for finished ones and shows its clue;
	 * nothing is spoken until onInit calls speak().
	 */
	public void start() {
		posicioActualJoc = 0;
		omplirText();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS && mTts != null) {
			mTts.setOnUtteranceCompletedListener(this);
			mTts.setSpeechRate(Config.getVelocitat(gameActivity));
			
			// Before Ice Cream Sandwich the Google engine can only be selected after init
			if (Util.isAppInstalled(gameActivity, "com.google.android.tts")
					&& !Util.hasIceCreamSandwich()) {
				mTts.setEngineByPackageName("com.google.android.tts");
			}
			
			Locale loc = Config.getLocale();
			ACRA.getErrorReporter().putCustomData("TTS", loc.getLanguage());
			if (mTts.isLanguageAvailable(loc) < 0) {
				setSound(false);
				showDialogInstallTTSSetings(loc);
			} else {
				mTts.setLanguage(loc);
				setSound(true);
			}
			speak();
		} else {
			setSound(false);
		}
	}
	
	private void showDialogInstallTTSSetings(Locale loc) {
		if (!gameActivity.isFinishing()) {
			String txt = gameActivity.getString(R.string.install_tts_settings);
			AlertDialog alertDialog = new AlertDialog.Builder(gameActivity)
				.setIcon(R.drawable.ic_launcher)
				.setCancelable(false)
				.setTitle(R.string.app_name)
				.setMessage(txt)
				.setPositiveButton(android.R.string.yes,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						try {
							Intent intent = new Intent();
							intent.setAction("com.android.settings.TTS_SETTINGS");
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							gameActivity.startActivity(intent);
						} catch (Exception e) {
						}
					}
				}).setNegativeButton(android.R.string.no, null).create();
			alertDialog.show();
		}
	}

	@Override
	public void onUtteranceCompleted(String utteranceId) {
		Logs.info("onUtteranceCompleted " + utteranceId + " issound " + isSound() + " estat: " + ESTAT);
		
		if (utteranceId.equalsIgnoreCase(SPEAK_DEFINICIO) && isSound()) {
			startVoiceRecognitionActivity(false);
		} else if (utteranceId.equalsIgnoreCase(MOURESEGUENT)) {
			if (ESTAT != PASAPALABRA && ESTAT != RES) {
				moureSeguent();
				clearAsnwer();
			}
		} else if (utteranceId.equalsIgnoreCase(ISFINISH)) {
			gameActivity.gameOver(); 
		}
	}

	public void refleshCoins() {
		// Posted to the UI thread because it can be called from purchase dialogs and game actions;
		// it does nothing while the button is null.
		gameActivity.runOnUiThread(new Runnable() {
	    	public void run() {
	    		if (nCoins != null) {
	    			nCoins.setText(String.valueOf(CoinsHelper.getCoins(gameActivity)));
	    		}
	    	}
		});  
	}
	
	/**
	 * The word and box lookups use the same cursor, so arrayPalabras and boxes must stay in the
	 * same letter order.
	 */
	private Paraula getParaulaActual() {
		return arrayPalabras.get(posicioActualJoc);
	}
	
	private Box getActualBox() {
		return boxes.get(posicioActualJoc);
	}

	public void addBox(Box b) {
		// Boxes are kept in the order they are added, and that order is their index for the
		// cursor.
		boxes.add(b);
	}
	
	private void buttonClickEffect(View v) {
		Util.buttonClickEffect(v);
	}

	public ArrayList<Paraula> getArrayParaules() {
		return arrayPalabras;
	}
}
