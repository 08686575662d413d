/*
 * Plays the duel mode in Spanish. The theme list holds 15 themes, and the first is opened. Two
 * wrong answers are then given, and each turns one life button red. After the first the game goes
 * on; after the second, and a short wait, the finish bar shows in place of the game bar.
 */
package com.sysalio.pasalapalabra.duelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.sysalio.BaseTest;
import com.sysalio.pasalapalabra.R;

import org.junit.Test;

public class GameActivityDueloTest extends BaseTest {

	@Test
	public void aWrongAnswerCostsALifeAndTwoEndTheDuel() throws Exception {
		SelectTemaDueloActivity temes = openMode("ES", 2, R.id.buttonDuelo, SelectTemaDueloActivity.class);
		ListView list = (ListView) temes.findViewById(R.id.listViewTemes);
		assertEquals(15, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		GameActivityDuelo game = next(temes, GameActivityDuelo.class);

		answerWrong(game);
		// getCreatedFromResId gives the drawable that the background was loaded from.
		assertEquals(R.drawable.ic_boto_vermell, shadowOf(game.findViewById(R.id.bVida1).getBackground()).getCreatedFromResId());
		assertFalse(game.findViewById(R.id.barraFinish).isShown());

		answerWrong(game);
		assertEquals(R.drawable.ic_boto_vermell, shadowOf(game.findViewById(R.id.bVida2).getBackground()).getCreatedFromResId());
		// Gives the end of the duel 1600 ms to show.
		idleFor(1600);
		assertTrue(game.findViewById(R.id.barraFinish).isShown());
		assertFalse(game.findViewById(R.id.barraGame).isShown());
	}

	private static void answerWrong(GameActivityDuelo game) {
		// "no" is taken as the wrong answer.
		game.gameHelper.editTextWriteAnswer.setText("no");
		click(game, R.id.buttonConfirmar);
		// Lets the verdict and the move to the next word run.
		idleFor(1000);
	}
}
