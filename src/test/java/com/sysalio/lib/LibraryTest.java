/*
 * Robolectric tests that each drive one library call directly: a full-screen ad that logs when
 * shown, the update dialog read from a message file, the countdown's time arithmetic, a table
 * lookup in the downloaded database, file logging, the board view's measure and draw, two language
 * codes, the merge of saved games, and the every-N-steps ad. Each test builds its own Activity and
 * uses BaseTest helpers such as idle, dataDir, context and installDataBase. Tests that point Logs
 * at a file call Logs.setIsLog in a finally block, so a failing step does not leave logging on the
 * file for later tests.
 */
package com.sysalio.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.sysalio.BaseTest;
import com.sysalio.comun.ads.FullAds;
import com.sysalio.comun.config.Config;
import com.sysalio.comun.menu.MyApplication;
import com.sysalio.lib.activity.dialog.DialogUpdate;
import com.sysalio.lib.admob.MobFoxFull;
import com.sysalio.lib.helpers.CountDownTime;
import com.sysalio.lib.helpers.Database;
import com.sysalio.lib.helpers.Idioma;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.pasalapalabra.basededades.ParamsBDD;
import com.sysalio.pasalapalabra.canvasprova.SudokuBoardView;
import com.sysalio.pasalapalabra.selectLevels.SaveGame;
import com.sysalio.stubs.StandInAds;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The library's calls that nothing in the app makes yet, each through one direct call.
 */
public class LibraryTest extends BaseTest {

	/**
	 * Gives a fresh Activity already taken through create, start and resume, so no two tests share
	 * one.
	 */
	private static Activity activity() {
		return Robolectric.setupActivity(Activity.class);
	}

	@Test
	public void mobFoxFullShowsTheAdOnceLoaded() throws Exception {
		// Set before MobFoxFull is built, because the test expects the ad that it loads to be
		// shown and logged.
		StandInAds.available = true;
		Activity activity = activity();
		// From here on Logs writes to a file, so the "Ad shown!" line can be read back after the
		// ad callbacks run.
		Logs.setIsFile(activity);
		try {
			new MobFoxFull(activity, "");
			// Runs the main-looper tasks that are pending, where the ad's load and show are
			// expected to happen.
			idle();
		} finally {
			Logs.setIsLog();
		}
		// Reads the whole log file as UTF-8. On failure, the assertion message prints the log.
		String log = new String(Files.readAllBytes(new File(Logs.getPathFile()).toPath()), "UTF-8");
		assertTrue(log, log.contains("Ad shown!"));
	}

	@Test
	public void dialogUpdateShowsTheDownloadedMessageAfterTheFirstTime() throws Exception {
		// The message file goes under the data folder, in a folder named after the package, where
		// DialogUpdate is expected to look.
		File message = new File(dataDir(), "DIALOG/" + PACKAGE + "/message.txt");
		message.getParentFile().mkdirs();
		// Fields are separated by semicolons and written as ISO-8859-1, so "à" takes one byte. The
		// dialog must show the "Update now" field.
		Files.write(message.toPath(), "3;2;0;99;com.sysalio.pasalapalabra;Update now;Actualiza;Mettez à jour".getBytes("ISO-8859-1"));
		// With FIRST_TIME false, the start does not count as the first one, and the downloaded
		// message is shown.
		Shared.saveData(context(), "FIRST_TIME", false);
		new DialogUpdate(activity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Update now", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void countDownTimeCountsTheTimeGoneAndLeft() {
		// Counts down 10000 ms in ticks of 1000 ms.
		CountDownTime time = new CountDownTime(10000, 1000);
		// Calls onTick directly with 7500 ms left, so no real timer has to run.
		time.onTick(7500);
		// Time gone is the total minus what is left: 10000 - 7500 = 2500.
		assertEquals(2500, time.tempsTranscorregut());
		assertEquals(7500, time.tempsRestant());
		// The milliseconds past whole seconds, as text: 7500 leaves 500.
		assertEquals("500", time.restantMilisegons());
	}

	@Test
	public void databaseTellsWhetherATableExists() throws Exception {
		installDataBase("ES", 2);
		Activity activity = activity();
		// The downloaded ES database holds a "paraules" table and no "jugadors" table.
		assertTrue(Database.isTableExists(activity, new TestHelper(activity), "paraules"));
		assertFalse(Database.isTableExists(activity, new TestHelper(activity), "jugadors"));
	}

	/** Opens the downloaded database where the app keeps it. */
	private static class TestHelper extends android.database.sqlite.SQLiteOpenHelper {
		/**
		 * Opens the file "ES.rar" in the app's database folder at version 1. The empty onCreate
		 * and onUpgrade create and change no tables, so the check sees only what the download
		 * wrote.
		 */
		TestHelper(Activity activity) {
			super(activity, ParamsBDD.getPath(activity) + "ES.rar", null, 1);
		}

		public void onCreate(android.database.sqlite.SQLiteDatabase db) {
		}

		public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int o, int n) {
		}
	}

