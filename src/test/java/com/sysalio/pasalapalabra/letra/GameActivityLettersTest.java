/*
 * Plays the letter-pair mode in Spanish. The list has one row per pair, the first reading "A - C",
 * and the second pair starts closed. Five words of the first pair are answered right, each hint
 * matching its word's length and containing both letters, and the points reach 5. Once time runs
 * out, the player has 1 + 10 coins, pair 0 has 5 points saved and pair 1 is open.
 */
package com.sysalio.pasalapalabra.letra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.BaseTest;
import com.sysalio.pasalapalabra.Paraula;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.basededades.SelectsBDD;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;

import org.junit.Test;

public class GameActivityLettersTest extends BaseTest {

	@Test
	public void fiveWordsWithTheLetterPairPayAndOpenTheNextPair() throws Exception {
		SelectTemaLetraActivity pairs = openMode("ES", 2, R.id.buttonLetraALetra, SelectTemaLetraActivity.class);
		ListView list = (ListView) pairs.findViewById(R.id.listViewTemes);
		assertEquals(SelectsBDD.getTemesLenghtLetraStatic(), list.getAdapter().getCount());
		assertEquals("A - C", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.buttonSelectLevel)).getText().toString());
		assertFalse(SaveGameLetra.isTemaOpen(pairs, 1));
		list.performItemClick(null, 0, 0);
		GameActivityLetters game = next(pairs, GameActivityLetters.class);

		for (int i = 0; i < 5; i++) {
			// the four boxes of length 4, then of length 5
			Paraula paraula = SelectsBDD.fillParaula(game, 0, 4 + i / 4, i % 4);
			// The hint for box i % 4 is in textViewOpcio1 to textViewOpcio4.
			String pista = ((TextView) game.findViewById(i % 4 == 0 ? R.id.textViewOpcio1 : i % 4 == 1 ? R.id.textViewOpcio2
					: i % 4 == 2 ? R.id.textViewOpcio3 : R.id.textViewOpcio4)).getText().toString();
			assertEquals(paraula.getParaula().length(), pista.length());
			assertTrue(pista, Paraula.clear(pista).contains("a") && Paraula.clear(pista).contains("c"));
			game.gameHelper.editTextWriteAnswer.setText(paraula.getParaula());
			click(game, R.id.buttonConfirmar);
			// Lets the next box come up before the next answer.
			idleFor(600);
		}
		assertEquals("5", ((TextView) game.findViewById(R.id.textViewPoints2)).getText().toString());

		// the two and a half minutes run out
		idleFor(2500);
		// onFinish is called by hand to end the timer at once.
		game.time.onFinish();
		idleFor(2000);
		assertTrue("time is up", game.findViewById(R.id.barraFinish).isShown());
		// The starting coin plus 10 paid for the pair.
		assertEquals(1 + 10, CoinsHelper.getCoins(game));
		assertEquals(5, SaveGameLetra.getPoints(game, 0));
		assertTrue(SaveGameLetra.isTemaOpen(game, 1));
	}
}
