/*
 * Unit checks of Paraula. Answers match ignoring case, accents and surrounding spaces, and "/"
 * separates accepted alternatives, the first being the main word. ñ stays distinct from n. The
 * letter prompt reads "starts with" when the word begins with the letter and "contains" when it
 * does not.
 */
package com.sysalio.pasalapalabra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sysalio.BaseTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ParaulaTest extends BaseTest {

	@Test
	public void anAnswerMatchesIgnoringCaseAccentsAndSpacesAndAnyAlternative() {
		Paraula paraula = new Paraula("O", "ordenador/computadora", "Máquina que procesa datos");
		assertTrue(paraula.esCorrect(" Ordenador "));
		assertTrue(paraula.esCorrect("COMPUTADORA"));
		assertFalse(paraula.esCorrect("ordenadora"));
		assertEquals("ordenador", paraula.getParaula());
		// getParaulaUnica returns the alternative that the answer matches, as it is stored. When
		// none matches, it returns the first alternative.
		assertEquals("computadora", paraula.getParaulaUnica("Computadora"));
		assertEquals("ordenador", paraula.getParaulaUnica("tableta"));

		assertTrue(new Paraula("A", "árbol", "").esCorrect("arbol"));
		assertFalse("ñ is a letter of its own", new Paraula("Ñ", "ñu", "").esCorrect("nu"));
	}

	@Test
	public void theLetterIsWhereTheWordStartsOrInsideIt() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		assertEquals(activity.getString(R.string.empieza_por) + " A", new Paraula("A", "Águila", "").getStringLetra(activity));
		// "taxi" does not start with X, so the prompt uses the contains string.
		assertEquals(activity.getString(R.string.contiene) + " X", new Paraula("X", "taxi", "").getStringLetra(activity));
	}
}
