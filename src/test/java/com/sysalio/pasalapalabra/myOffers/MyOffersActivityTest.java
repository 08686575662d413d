/*
 * Opens the offers screen from the earn-coins screen against the test server and checks the two
 * listed offers. It then checks that installing an offered app pays its 10 coins once and drops
 * that offer from the list. Last, it installs the next offer while the server is stopped and
 * checks that a click still opens that offer's package.
 */
package com.sysalio.pasalapalabra.myOffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.BaseTest;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;
import com.sysalio.pasalapalabra.earnCoins.EarnCoinsActivity;
import com.sysalio.server.SysalioServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyOffersActivityTest extends BaseTest {

	@Test
	public void theOffersListShowsTheServersOffersAndAnInstalledOnePays() throws Exception {
		EarnCoinsActivity earnCoins = start(EarnCoinsActivity.class);
		click(earnCoins, R.id.buttonMyOffers);
		// The activity is built from the intent that the button click started, so it gets whatever
		// the earn-coins screen put in that intent.
		ActivityController<MyOffersActivity> controller = Robolectric.buildActivity(MyOffersActivity.class, shadowOf(earnCoins).getNextStartedActivity()).setup();
		MyOffersActivity offers = controller.get();
		final ListView list = (ListView) offers.findViewById(R.id.listViewOffers);
		// The adapter appears asynchronously once the offers arrive; waiting avoids reading a null
		// adapter.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Sudoku", ((TextView) row.findViewById(R.id.textViewNameMoreGames)).getText().toString());
		assertEquals("10", ((TextView) row.findViewById(R.id.imageViewDown)).getText().toString());

		list.performItemClick(row, 0, 0);
		assertTrue(shadowOf(offers).getNextStartedActivity().getDataString().endsWith("com.sysalio.sudoku"));
		installApp("com.sysalio.sudoku");
		// In this test, coins change only after a pause/resume cycle; the second cycle shows the
		// same install is not credited twice.
		controller.pause().resume();
		assertEquals(10, CoinsHelper.getCoins(offers));
		controller.pause().resume();
		assertEquals("paid once", 10, CoinsHelper.getCoins(offers));
		waitFor(() -> list.getAdapter().getCount() == 1);

		// the next offer pays while the network is down: the list shown is still the one clicked
		row = list.getAdapter().getView(0, null, list);
		list.performItemClick(row, 0, 0);
		shadowOf(offers).getNextStartedActivity();
		installApp("com.sysalio.mahjong");
		server.stop();
		controller.pause().resume();
		// This click reuses the row taken before the install while the server is down; the server
		// is restarted before asserting so the shared server field points at a running one again.
		list.performItemClick(row, 0, 0);
		server = SysalioServer.start(SERVER_FILES);
		assertTrue(shadowOf(offers).getNextStartedActivity().getDataString().endsWith("com.sysalio.mahjong"));
	}
}
