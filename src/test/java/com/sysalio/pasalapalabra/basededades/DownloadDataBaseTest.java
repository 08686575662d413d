/*
 * Covers downloading a language database from the menu. A mode button pressed with no database
 * installed opens the language dialog. Choosing position 1 downloads Spanish, keeps it as ES.rar
 * with no ES.zip in the folder, sets the language, shows the letter mode and opens the theme
 * screen. Choosing position 2, a language the test server does not have, shows the need-internet
 * toast, writes no FR.rar and starts no activity.
 */
package com.sysalio.pasalapalabra.basededades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.sysalio.BaseTest;
import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.selectLevels.SelectTemaActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DownloadDataBaseTest extends BaseTest {

	@Test
	public void aModeButtonWithoutDatabaseDownloadsSpanishAndOpensTheMode() throws Exception {
		MenuActivity menu = start(MenuActivity.class);
		click(menu, R.id.buttonNumbersNivellsMedium);
		chooseLanguage(1);

		assertTrue(new File(dataDir(), "databases/ES.rar").exists());
		assertFalse(new File(dataDir(), "databases/ES.zip").exists());
		assertTrue(menu.findViewById(R.id.buttonLetraALetra).isShown());
		assertEquals("Español", ParamsBDD.getStringLanguage(menu));
		next(menu, SelectTemaActivity.class);
	}

	@Test
	public void aLanguageTheServerLacksAsksForInternetAndInstallsNothing() throws Exception {
		MenuActivity menu = start(MenuActivity.class);
		// The flag opens the same language dialog.
		click(menu, R.id.imageViewFlag);
		chooseLanguage(2);

		assertEquals(menu.getString(R.string.need_internet), ShadowToast.getTextOfLatestToast());
		assertFalse(new File(dataDir(), "databases/FR.rar").exists());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	private void chooseLanguage(int position) throws Exception {
		DialogSelectLanguage dialog = (DialogSelectLanguage) ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.listViewLanguage);
		// Passes the row that the adapter builds for that position, so a listener that reads the
		// clicked view gets one.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		// Lets the download and what follows it run before the checks.
		idle();
	}
}
