/*
 * Starts MenuActivity on a freshly wiped install and checks several things: what the menu shows,
 * the drawer, the banner, the daily coin reward and the rate prompt. Each start builds a new
 * MenuActivity over the same saved data, so values written with Shared between starts act like the
 * passing of days.
 */
package com.sysalio.comun.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.sysalio.BaseTest;
import com.sysalio.lib.activity.moregames.MoreGamesActivity;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.pasalapalabra.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuActivityTest extends BaseTest {

	@Test
	public void theMenuShowsCoinsModesSideMenuAndBanner() {
		MenuActivity menu = start(MenuActivity.class);

		// A fresh install shows 1 coin, and the daily reward test counts up from this total.
		assertEquals("1", coins(menu));
		assertTrue(menu.findViewById(R.id.imageViewFlag).isShown());
		assertTrue(menu.findViewById(R.id.buttonNumbersNivellsMedium).isShown());
		assertTrue(menu.findViewById(R.id.buttonNumbersNivellsEasy).isShown());
		assertTrue(menu.findViewById(R.id.buttonDuelo).isShown());
		assertFalse("letra a letra waits for a database", menu.findViewById(R.id.buttonLetraALetra).isShown());

		click(menu, R.id.buttonMenu);
		ListView drawer = (ListView) menu.findViewById(R.id.listViewDrawer);
		assertTrue(drawer.isShown());
		assertEquals(5, drawer.getAdapter().getCount());

		// no ad network fills: AdMob -> MobFox -> InMobi -> Sysalio's own banner, which opens the maker's games
		ViewGroup ad = (ViewGroup) menu.findViewById(R.id.ad);
		// Exactly one child means only the last banner in the chain is left in the layout.
		assertEquals(1, ad.getChildCount());
		View banner = ad.getChildAt(0);
		assertEquals(menu.getString(R.string.more_games), ((Button) banner).getText().toString());
		banner.performClick();
		assertEquals(MoreGamesActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withADatabaseLetraALetraShows() throws Exception {
		installDataBase("EN", 1);
		MenuActivity menu = start(MenuActivity.class);
		assertTrue(menu.findViewById(R.id.buttonLetraALetra).isShown());
	}

	@Test
	public void dailyCoinsGrowOnFollowingDaysUpToFiveAndRestartAfterAGap() {
		start(MenuActivity.class);
		String[] expected = { "3", "6", "10", "15", "20" };
		for (String total : expected) {
			// Dating the last reward yesterday makes each start count as the next consecutive day
			// without moving the clock. From 1, the totals rise by 2, 3, 4, 5 and then 5 again, so
			// the daily gift stops growing at 5.
			Shared.saveData(context(), "DAYLY_REWARD", day(-1));
			assertEquals(total, coins(start(MenuActivity.class)));
		}
		assertEquals("same day: nothing more", "20", coins(start(MenuActivity.class)));

		// A last reward three days back breaks the run of days, so the gift drops to 1 again: 20
		// becomes 21.
		Shared.saveData(context(), "DAYLY_REWARD", day(-3));
		assertEquals("21", coins(start(MenuActivity.class)));
	}

	@Test
	public void theRatePromptComesAfterEnoughLaunches() {
		SharedPreferences rate = context().getSharedPreferences("rateapp", 0);
		// The first launch is dated three days back and the launch count is set to 8 before the
		// menu starts.
		rate.edit().putLong("date_first_launch", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L).putInt("launch_count", 8).commit();
		start(MenuActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The first start shows no prompt; once the DIALOG entry is removed from the data folder,
		// the next start shows it.
		delete(new java.io.File(dataDir(), "DIALOG"));

		start(MenuActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context().getString(R.string.app_rate), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		// After the neutral button, the stored launch_count reads 5.
		assertEquals("later: five more launches", 5, rate.getInt("launch_count", 0));
	}

	private static String day(int days) {
		// Gives the yyyy-MM-dd date a number of days from now; -1 gives yesterday.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + days * 24 * 3600 * 1000L));
	}

	private static String coins(MenuActivity menu) {
		return ((Button) menu.findViewById(R.id.nCoins)).getText().toString();
	}
}
