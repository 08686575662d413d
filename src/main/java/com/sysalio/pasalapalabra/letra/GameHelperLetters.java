/*
 * Runs one round of the letters game: each puzzle word is shown with only the first occurrence of
 * two level letters revealed, and the player types or speaks the word to fill four slots per word
 * length. The constructor binds views and starts the text-to-speech data check, and start() loads
 * the first puzzle. Speech results and config results come back through onActivityResult, and the
 * speech engine's onInit then speaks the current description. When a description utterance
 * finishes, voice recognition is launched. ESTAT, validate, actualImage, llargada and mTts are
 * shared state that the speaking, confirming and click handlers all read and change.
 */
package com.sysalio.pasalapalabra.letra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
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

/**
 * Not an Activity itself; every view lookup, resource and activity launch goes through the
 * GameActivityLetters passed to the constructor.
 */
public class GameHelperLetters implements Constants, TextToSpeech.OnInitListener,
		TextToSpeech.OnUtteranceCompletedListener {
	
	
	/**
	 * Utterance ids attached to speak() calls; onUtteranceCompleted compares them
	 * case-insensitively to decide what follows the speech.
	 */
	private final String ISFINISH = "ISFINISH";
	private final String SPEAK_DEFINICIO = "SPEAK_DEFINICIO";
	private final String MOURESEGUENT = "MOURESEGUENT";
	
	
	/**
	 * Request codes that let onActivityResult tell recognition, TTS data check and config-screen
	 * results apart.
	 */
	private final int REQUEST_CODE_TEXT = 1001;
	private final int MY_DATA_CHECK_CODE = 1002;
	private final int REQUEST_CONFIG = 1003;

	private TextToSpeech mTts;

	/**
	 * Replaced in the constructor by the level's letters at index 0 and 1; these defaults only
	 * matter before that.
	 */
	private String lletra1 = "A";
	private String lletra2 = "C";
	/**
	 * Current slot, 1 to 4, chosen by getActualImage.
	 */
	private int actualImage = 1;
	/**
	 * Word length requested from the database, cycling 4 to 12.
	 */
	private int llargada = 4;

	private Paraula paraula;
	/**
	 * Speech state read by speak(), onClick and speakDefinicio; speakDefinicio resets it to RES.
	 */
	private final int RES = 0;
	private final int CORRECTO = 1;
	private final int INCORRECTO = 2;
	private final int PASAPALABRA = 3;
	
	public Dialog dialogChooseAnswer;
	private GameActivityLetters gameActivity;
	
	private int ESTAT = RES;
	/**
	 * Blocks a second confirmation while one is being shown; cleared by pasapalabra or by the
	 * wrong-answer timer.
	 */
	private boolean validate = false;

	// Views
	private Button textViewEmpiezaPor;
	private Button textViewOpcio1;
	private Button textViewOpcio2;
	private Button textViewOpcio3;
	private Button textViewOpcio4;
	private Button textViewDescripcio;
	public EditText editTextWriteAnswer;

	private TextView textViewPoints2;

	private Button buttonSo;
	private Button buttonMicro;
	private Button nCoins;

	private boolean isFinish = false;

	/**
	 * Expects the activity's content view to already hold every id used here, since each result is
	 * cast and used at once.
	 */
	public GameHelperLetters(GameActivityLetters gameActivity) {

		this.gameActivity = gameActivity;

		AdMobParams.showSmallGame(gameActivity);

		textViewEmpiezaPor = (Button) findViewById(R.id.textViewEmpiezaPor);
		textViewOpcio1 = (Button) findViewById(R.id.textViewOpcio1);
		textViewOpcio2 = (Button) findViewById(R.id.textViewOpcio2);
		textViewOpcio3 = (Button) findViewById(R.id.textViewOpcio3);
		textViewOpcio4 = (Button) findViewById(R.id.textViewOpcio4);

		// One monospaced typeface for the slots and start label, so letters and underscores take
		// equal width.
		Typeface type = Typeface.createFromAsset(gameActivity.getAssets(),
				"fuentes/RobotoMono-Regular.ttf");

		textViewOpcio1.setTypeface(type);
		textViewOpcio2.setTypeface(type);
		textViewOpcio3.setTypeface(type);
		textViewOpcio4.setTypeface(type);
		textViewEmpiezaPor.setTypeface(type);

		// Slots stay empty until start() fills the first one.
		textViewOpcio1.setText("");
		textViewOpcio2.setText("");
		textViewOpcio3.setText("");
		textViewOpcio4.setText("");

		textViewDescripcio = (Button) findViewById(R.id.textViewDescripcio);
		editTextWriteAnswer = (EditText) findViewById(R.id.editTextWriteAnswer);

		textViewPoints2 = (TextView) findViewById(R.id.textViewPoints2);
		textViewPoints2.setText(String.valueOf(gameActivity.contaCorrectes));

		editTextWriteAnswer.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				// Only ACTION_DOWN of Enter is handled, so one key press confirms once; other keys
				// return false and reach the text field.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_ENTER) {
						hideKeyboard();
						ConfirmacioPro();
						handled = true;
					}
				}
				return handled;
			}
		});

		lletra1 = SelectsBDD.getLetra(GameActivityLetters.getLetterLevel(gameActivity), 0);
		lletra2 = SelectsBDD.getLetra(GameActivityLetters.getLetterLevel(gameActivity), 1);

		if (MenuActivity.provarBDD)
			SelectsBDD.comprovaDecript(gameActivity);

		buttonSo = (Button) findViewById(R.id.buttonSo);
		buttonMicro = (Button) findViewById(R.id.buttonMicro);
		// A long press toggles the saved microphone setting; a short press goes through onClick
		// and starts recognition.
		buttonMicro.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				setIsMicro(!Config.isMICRO(gameActivity));

				return true;
			}
		});
		nCoins = (Button) findViewById(R.id.nCoins);

		buttonClickEffect(findViewById(R.id.buttonConfirmar));
		buttonClickEffect(findViewById(R.id.buttonSo));
		buttonClickEffect(findViewById(R.id.buttonMicro));
		buttonClickEffect(findViewById(R.id.buttonPararTemps));
		buttonClickEffect(findViewById(R.id.buttonCanviarParaula));

		findViewById(R.id.barraFinish).setVisibility(View.GONE);

		Idioma.saveLanguageApp(gameActivity,
				ParamsBDD.getActualIntDBLenguage(gameActivity));

		// Sets the sound and mic icons and, if sound is on, starts the TTS data check.
		setConfigParams();

	}

	/**
	 * Fetches a word of length llargada for slot index actualImage - 1 (0 to 3). The order
	 * matters: addSolucionToText writes the masked word into the current slot before omplirText
	 * copies that slot's text to the start label.
	 */
	private void setNewPregunta() {
		paraula = SelectsBDD.fillParaula(gameActivity,
				GameActivityLetters.getLetterLevel(gameActivity), llargada, actualImage - 1);
		setImagesVisibles();
		addSolucionToText();
		omplirText();

	}

	/**
	 * Keeps the first character matching lletra1 and the first matching lletra2, compared through
	 * paraula.clear, and masks the rest. Example: "CASA" with lletra1 "A" and lletra2 "C" gives C
	 * (lletra2), A (lletra1), S masked, and the second A masked because both letters are already
	 * found, so "CA__".
	 */
	private void addSolucionToText() {
		String solucio = "";
		boolean lletra1Trobada = false;
		boolean lletra2Trobada = false;
		for (int i = 0; i < paraula.getParaula().length(); i++) {

			if (paraula.clear(String.valueOf(paraula.getParaula().charAt(i)))
					.equals(paraula.clear(lletra1)) && !lletra1Trobada) {
				lletra1Trobada = true;
				solucio += paraula.getParaula().charAt(i);
			} else if (paraula.clear(
					String.valueOf(paraula.getParaula().charAt(i))).equals(
					paraula.clear(lletra2))
					&& !lletra2Trobada) {
				lletra2Trobada = true;
				solucio += paraula.getParaula().charAt(i);
			} else
				solucio += "_";
		}

		// trim only strips whitespace at the ends; underscores are kept.
		getActualImage().setText(solucio.toUpperCase().trim());

	}

	/**
	 * Advances the slot and, after slot 4, the length. Example: slot 4 at length 12 becomes slot
	 * 1, then length 13 is over 12, so it wraps to 4.
	 */
	private void increaseActualImage() {

		actualImage++;
		if (actualImage == 5) {
			actualImage = 1;
			llargada++;
			if (llargada > 12) {
				llargada = 4;
			}
		}

	}

	/**
	 * Any value other than 1, 2 or 3 selects the fourth slot.
	 */
	private Button getActualImage() {
		return actualImage == 1 ? textViewOpcio1
				: actualImage == 2 ? textViewOpcio2
						: actualImage == 3 ? textViewOpcio3 : textViewOpcio4;

	}

	/**
	 * Shows slots up to the current one. INVISIBLE keeps the later slots' layout space, and values
	 * outside 1 to 4 change nothing.
	 */
	private void setImagesVisibles() {
		switch (actualImage) {
		case 1:
			textViewOpcio1.setVisibility(View.VISIBLE);
			textViewOpcio2.setVisibility(View.INVISIBLE);
			textViewOpcio3.setVisibility(View.INVISIBLE);
			textViewOpcio4.setVisibility(View.INVISIBLE);
			break;
		case 2:
			textViewOpcio1.setVisibility(View.VISIBLE);
			textViewOpcio2.setVisibility(View.VISIBLE);
			textViewOpcio3.setVisibility(View.INVISIBLE);
			textViewOpcio4.setVisibility(View.INVISIBLE);
			break;
		case 3:
			textViewOpcio1.setVisibility(View.VISIBLE);
			textViewOpcio2.setVisibility(View.VISIBLE);
			textViewOpcio3.setVisibility(View.VISIBLE);
			textViewOpcio4.setVisibility(View.INVISIBLE);
			break;
		case 4:
			textViewOpcio1.setVisibility(View.VISIBLE);
			textViewOpcio2.setVisibility(View.VISIBLE);
			textViewOpcio3.setVisibility(View.VISIBLE);
			textViewOpcio4.setVisibility(View.VISIBLE);
			break;

		}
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

	/**
	 * Saves the setting first so setMicImage reads the new value.
	 */
	private void setIsMicro(boolean isMicro) {

		Config.setMICRO(gameActivity, isMicro);
		setMicImage();
	}

	public void hideKeyboard() {
		InputMethodManager in = (InputMethodManager) gameActivity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		in.hideSoftInputFromWindow(editTextWriteAnswer.getApplicationWindowToken(), 0);
	}

	private View findViewById(int id) {
		return gameActivity.findViewById(id);
	}

	/**
	 * Runs only when the mic setting is on or the button asked for it, and no more-time dialog is
	 * open. isVoiceReconaicer is set before launch and cleared in onActivityResult. When no
	 * recognizer exists the mic is switched off, and the install dialog appears only for button
	 * presses, so automatic attempts after each definition stay silent.
	 */
	private void startVoiceRecognitionActivity(boolean isButton) {
		// Comprueba que est habilitada la voz.
		if ((Config.isMICRO(gameActivity) || isButton) && gameActivity.dialogMoreTime == null) {

			Logs.info("startVoiceRecognitionActivity " + isButton);

			try {
				gameActivity.isVoiceReconaicer = true;

				Intent intent = new Intent(
						RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
						RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
						gameActivity.getString(R.string.recognizer_habla_ahora));
				
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Idioma.getStringLanguage(Idioma.getIntegerLanguage()));
				
				gameActivity.startActivityForResult(intent, REQUEST_CODE_TEXT);

			} catch (ActivityNotFoundException e) {
				setIsMicro(false);
				if (isButton)
					showDialogInstallVoice();
			}
		}
	}

	/**
	 * The check result arrives in onActivityResult under MY_DATA_CHECK_CODE. Any launch error
	 * turns sound off.
	 */
	private void startSpeach() {
		if (isSound()) {

			try {
				Intent checkIntent = new Intent();
				checkIntent
						.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
				gameActivity.startActivityForResult(checkIntent,
						MY_DATA_CHECK_CODE);
			} catch (Exception e) {
				setSound(false);
			}
		}

	}

	/**
	 * Results reach this method only if the owning activity passes them on. The recognizer flag is
	 * cleared for every result, and nothing else runs once the game is over.
	 */
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		Logs.debug("requestCode " + requestCode + " resultCode " + resultCode);

		gameActivity.isVoiceReconaicer = false;

		if (!gameActivity.isGameOver) {
			if (requestCode == MY_DATA_CHECK_CODE) {
				if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
					// Shuts down any earlier engine before creating a new one, so repeated checks,
					// for example after the config screen, leave one engine.
					finish();
					// On newer platforms the Google engine package goes to the constructor.
					// Otherwise the default engine is built, and onInit may switch it by package
					// name.
					if (Util.hasIceCreamSandwich()
							&& Util.isAppInstalled(gameActivity,
									"com.google.android.tts")) {
						mTts = new TextToSpeech(gameActivity, this,
								"com.google.android.tts");
						Logs.warn("com.google.android.tts");
					} else
						mTts = new TextToSpeech(gameActivity, this);
				} else {
					setSound(false);
					showDialogInstallTTS();
				}

			} else if (requestCode == REQUEST_CODE_TEXT
					&& resultCode == Activity.RESULT_OK) {

				// Only a successful recognition is handled; a cancelled one leaves the typed
				// answer as it is.
				voiceRecognizeResponse(data);

			} else if (requestCode == REQUEST_CONFIG && resultCode == Activity.RESULT_OK) {
				setConfigParams();
			}
		}
	}

	private void showDialogInstallTTS() {

		// Skips the dialog when the activity is finishing, since a dialog cannot be attached to a
		// closing window.
		if (!gameActivity.isFinishing()) {
			String txt = gameActivity.getString(R.string.install_tts);

			new AlertDialog.Builder(gameActivity).setIcon(R.drawable.ic_launcher)
					.setCancelable(false).setTitle(R.string.app_name)
					.setMessage(txt)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							try {
								Intent installIntent = new Intent();
								installIntent
										.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
								gameActivity.startActivity(installIntent);
							} catch (ActivityNotFoundException e) {

							}
						}
					}).setNegativeButton(android.R.string.no, null).create().show();
		}
	}

	/**
	 * Duplicates are removed first. With one match the text box is filled and confirmed only if
	 * correct. With several, a correct top match confirms directly; otherwise the player picks one
	 * from a list dialog. An empty list does nothing.
	 */
	private void voiceRecognizeResponse(Intent data) {

		final ArrayList<String> matches = clear(data
				.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));

		if (matches.size() == 1) {

			editTextWriteAnswer.setText(StringUtil.firtsCapital(matches.get(0)));
			if (paraula.esCorrect(matches.get(0))) {
				ConfirmacioPro();
			}
		} else if (matches.size() > 1) {
			if (paraula.esCorrect(matches.get(0))) {
				editTextWriteAnswer.setText(StringUtil.firtsCapital(matches.get(0)));
				ConfirmacioPro();
			} else {
				dialogChooseAnswer = new Dialog(gameActivity);
				dialogChooseAnswer.setContentView(R.layout.dialog_listview);
				ListView list = (ListView) dialogChooseAnswer
						.findViewById(R.id.listWords);
				dialogChooseAnswer.setTitle(R.string.speak_escoje_tu_mejor_respuesta);
				dialogChooseAnswer.setCancelable(true);

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						gameActivity, android.R.layout.simple_list_item_1, matches);
				list.setAdapter(adapter);

				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						editTextWriteAnswer.setText(StringUtil.firtsCapital(matches
								.get(position)));
						ConfirmacioPro();
						dialogChooseAnswer.dismiss();
					}
				});

				dialogChooseAnswer.show();

			}

		}

	}

	/**
	 * The Enter key and every voice path end here, and this only calls Config.isPro with the
	 * activity.
	 */
	private void ConfirmacioPro() {
		Config.isPro(gameActivity);
	}

	/**
	 * Removes later entries equal, ignoring case, to an earlier one, in place, keeping the first.
	 * j-- rechecks the element that shifted into the removed position. Example:
	 * ["Casa","casa","Cosa"] becomes ["Casa","Cosa"].
	 */
	private ArrayList<String> clear(ArrayList<String> data) {

		for (int i = 0; i < data.size(); i++) {
			for (int j = i + 1; j < data.size(); j++) {
				if (data.get(i).equalsIgnoreCase(data.get(j))) {
					data.remove(j);
					j--;
				}
			}
		}

		return data;
	}

	/**
	 * Stops the timer first. With an engine, the finish phrase is queued with the ISFINISH id only
	 * when isFinish is set, and its completion calls gameOver. Without an engine, the data check
	 * is restarted.
	 */
	private void speakResposta() {
		gameActivity.timeCancel();

		if (mTts != null) {
			HashMap<String, String> params = new HashMap<String, String>();

			if (isFinish()) {
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, ISFINISH);
				mTts.speak(gameActivity.getString(R.string.speak_rosco_terminado),
						TextToSpeech.QUEUE_ADD, params);
			}
		} else
			startSpeach();

	}

	/**
	 * CORRECTO and INCORRECTO speak the answer outcome; RES and PASAPALABRA read the definition.
	 */
	public void speak() {
		if (ESTAT == INCORRECTO || ESTAT == CORRECTO)
			speakResposta();
		else
			speakDefinicio();

	}

	/**
	 * With sound, a PASAPALABRA state first flushes the queue with the pass phrase, then the
	 * description is queued with the SPEAK_DEFINICIO id so recognition starts when it ends.
	 * Without sound, the timer is paused and restarted after Config.SECONDS_TWO, giving the player
	 * the same pause before time runs. ESTAT returns to RES on every path.
	 */
	private void speakDefinicio() {

		if (isSound()) {
			if (mTts != null) {
				if (ESTAT == PASAPALABRA) {
					mTts.speak(gameActivity.getString(R.string.speak_pasamos_palabra),
							TextToSpeech.QUEUE_FLUSH, null);
				}
				HashMap<String, String> params = new HashMap<String, String>();
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						SPEAK_DEFINICIO);
				mTts.speak(paraula.getDescripcio(), TextToSpeech.QUEUE_ADD, params);

			} else
				startSpeach();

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

	/**
	 * QUEUE_FLUSH makes the time-up message interrupt any definition still being read.
	 */
	public void speakTimeFinish() {

		if (isSound()) {
			if (mTts != null) {

				mTts.speak(gameActivity.getString(R.string.time_finish),
						TextToSpeech.QUEUE_FLUSH, null);

			}
		}
	}

	/**
	 * Speaking an empty string with QUEUE_FLUSH cuts off current speech, which is done before
	 * opening the mic, the config screen or muting.
	 */
	public void speakSilence() {

		if (isSound()) {

			if (mTts != null)
				mTts.speak("", TextToSpeech.QUEUE_FLUSH, null);
			else
				startSpeach();

		}

	}

	private boolean isSound() {
		return Config.isSO(gameActivity);
	}

	/**
	 * If sound is turned on while the music stream is at zero, the volume is raised to half of its
	 * maximum with integer division, for example 15 becomes 7.
	 */
	public void setSound(boolean isSound) {
		Config.setSo(gameActivity, isSound);

		setSoundImage();

		if (isSound() && gameActivity.isVolume0()) {
			int mid = gameActivity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2;
			gameActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mid, 0);
		}

	}

	/**
	 * Nulling mTts makes later speak calls restart the data check instead of using a shut-down
	 * engine.
	 */
	public void finish() {
		if (mTts != null) {
			mTts.stop();
			mTts.shutdown();
			mTts = null;
		}
	}

	/**
	 * The mic and sound buttons are ignored while ESTAT is CORRECTO or INCORRECTO.
	 */
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.nCoins:
			gameActivity.startActivity(new Intent(gameActivity,
					EarnCoinsActivity.class));
			break;
		case R.id.textViewEmpiezaPor:
		case R.id.textViewDescripcio:
			speakDefinicio();
			break;
		case R.id.buttonPararTemps:
			// Coins are redrawn because the more-time dialog can spend them.
			gameActivity.showDialogMoreTime(false);
			refleshCoins();
			break;
		case R.id.buttonCanviarParaula:
			canviarParaula();
			break;
		case R.id.buttonMicro:
			if (ESTAT != INCORRECTO && ESTAT != CORRECTO) {
				speakSilence();
				startVoiceRecognitionActivity(true);
			}
			break;
		case R.id.buttonSo:
			if (ESTAT != INCORRECTO && ESTAT != CORRECTO) {
				if (isSound()) {
					speakSilence();
					setSound(false);

				} else
					setSound(true);
			}
			break;
		case R.id.buttonReportError:
			showDialogErrorReport();
			break;

		case R.id.buttonConfig:
			speakSilence();
			Intent i = new Intent(gameActivity, MenuConfigActivity.class);
			i.putExtra("GameActivity", 1);
			// The config result comes back as REQUEST_CONFIG and re-applies icons and speech.
			gameActivity.startActivityForResult(i, REQUEST_CONFIG);
			break;

		case R.id.buttonConfirmar:
			botoConfirmar();
			break;

		}

	}

	/**
	 * Builds the purchase text by replacing a literal "5" with the coin cost and %s with the
	 * quoted letters, for example "a" and "c" become "AC" in quotes. The positive button's
	 * listener is set after show(), since AlertDialog creates its buttons then. Because it
	 * replaces the default listener, the dialog stays open when coins are short. Buying fills in
	 * the answer but does not confirm it.
	 */
	private void canviarParaula() {

		String txt = gameActivity.getString(R.string.spend_to_get_answer_letra)
				.replace("5", String.valueOf(CoinsHelper.COINS_GET_ANWSER))
				.replace("%s",
						"\"" + lletra1.toUpperCase()
								+ lletra2.toUpperCase() + "\"");

		txt = ImageGetter.replace(txt);

		Spanned message = Html.fromHtml(txt, new ImageGetter(gameActivity), null);

		final AlertDialog dialog = gameActivity.createBuyDialog(R.string.app_name,
				message);
		gameActivity.createButtonShop(dialog);

		dialog.show();
		gameActivity.createClickShop(dialog);

		Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View onClick) {

				if (CoinsHelper.getCoins(gameActivity) >= CoinsHelper.COINS_GET_ANWSER) {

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
	 * On a correct answer, the full word goes into the current slot before increaseActualImage
	 * moves on, then a new puzzle and its definition follow after 500 ms. On a wrong one, the slot
	 * turns red for 700 ms; getActualImage still points to the same slot because actualImage did
	 * not change.
	 */
	private void botoConfirmar() {

		if (!validate) {
			validate = true;

			if (paraula.esCorrect(editTextWriteAnswer.getText().toString())) {

				getActualImage().setText(paraula.getParaula().toUpperCase());
				editTextWriteAnswer.setText(paraula.getParaula());
				increaseActualImage();
				contaCorrectes();

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						pasapalabra();
						speakDefinicio();
					}
				}, 500);

			} else {

				validate = true;
				getActualImage().setTextColor(Color.RED);

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						getActualImage().setTextColor(Color.BLACK);
						validate = false;
					}
				}, 700);

			}
		}
	}
	
	/**
	 * Loads a puzzle for the current slot and length and re-enables confirmation; called after a
	 * correct answer.
	 */
	public void pasapalabra() {
		setNewPregunta();
		validate = false;
		editTextWriteAnswer.setText("");

	}

	private void showDialogInstallVoice() {

		if (!gameActivity.isFinishing()) {
			String txt = gameActivity.getString(R.string.install_voice);

			new AlertDialog.Builder(gameActivity).setIcon(R.drawable.ic_launcher)
					.setCancelable(false).setTitle(R.string.app_name)
					.setMessage(txt)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							try {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.google.android.voicesearch"));
								gameActivity.startActivity(browserIntent);
							} catch (ActivityNotFoundException e) {

							}
						}
					}).setNegativeButton(android.R.string.no, null).create().show();
		}
	}

	private void showDialogErrorReport() {

		if (!gameActivity.isFinishing()) {
			String txt = gameActivity.getString(R.string.txt_report_error);

			new AlertDialog.Builder(gameActivity).setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.app_name).setMessage(txt)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {

							gameActivity.startActivity(new Intent(gameActivity,
									SendMailActivity.class));

						}
					}).setNegativeButton(android.R.string.no, null).create().show();
		}
	}

	/**
	 * Copies the masked slot text to the start label, so addSolucionToText must run first.
	 */
	private void omplirText() {

		textViewEmpiezaPor.setText(getActualImage().getText());
		textViewDescripcio.setText(paraula.getDescripcio());
		textViewDescripcio.setTextColor(Color.BLACK);

	}

	private boolean isFinish() {
		return isFinish;
	}

	/**
	 * The count lives on the activity, which the constructor also reads for its first display.
	 */
	public void contaCorrectes() {
		gameActivity.contaCorrectes++;
		textViewPoints2.setText(String.valueOf(gameActivity.contaCorrectes));
	}

	/**
	 * Kept separate from the constructor; nothing is shown in the slots until this runs.
	 */
	public void start() {
		setNewPregunta();
	}

	/**
	 * mTts is checked because finish() may have cleared it before initialization ended. If the
	 * locale is unavailable, sound is turned off and the TTS settings are offered; otherwise the
	 * language is set and sound turned on. speak() runs in both cases, and with sound off it takes
	 * speakDefinicio's timer path.
	 */
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS && mTts != null) {
			
			mTts.setOnUtteranceCompletedListener(this);
			mTts.setSpeechRate(Config.getVelocitat(gameActivity));
			
			if (Util.isAppInstalled(gameActivity, "com.google.android.tts")
					&& !Util.hasIceCreamSandwich())
				mTts.setEngineByPackageName("com.google.android.tts");


			Locale loc = Config.getLocale();
			// Records the speech language in crash reports.
			ACRA.getErrorReporter().putCustomData("TTS", loc.getLanguage());
			if (mTts.isLanguageAvailable(loc) < 0) {
				setSound(false);
				showDialogInstallTTSSetings(loc);
			} else {
				mTts.setLanguage(loc);
				setSound(true);
			}

			speak();

		} else
			setSound(false);

	}

	private void showDialogInstallTTSSetings(Locale loc) {

		if (!gameActivity.isFinishing()) {
			String txt = gameActivity.getString(R.string.install_tts_settings);

			new AlertDialog.Builder(gameActivity).setIcon(R.drawable.ic_launcher)
					.setCancelable(false).setTitle(R.string.app_name)
					.setMessage(txt)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							try {
								Intent intent = new Intent();
								intent.setAction("com.android.settings.TTS_SETTINGS");
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								gameActivity.startActivity(intent);
							} catch (Exception e) {

							}
						}
					}).setNegativeButton(android.R.string.no, null).create().show();
		}
	}

	/**
	 * A finished definition with sound on starts recognition with isButton false, so it also needs
	 * the mic setting. ISFINISH ends the game.
	 */
	@Override
	public void onUtteranceCompleted(String utteranceId) {

		Logs.info("onUtteranceCompleted " + utteranceId + " issound " + isSound()
				+ " estat: " + ESTAT);

		if (utteranceId.equalsIgnoreCase(SPEAK_DEFINICIO) && isSound())
			startVoiceRecognitionActivity(false);
		else if (utteranceId.equalsIgnoreCase(MOURESEGUENT))
			;
		else if (utteranceId.equalsIgnoreCase(ISFINISH))
			gameActivity.gameOver();

	}

	/**
	 * Posted to the UI thread so this can be called from any thread.
	 */
	public void refleshCoins() {

		gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (nCoins != null) {
					nCoins.setText(String.valueOf(CoinsHelper
							.getCoins(gameActivity)));
				}
			}
		});
	}

	private void buttonClickEffect(View v) {
		Util.buttonClickEffect(v);
	}

}
