package com.sysalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.sysalio.lib.helpers.Shared;
import com.sysalio.server.SysalioServer;
import com.sysalio.stubs.StandInAds;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * What every test of the app shares: a clean install, the stand-in server, the sample databases.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseTest {
	public static final String PACKAGE = "com.sysalio.pasalapalabra";
	protected static final File SERVER_FILES = new File("stubs/server/files");

	protected SysalioServer server;

	@Before
	public void cleanInstall() throws Exception {
		// Each test starts from an empty data folder, as after a new install.
		delete(dataDir());
		StandInAds.available = false;
		server = SysalioServer.start(SERVER_FILES);
		// AsyncTasks run at once on the calling thread, so their result is there when the call
		// returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// frames follow the clock: the game timers tick every millisecond and redraw at each tick
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(java.time.Duration.ZERO);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** The app's own data folder: Environment.getDataDirectory()/data/<package> */
	protected static File dataDir() {
		return new File(System.getenv("ANDROID_DATA"), "data/" + PACKAGE);
	}

	/** Puts a sample database where a download leaves it, and chooses its language (1 EN, 2 ES). */
	protected static void installDataBase(String lang, int language) throws Exception {
		File databases = new File(dataDir(), "databases");
		databases.mkdirs();
		com.sysalio.lib.java.File zip = new com.sysalio.lib.java.File(databases.getPath(), lang + ".zip");
		// Files.copy refuses an existing target, so each language is installed at most once per
		// test. The zip is unpacked beside itself and then deleted, leaving only its contents.
		java.nio.file.Files.copy(new File(SERVER_FILES, "APPS/BDD/Pasapalabra/" + lang + ".zip").toPath(), zip.toPath());
		zip.unZip();
		zip.delete();
		Shared.saveData(context(), "LANGUAGE_BD", language);
	}

	/** With the sample database of the language installed and the sound off, a mode button of the menu opens its screen. */
	protected static <T extends Activity> T openMode(String lang, int language, int button, Class<T> screen) throws Exception {
		installDataBase(lang, language);
		Shared.saveData(context(), "SO", false);
		com.sysalio.comun.menu.MenuActivity menu = start(com.sysalio.comun.menu.MenuActivity.class);
		click(menu, button);
		return next(menu, screen);
	}

	protected static <T extends Activity> T start(Class<T> activity) {
		return start(activity, new Intent(context(), activity));
	}

	protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
		// Fifty one-millisecond steps let the first frames and the work posted during setup run.
		idleFor(50);
		return controller.get();
	}

	/** Starts the activity the given one has just started, checking it is the expected one. */
	protected static <T extends Activity> T next(Activity from, Class<T> expected) {
		// Null when nothing was started, which fails the test here.
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
		return start(expected, intent);
	}

	/** Runs what is due; a few milliseconds pass, so that pending frames are drawn. */
	protected static void idle() {
		idleFor(5);
	}

	/** Lets the time pass a millisecond at a time: each step draws the pending frame, which lets the queue go on. */
	protected static void idleFor(long millis) {
		// idleFor(50) makes 50 steps. One longer step would draw only one frame.
		for (long t = 0; t < millis; t++) {
			ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		}
	}

	/** Runs the main looper until a background thread has done its part. */
	protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Gives up to 200 rounds of a 25 ms sleep plus 5 ms of looper time. That is at least 5 s
		// of real time for the background thread.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle();
		}
		org.junit.Assert.assertTrue("timed out", done.getAsBoolean());
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		// Clicking a hidden view fails, so a test can't do what a user couldn't.
		org.junit.Assert.assertTrue("not shown: " + activity.getResources().getResourceEntryName(id), view.isShown());
		view.performClick();
		idle();
	}

	protected static void installApp(String pakage) {
		PackageInfo info = new PackageInfo();
		info.packageName = pakage;
		// Makes the package look installed to code that asks the package manager.
		shadowOf(context().getPackageManager()).installPackage(info);
	}

	protected static void delete(File file) {
		// listFiles is null for a plain file or a missing path, which ends the recursion. A
		// missing file is ignored.
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				delete(f);
			}
		}
		file.delete();
	}
}
