/*
 * Plays the classic rosco mode through its screen. It covers answering every letter, the score
 * sent to the leaderboard and achievements, coins paid by the share of right answers, skipping a
 * letter, and buying time and the answer with coins. It also covers reporting a word and opening
 * the settings. playRosco answers each letter by writing into the answer field and clicking
 * Confirm, then advances the looper by one second. quickGame opens the mode behind the easy-levels
 * button for the given language through openMode.
 */
package com.sysalio.pasalapalabra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.sysalio.BaseTest;
import com.sysalio.comun.config.Config;
import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.comun.menu.MenuConfigActivity;
import com.sysalio.lib.activity.SendMailActivity;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;
import com.sysalio.pasalapalabra.objects.Box;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class GameActivityTest extends BaseTest {

	/** Answers every letter in turn, the first ones right and the rest wrong, until the rosco ends. */
	public static void playRosco(GameActivity game, int correctes) {
		// One answer for each letter. Item i of the word list is the word of the letter in play,
		// because each earlier letter has already been answered.
		for (int i = 0; i < Config.getNumLletres(); i++) {
			Paraula paraula = game.gameHelper.getArrayParaules().get(i);
			// "no" serves as the wrong answer.
			game.gameHelper.editTextWriteAnswer.setText(i < correctes ? paraula.getParaula() : "no");
			click(game, R.id.buttonConfirmar);
			// Gives the work queued by the answer time to finish before the next answer is
			// written.
			idleFor(1000);
		}
		// One more second for the finish bar to appear after the last answer.
		idleFor(1000);
		assertTrue("the finish bar", game.findViewById(R.id.barraFinish).isShown());
	}

	private static GameActivity quickGame(String lang, int language) throws Exception {
		return openMode(lang, language, R.id.buttonNumbersNivellsEasy, GameActivity.class);
	}

	/**
	 * Box i is the scene's i-th child. Tile index 1 marks the current letter and 0 a letter not
	 * current.
	 */
	private static Box box(GameActivity game, int i) {
		return (Box) game.getEscena().getChildByIndex(i);
	}

	private static String text(GameActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	@Test
	public void theQuickGameIsARoscoOfWordsOfAnyThemeAndItsScoreReachesTheLeaderboard() throws Exception {
		Games.reset();
		GameActivity game = quickGame("ES", 2);
		// The Spanish rosco puts 25 letter boxes in the scene.
		assertEquals(25, game.getEscena().getChildCount());
		assertEquals("the current letter", 1, box(game, 0).getCurrentTileIndex());
		assertEquals("Empieza por la A", text(game, R.id.textViewEmpiezaPor));

		// 20 right answers and 5 wrong.
		playRosco(game, 20);
		assertEquals("20", text(game, R.id.imageViewFinishCorrecte));
		assertEquals("-100", text(game, R.id.textViewPointsIncorrectes));
		// The best score stored under the expert-theme leaderboard.
		long points = Leaderboards.getBestScores().get(game.getString(R.string.leaderboard_tema_experto));
		int seconds = Integer.parseInt(text(game, R.id.textViewFinishTime));
		// As the assertions show, 20 right answers make 2000, 5 wrong cost 100, and each second on
		// the finish clock takes off 2 more. At 30 seconds that is 2000 - 100 - 60 = 1840.
		assertEquals(2000 - 100 - 2 * seconds, points);
		assertTrue(game.findViewById(R.id.textViewGamePoints).isShown());
		assertTrue(text(game, R.id.textViewGamePoints), text(game, R.id.textViewGamePoints).contains("1"));
		assertTrue(game.findViewById(R.id.textViewGlobalPoints).isShown());
		// The id of the first achievement is the text before the first ";" of the first
		// achivementsInformation entry. It must have received steps.
		String firstWordInARow = game.getResources().getStringArray(R.array.achivementsInformation)[0].split(";")[0];
		assertTrue(Achievements.getSteps().containsKey(firstWordInARow));
	}

	@Test
	public void coinsGoByTheShareOfRightAnswersUntilTheLevelIsComplete() throws Exception {
		// Pairs of right answers out of the 26 English letters and the coins paid: 21 pays 2, 16
		// pays 1, and 15 pays nothing.
		int[][] correctesCoins = { { 21, 2 }, { 16, 1 }, { 15, 0 } };
		for (int[] cas : correctesCoins) {
			GameActivity game = quickGame("EN", 1);
			int before = CoinsHelper.getCoins(game);
			playRosco(game, cas[0]);
			assertEquals(cas[0] + " of 26 right", before + cas[1], CoinsHelper.getCoins(game));
		}
		// a level already done to 100% pays one coin, for a complete rosco only
		Config.saveTEMA(start(MenuActivity.class), Config.MODE_ANIMALES);
		// The level is already complete, so 26 right pays 1 coin and 25 right pays none.
		for (int[] cas : new int[][] { { 26, 1 }, { 25, 0 } }) {
			// Started directly, so the game uses the theme saved just before.
			GameActivity game = start(GameActivity.class);
			// Level 1 of the animals theme is stored with 3000 points at 100 before play, so the
			// game sees it as done.
			game.saveGame.setLevelInformation(Config.MODE_ANIMALES, 1, 3000, 100);
			int before = CoinsHelper.getCoins(game);
			playRosco(game, cas[0]);
			assertEquals(cas[0] + " of 26 right", before + cas[1], CoinsHelper.getCoins(game));
		}
	}

	@Test
	public void pasapalabraTheTimerMoreTimeAndBuyingTheAnswer() throws Exception {
		GameActivity game = quickGame("ES", 2);
		// Pasapalabra skips A. Box 0 stops being current, box 1 becomes current, and the prompt
		// moves to B.
		click(game, R.id.buttonPasaPalabra);
		assertEquals(0, box(game, 0).getCurrentTileIndex());
		assertEquals(1, box(game, 1).getCurrentTileIndex());
		assertEquals("Empieza por la B", text(game, R.id.textViewEmpiezaPor));

		// After three seconds of looper time, the time shown must have dropped below 300.
		idleFor(3000);
		assertTrue("the time goes down", Integer.parseInt(text(game, R.id.textViewTime)) < 300);

		// The stop-time button offers more time. Confirming spends the player's one coin, leaving
		// 0, and lifts the time above 300.
		click(game, R.id.buttonPararTemps);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("the daily coin pays 50 seconds", 0, CoinsHelper.getCoins(game));
		assertTrue(Integer.parseInt(text(game, R.id.textViewTime)) > 300);

		// With no coins, confirming the change-word offer only shows the no-coins toast. The toast
		// is compared without its [coin] placeholder.
		click(game, R.id.buttonCanviarParaula);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().toString().contains(game.getString(R.string.no_coins).replace("[coin]", "").trim()));
		// After 10 coins are added, the same dialog's positive button buys the answer. The field
		// gets the word for B, at index 1, and the balance returns to 0, so the answer costs 10.
		CoinsHelper.upCoins(game, 10);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(game.gameHelper.getArrayParaules().get(1).getParaula(), game.gameHelper.editTextWriteAnswer.getText().toString());
		assertEquals(0, CoinsHelper.getCoins(game));
	}

	@Test
	public void reportingAWordAndTheSettingsButton() throws Exception {
		GameActivity game = quickGame("ES", 2);
		// Confirming the report dialog opens SendMailActivity.
		click(game, R.id.buttonReportError);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		next(game, SendMailActivity.class);

		click(game, R.id.buttonConfig);
		// Settings starts MenuConfigActivity for a result, and the game stays open behind it.
		Intent config = shadowOf(game).getNextStartedActivityForResult().intent;
		assertEquals(MenuConfigActivity.class.getName(), config.getComponent().getClassName());
		assertFalse(game.isFinishing());
	}
}
