/*
 * Covers the earn-coins screen, opened from the menu's coin counter, which shows the balance of 1.
 * With an ad available, watching the video raises it to 4 and hides the video option. Started with
 * no ad, the option stays hidden and the offers button shows.
 */
package com.sysalio.pasalapalabra.earnCoins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sysalio.BaseTest;
import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.pasalapalabra.R;
import com.sysalio.stubs.StandInAds;

import org.junit.Test;

public class EarnCoinsActivityTest extends BaseTest {

	@Test
	public void aVideoSeenToItsEndPaysItsCoins() {
		MenuActivity menu = start(MenuActivity.class);
		click(menu, R.id.nCoins);
		// Set after the menu starts but before the screen opens, so the screen finds a video.
		StandInAds.available = true;
		EarnCoinsActivity earnCoins = next(menu, EarnCoinsActivity.class);
		assertEquals("1", ((TextView) earnCoins.findViewById(R.id.nCoins)).getText().toString());

		click(earnCoins, R.id.buttonSeeVideo);
		assertEquals("4", ((TextView) earnCoins.findViewById(R.id.nCoins)).getText().toString());
		assertFalse(earnCoins.findViewById(R.id.layoutSeeVideo).isShown());
	}

	@Test
	public void withNoVideoTheButtonStaysHidden() {
		EarnCoinsActivity earnCoins = start(EarnCoinsActivity.class);
		assertFalse(earnCoins.findViewById(R.id.layoutSeeVideo).isShown());
		assertTrue(earnCoins.findViewById(R.id.buttonMyOffers).isShown());
	}
}
