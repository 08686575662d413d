/*
 * Opens item 2 of the side drawer. It checks that the more-games screen fills its list from the
 * test server with at least two games, that Sudoku is first, and that tapping Sudoku starts an
 * activity whose data ends with its package.
 */
package com.sysalio.lib.activity.moregames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.BaseTest;
import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.pasalapalabra.R;

import org.junit.Test;

public class MoreGamesActivityTest extends BaseTest {

	@Test
	public void theSideMenuShowsTheMakersGamesFromTheServer() throws Exception {
		MenuActivity menu = start(MenuActivity.class);
		click(menu, R.id.buttonMenu);
		ListView drawer = (ListView) menu.findViewById(R.id.listViewDrawer);
		drawer.performItemClick(null, 2, 0);
		MoreGamesActivity games = next(menu, MoreGamesActivity.class);

		final ListView list = (ListView) games.findViewById(R.id.listViewMoreGames);
		// The adapter is set only when the server's answer arrives, so the test waits for it
		// instead of checking at once.
		waitFor(() -> list.getAdapter() != null);
		assertTrue(list.getAdapter().getCount() >= 2);
		// Builds the first row's view from the adapter directly, rather than relying on rows laid
		// out in the list.
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.textViewNameMoreGames);
		assertEquals("Sudoku", name.getText().toString());
		list.performItemClick(null, 0, 0);
		assertTrue(shadowOf(games).getNextStartedActivity().getDataString().endsWith("com.sysalio.sudoku"));
	}
}
