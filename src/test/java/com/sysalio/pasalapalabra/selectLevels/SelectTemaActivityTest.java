/*
 * Tests theme and level selection and the saved progress behind it. The first test finds only the
 * first Spanish theme and its first level open, then plays a complete rosco. It checks the score,
 * coins and saved percentage, then checks that reused list rows show each level's own state. The
 * second test drives SaveGame directly to check which results open the next theme and that only
 * better results are kept and persisted.
 */
package com.sysalio.pasalapalabra.selectLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.BaseTest;
import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.pasalapalabra.GameActivity;
import com.sysalio.pasalapalabra.GameActivityTest;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;

import org.junit.Test;

public class SelectTemaActivityTest extends BaseTest {

	@Test
	public void aLevelPlayedToItsEndScoresPaysSavesAndOpensTheNextLevel() throws Exception {
		SelectTemaActivity temes = openMode("ES", 2, R.id.buttonNumbersNivellsMedium, SelectTemaActivity.class);
		ListView list = (ListView) temes.findViewById(R.id.listViewTemes);
		assertEquals("the Spanish themes", 15, list.getAdapter().getCount());

		clickItem(list, 1);
		// Clicking a closed theme leaves the theme adapter in place instead of switching to the
		// level list.
		assertTrue("the second theme is closed", list.getAdapter() instanceof AdapterTemes);
		clickItem(list, 0);
		assertEquals("the levels of the theme", 6, list.getAdapter().getCount());
		clickItem(list, 1);
		// A closed level starts no activity, so the next started intent is null.
		assertNull("the second level is closed", shadowOf(temes).getNextStartedActivity());
		clickItem(list, 0);
		GameActivity game = next(temes, GameActivity.class);

		GameActivityTest.playRosco(game, 25);
		assertEquals("the bonus of a complete rosco", "1000", ((TextView) game.findViewById(R.id.textViewPointsComplet)).getText().toString());
		assertEquals("+5", ((TextView) game.findViewById(R.id.coinsFinish)).getText().toString());
		// The expected total is the five coins shown on the finish screen added to one coin held
		// before the game.
		assertEquals(1 + 5, CoinsHelper.getCoins(game));
		SaveGame saveGame = new SaveGame(game);
		// Theme 1, level 1: a complete rosco records 100 percent and opens level 2 of the same
		// theme.
		assertEquals(100, saveGame.getLevelTantxCent(1, 1));
		assertTrue(saveGame.isLevelOpen(1, 2));

		click(game, R.id.buttonContinuar);
		temes = next(game, SelectTemaActivity.class);
		list = (ListView) temes.findViewById(R.id.listViewTemes);
		clickItem(list, 0);
		View level1 = list.getAdapter().getView(0, null, list);
		TextView tantXCent = (TextView) level1.findViewById(R.id.textViewTantXCent);
		assertEquals("100%", tantXCent.getText().toString());
		// the row, scrolled off, shows another level
		list.getAdapter().getView(1, level1, list);
		assertEquals("level 2 has no score yet", "", tantXCent.getText().toString());
		// Going back to level 1 first makes the next check show that binding a closed level clears
		// text left by an open, scored one.
		list.getAdapter().getView(0, level1, list);
		list.getAdapter().getView(2, level1, list);
		assertEquals("level 3 is closed", "", tantXCent.getText().toString());
		assertNotEquals(Color.WHITE, ((TextView) level1.findViewById(R.id.textViewLevel)).getCurrentTextColor());
		clickItem(list, 1);
		next(temes, GameActivity.class);
	}

	@Test
	public void aThemeOpensWhenEveryLevelOfThePreviousOneIsHalfDone() {
		MenuActivity menu = start(MenuActivity.class);
		SaveGame saveGame = new SaveGame(menu);
		for (int level = 1; level <= 5; level++) {
			// Levels 1 to 5 of theme 1 are at 50 percent; level 6 has no result yet, so theme 2
			// stays closed.
			saveGame.setLevelInformation(1, level, 1000, 50);
		}
		assertFalse(saveGame.isTemaOpen(2));
		// At 49 percent (and 900 points) on level 6, theme 2 stays closed; the 50 percent result
		// below opens it.
		saveGame.setLevelInformation(1, 6, 900, 49);
		assertFalse(saveGame.isTemaOpen(2));
		saveGame.setLevelInformation(1, 6, 1000, 50);
		assertTrue(saveGame.isTemaOpen(2));

		// A worse result for level 1 must not overwrite its stored 50 percent.
		saveGame.setLevelInformation(1, 1, 10, 20);
		assertEquals("a worse result does not replace the best one", 50, saveGame.getLevelTantxCent(1, 1));
		// A new SaveGame built after save() still reads the value, so this checks that the value
		// was written out and not only kept in this instance.
		saveGame.save();
		assertEquals(50, new SaveGame(menu).getLevelTantxCent(1, 6));
	}

	/**
	 * Clicks the row view built for that position, then idles so work queued by the click finishes
	 * before the caller checks the result.
	 */
	private static void clickItem(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		idle();
	}
}
