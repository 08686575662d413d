/*
 * Opens the menu's side drawer and clicks its items by position: 0 shares the store link, 1 opens
 * the feedback mail screen, 3 requests the offer wall, and 4 shows the about dialog with the
 * version. Everything happens in one test, in that order. The drawer is opened again through
 * buttonMenu before item 1.
 */
package com.sysalio.lib.activity.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.AdService;
import com.sysalio.BaseTest;
import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.lib.activity.SendMailActivity;
import com.sysalio.pasalapalabra.R;

import org.junit.Test;

public class DrawerOptionsTest extends BaseTest {

	@Test
	public void theSideMenuSharesSendsFeedbackOpensTheOfferWallAndTheAbout() {
		MenuActivity menu = start(MenuActivity.class);
		// The drawer has to be opened through buttonMenu before its list is used.
		click(menu, R.id.buttonMenu);
		ListView drawer = (ListView) menu.findViewById(R.id.listViewDrawer);

		drawer.performItemClick(null, 0, 0);
		Intent share = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text must end with the store's details link for this package.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));

		click(menu, R.id.buttonMenu);
		drawer.performItemClick(null, 1, 0);
		SendMailActivity mail = next(menu, SendMailActivity.class);
		((EditText) mail.findViewById(R.id.editTextMail)).setText("La Z de hoy no tiene Z");
		click(mail, R.id.buttonSend);
		// Sending starts an ACTION_SENDTO intent with a mailto: address, carrying the typed text.
		Intent send = shadowOf(mail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, send.getAction());
		assertTrue(send.getDataString().startsWith("mailto:"));
		assertEquals("La Z de hoy no tiene Z", send.getStringExtra(Intent.EXTRA_TEXT));

		// The count is taken before the click, so the test can check that the click adds exactly
		// one request.
		int offerWalls = AdService.getOfferWallRequests();
		drawer.performItemClick(null, 3, 0);
		assertEquals(offerWalls + 1, AdService.getOfferWallRequests());

		drawer.performItemClick(null, 4, 0);
		// Lets the fragment transaction run before the dialog is looked up by its tag.
		idle();
		DialogFragment about = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("DialogAbout");
		TextView version = (TextView) about.getDialog().findViewById(android.R.id.text1);
		// The version string followed by the version name, 1.0.
		assertEquals(menu.getString(R.string.version) + " 1.0", version.getText().toString());
	}
}
