/*
 * Checks the game's speech features. On start the game asks the device to check for text-to-speech
 * data. When the check passes and the engine initialises, the "Empieza por la A" prompt and the
 * definition are spoken. A right answer speaks exactly one of three verdicts, and the end of the
 * "MOURESEGUENT" utterance moves on to read the next definition. When the check fails, sound is
 * turned off and an offer to install the data shows. The microphone button starts speech
 * recognition. One result fills the answer with a capital first letter; several open a list
 * without case-insensitive repeats.
 */
package com.sysalio.pasalapalabra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import com.sysalio.BaseTest;
import com.sysalio.comun.config.Config;
import com.sysalio.comun.menu.MenuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

public class GameHelperSpeechTest extends BaseTest {

	/**
	 * Installs the ES database, opens the easy levels from the menu, and returns the GameActivity
	 * that this starts.
	 */
	private GameActivity game() throws Exception {
		installDataBase("ES", 2);
		MenuActivity menu = start(MenuActivity.class);
		click(menu, R.id.buttonNumbersNivellsEasy);
		return next(menu, GameActivity.class);
	}

	/** The device answers the check for speech data. */
	private static void speechData(GameActivity game, int result) {
		// The data check must be the next activity the game started for a result.
		ShadowActivity.IntentForResult check = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
		// Delivers the chosen result code with no data, then runs the looper so the game reacts.
		shadowOf(game).receiveResult(check.intent, result, null);
		idle();
	}

	@Test
	public void speechReadsTheDefinitionAndTheVerdict() throws Exception {
		// The "spa" locale is registered as available, so the engine accepts the game's language.
		ShadowTextToSpeech.addLanguageAvailability(new Locale("spa"));
		GameActivity game = game();
		speechData(game, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		// The init callback is fired by hand with SUCCESS, and reading is expected to start after
		// it.
		tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		idle();
		Paraula first = game.gameHelper.getArrayParaules().get(0);
		// The definition is the last text spoken, so the letter prompt is spoken before it.
		assertEquals(first.getDescripcio(), tts.getLastSpokenText());
		assertTrue(tts.getSpokenTextList().contains("Empieza por la A"));

		game.gameHelper.editTextWriteAnswer.setText(first.getParaula());
		click(game, R.id.buttonConfirmar);
		ArrayList<String> verdicts = new ArrayList<String>(Arrays.asList(game.getString(R.string.speak_correcto),
				game.getString(R.string.speak_correcto1), game.getString(R.string.speak_correcto2)));
		// retainAll keeps only the verdicts that were actually spoken, and exactly one of them
		// must be.
		verdicts.retainAll(tts.getSpokenTextList());
		assertEquals(tts.getSpokenTextList().toString(), 1, verdicts.size());
		// Marks the end of the utterance with this id, after which the game reads the next
		// definition.
		tts.getUtteranceProgressListener().onDone("MOURESEGUENT");
		idle();
		assertEquals("the next definition", game.gameHelper.getArrayParaules().get(1).getDescripcio(), tts.getLastSpokenText());
	}

	@Test
	public void withoutSpeechDataTheSoundGoesOff() throws Exception {
		GameActivity game = game();
		speechData(game, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
		// A failed data check turns the sound setting off.
		assertFalse(Config.isSO(game));
		assertTrue("the offer to install it", ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aRecognizedAnswerFillsTheAnswerAndSeveralAreOfferedToChoose() throws Exception {
		GameActivity game = game();
		speechData(game, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
		click(game, R.id.buttonMicro);
		ShadowActivity.IntentForResult recognizer = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.intent.getAction());
		shadowOf(game).receiveResult(recognizer.intent, Activity.RESULT_OK, results("abeja"));
		// The single result "abeja" goes into the field with a capital first letter.
		assertEquals("Abeja", game.gameHelper.editTextWriteAnswer.getText().toString());

		click(game, R.id.buttonMicro);
		recognizer = shadowOf(game).getNextStartedActivityForResult();
		// "zzz" and "ZZZ" count as one, so the list has 2 rows, and row 1 is "avestruz". Choosing
		// it fills the field and closes the dialog.
		shadowOf(game).receiveResult(recognizer.intent, Activity.RESULT_OK, results("zzz", "avestruz", "ZZZ"));
		Dialog choose = ShadowDialog.getLatestDialog();
		ListView list = (ListView) choose.findViewById(R.id.listWords);
		assertEquals("repeats removed", 2, list.getAdapter().getCount());
		list.performItemClick(null, 1, 0);
		assertEquals("Avestruz", game.gameHelper.editTextWriteAnswer.getText().toString());
		assertFalse(choose.isShowing());
	}

	/**
	 * Builds the result intent, with the words in EXTRA_RESULTS in the order given.
	 */
	private static Intent results(String... words) {
		return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(words)));
	}
}
