/*
 * Covers the maker's message dialog on the menu. It does not show on the first start, and on the
 * next start the server's message shows. When there is no message file for this app, the general
 * offer to install Sudoku for 10 coins shows instead. Accepting it opens the store page. Each
 * resume then checks for the app and pays once it is installed, and only once.
 */
package com.sysalio.pasalapalabra.myOffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.sysalio.BaseTest;
import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class DialogSysalioInformationTest extends BaseTest {

	@Test
	public void theServersMessageShowsOnTheNextStart() {
		start(MenuActivity.class);
		// The first start shows no dialog.
		assertNull("not on the first start", ShadowAlertDialog.getLatestAlertDialog());

		start(MenuActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("New words every week!", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void aCoinOfferPaysOnceTheOfferedAppIsInstalled() {
		start(MenuActivity.class);
		// no message for this app: the maker's general offer shows
		new File(dataDir(), "DIALOG/" + PACKAGE + "/message.txt").delete();
		// The controller is kept so that the same menu can be paused and resumed.
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
		MenuActivity menu = controller.get();
		int coins = CoinsHelper.getCoins(menu);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Sudoku and earn 10"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().endsWith("com.sysalio.sudoku"));

		// Sudoku is not installed yet, so resuming pays nothing.
		controller.pause().resume();
		assertEquals("not installed yet", coins, CoinsHelper.getCoins(menu));
		installApp("com.sysalio.sudoku");
		controller.pause().resume();
		assertEquals(coins + 10, CoinsHelper.getCoins(menu));
		// A further resume after payment adds nothing.
		controller.pause().resume();
		assertEquals("paid once", coins + 10, CoinsHelper.getCoins(menu));
	}
}