	@Test
	public void logsGoToAFileWhenAsked() throws Exception {
		Activity activity = activity();
		// Switched to the file before logging, so "hola" is written there.
		Logs.setIsFile(activity);
		try {
			Logs.info("hola");
		} finally {
			Logs.setIsLog();
		}
		String log = new String(Files.readAllBytes(new File(Logs.getPathFile()).toPath()), "UTF-8");
		// trim drops the trailing line end, so "hola" must be the last thing written to the file.
		assertTrue(log, log.trim().endsWith("hola"));
	}

	@Test
	public void sudokuBoardViewMeasuresAndDrawsInTheSpaceItIsGiven() {
		SudokuBoardView board = new SudokuBoardView(activity());
		// The width is exactly 300 and the height at most 500. The view comes out square, 300 by
		// 300.
		board.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
		assertEquals(300, board.getMeasuredWidth());
		assertEquals(300, board.getMeasuredHeight());

		board.layout(0, 0, 300, 300);
		// This Canvas draws nothing. It records the top-left corner of each drawBitmap call, one
		// per letter box.
		final List<PointF> boxes = new ArrayList<PointF>();
		board.draw(new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				boxes.add(new PointF(left, top));
			}
		});
		// One bitmap for each letter of the rosco.
		assertEquals(Config.getNumLletres(), boxes.size());
		for (PointF box : boxes) {
			// Each box is taken to be 45 px square, and it must lie wholly inside the 300 by 300
			// view.
			assertTrue(box.toString(), box.x >= 0 && box.x + 45 <= 300 && box.y >= 0 && box.y + 45 <= 300);
		}
	}

	@Test
	public void idiomaKnowsRussianAndHungarian() {
		// Converts between the Idioma constants and their two-letter codes, in both directions.
		assertEquals("ru", Idioma.getStringLanguage(Idioma.RUSS));
		assertEquals("hu", Idioma.getStringLanguage(Idioma.HUNGAR));
		assertEquals(Idioma.RUSS, Idioma.getIntegerLanguage("ru"));
		assertEquals(Idioma.HUNGAR, Idioma.getIntegerLanguage("hu"));
	}

	@Test
	public void saveGameUnionKeepsTheBestOfBoth() {
		Activity activity = activity();
		SaveGame mine = new SaveGame(activity);
		mine.setLevelInformation(1, 1, 900, 80);
		mine.setLevelInformation(1, 2, 100, 20);
		SaveGame other = new SaveGame(activity);
		other.setLevelInformation(1, 1, 500, 90);
		other.setLevelInformation(1, 2, 700, 60);
		// For each level the union keeps the higher points. Level 1 keeps 900 over 500, and level
		// 2 takes 700 from other over 100.
		SaveGame union = mine.unionWith(other);
		assertEquals(900, union.getLevelPoints(1, 1));
		assertEquals(700, union.getLevelPoints(1, 2));
	}

	@Test
	public void fullAdsShowsEveryNSteps() {
		Activity activity = activity();
		FullAds fullAds = MyApplication.getFullAd(activity, true, "");
		idle();
		// canShow is reset to false before each step, so each entry records only whether that step
		// set it.
		boolean[] shown = new boolean[4];
		for (int i = 0; i < shown.length; i++) {
			fullAds.canShow = false;
			fullAds.showFullAdSteps(3);
			shown[i] = fullAds.canShow;
			// Lets work posted by the step finish before the next step starts.
			idle();
		}
		// With a step count of 3, the first three calls leave canShow false and the fourth sets
		// it.
		assertFalse(shown[0]);
		assertFalse(shown[1]);
		assertFalse(shown[2]);
		assertTrue(shown[3]);
	}
}
