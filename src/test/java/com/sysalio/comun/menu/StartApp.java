/*
 * Lets a person drive the app from a terminal. main starts the server from stubs/server/files,
 * runs the single test method through JUnitCore so that Robolectric provides Android, and exits
 * with the number of failures. run keeps a stack of ActivityControllers whose top entry is the
 * screen shown. Each turn applies one typed command, lets 500 ms pass while following started and
 * finished activities, then prints the screen, any open dialog and any new toast. Input ends on
 * end of file or "quit".
 */
package com.sysalio.comun.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.server.SysalioServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a user does: MenuActivity in Robolectric, with the stand-in server, and prints
 * what the screen shows. Then reads commands: "click <id>", "item <n>", "type <text>",
 * "yes" / "no" / "neutral" (the open dialog's buttons), "back", "wait <seconds>", "quit".
 * Run it with: ./start
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	/**
	 * Used as a stack: push puts a started activity on top, and peek gives the one that commands
	 * and printing act on.
	 */
	private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<ActivityController<? extends Activity>>();
	/**
	 * The dialog that dialogShown last found showing, or null; the yes, no and neutral commands
	 * use the value left by the previous print.
	 */
	private Dialog shownDialog;
	/**
	 * The toast text already printed, compared by reference so that one toast is printed once.
	 */
	private CharSequence shownToast;

	public static void main(String[] args) throws Exception {
		SysalioServer server = SysalioServer.start(new File("stubs/server/files"));
		org.junit.runner.Result result = JUnitCore.runClasses(StartApp.class);
		server.stop();
		for (org.junit.runner.notification.Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// The exit status is the failure count, so a session that ends normally exits with 0.
		System.exit(result.getFailureCount());
	}

	@Test
	public void run() throws Exception {
		// Frames are drawn as the looper clock moves, matching the setup the other Robolectric
		// tests use.
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(java.time.Duration.ZERO);
		activities.push(Robolectric.buildActivity(MenuActivity.class).setup());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Starting with an empty line makes the first turn only settle and print the opening menu.
		String line = "";
		do {
			try {
				command(line.trim());
			} catch (RuntimeException e) {
				// A failing command is printed and the session goes on; for example, an unknown id
				// leaves view null in the click branch.
				System.out.println("! " + e);
			}
			settle(500);
			print();
			System.out.print("> ");
			System.out.flush();
		} while ((line = in.readLine()) != null && !line.trim().equals("quit"));
	}

	private void command(String line) {
		// Splits off the first word: "click buttonMenu" gives word "click" and rest "buttonMenu",
		// while a line with no space is all word and an empty rest.
		String word = line.contains(" ") ? line.substring(0, line.indexOf(' ')) : line;
		String rest = line.substring(word.length()).trim();
		Activity activity = activities.peek().get();
		if (word.equals("click")) {
			// While a dialog is showing, ids are looked up in its window, not in the screen behind
			// it.
			View root = dialogShown() ? shownDialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
			View view = root.findViewById(activity.getResources().getIdentifier(rest, "id", activity.getPackageName()));
			if (view == null) {
				// Ids not found among the app's resources are tried among Android's own, such as
				// button1 in a dialog.
				view = root.findViewById(activity.getResources().getIdentifier(rest, "id", "android"));
			}
			view.performClick();
		} else if (word.equals("item")) {
			ListView list = findList(dialogShown() ? shownDialog.getWindow().getDecorView() : activity.getWindow().getDecorView());
			int position = Integer.parseInt(rest);
			// The item view is built fresh from the adapter to pass as the clicked view.
			list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
		} else if (word.equals("type")) {
			findEdit(activity.getWindow().getDecorView()).setText(rest);
		} else if (word.equals("yes") || word.equals("no") || word.equals("neutral")) {
			int button = word.equals("yes") ? AlertDialog.BUTTON_POSITIVE : word.equals("no") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
			((AlertDialog) shownDialog).getButton(button).performClick();
		} else if (word.equals("back")) {
			activity.onBackPressed();
		} else if (word.equals("wait")) {
			// "wait 3" lets 3000 ms pass.
			settle(1000 * Long.parseLong(rest));
		} else if (!word.equals("")) {
			System.out.println("? click <id> | item <n> | type <text> | yes | no | neutral | back | wait <seconds> | quit");
		}
	}

	/** Lets the time pass, follows the activities started and finished, answers the speech check. */
	private void settle(long millis) throws RuntimeException {
		// Time goes in steps of 100 ms, so 500 ms gives five steps. The real 10 ms sleep in each
		// step gives background threads a chance to run.
		for (long t = 0; t < millis; t += 100) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(10);
				Activity activity = activities.peek().get();
				// Taking the next started intent removes it from the queue, so each intent is
				// handled once, at most one per step.
				Intent started = shadowOf(activity).getNextStartedActivity();
				// no speech engine here: the check for its data fails, as on a device without one
				if (started != null && TextToSpeech.Engine.ACTION_CHECK_TTS_DATA.equals(started.getAction())) {
					shadowOf(activity).receiveResult(started, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
				} else if (started != null && started.getComponent() != null) {
					// An explicit intent is built as a real activity. The current top is paused
					// and stopped first, so only the new one is resumed.
					Class<? extends Activity> next = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
					activities.peek().pause().stop();
					activities.push(Robolectric.buildActivity(next, started).setup());
				} else if (started != null) {
					// An intent with no component, such as a link or a store page, is only
					// printed.
					System.out.println("(opens outside the app: " + started + ")");
				}
			} catch (InterruptedException | ClassNotFoundException e) {
				// Checked exceptions are wrapped so that run's catch prints them.
				throw new RuntimeException(e);
			}
			// the finished ones leave; the one left on top comes back
			boolean top = true;
			boolean topGone = false;
			for (java.util.Iterator<ActivityController<? extends Activity>> it = activities.iterator(); it.hasNext();) {
				ActivityController<? extends Activity> controller = it.next();
				// The size check keeps the bottom activity even if it is finishing, so peek never
				// finds the stack empty.
				if (controller.get().isFinishing() && activities.size() > 1) {
					(top ? controller.pause().stop() : controller).destroy();
					it.remove();
					topGone |= top;
				}
				top = false;
			}
			if (topGone) {
				// The activity uncovered by the removal goes through onRestart and onStart, then
				// onResume, as a screen that comes back does.
				activities.peek().restart().resume();
			}
		}
		// Runs whatever is posted for the current clock time after the last step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean dialogShown() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog that has been dismissed counts as none.
		shownDialog = dialog != null && dialog.isShowing() ? dialog : null;
		return shownDialog != null;
	}

	private void print() {
		Activity activity = activities.peek().get();
		System.out.println("==== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView(), "");
		if (dialogShown()) {
			System.out.println("---- dialog");
			if (shownDialog instanceof AlertDialog) {
				AlertDialog alert = (AlertDialog) shownDialog;
				// Each shown button is printed with the command word that presses it.
				for (int button : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE }) {
					if (alert.getButton(button) != null && alert.getButton(button).isShown()) {
						System.out.println("  [" + (button == AlertDialog.BUTTON_POSITIVE ? "yes" : button == AlertDialog.BUTTON_NEGATIVE ? "no" : "neutral") + "] " + alert.getButton(button).getText());
					}
				}
			}
			print(shownDialog.getWindow().getDecorView(), "");
		}
		CharSequence toast = ShadowToast.getTextOfLatestToast();
		if (toast != null && toast != shownToast) {
			System.out.println("---- toast: " + toast);
			shownToast = toast;
		}
	}

	private void print(View view, String indent) {
		// A hidden view is skipped together with all its children.
		if (!view.isShown()) {
			return;
		}
		// Views without an id (View.NO_ID is -1) print no name.
		String id = view.getId() > 0 ? name(view) : "";
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			System.out.println(indent + "list " + id);
			// A list prints its adapter's items, each built by getView and flattened to text,
			// rather than its child views.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				System.out.println(indent + "  item " + i + ": " + texts(list.getAdapter().getView(i, null, list)));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Children keep the same indent, so the output is a flat list of the views that
				// matter.
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		} else if (view instanceof TextView) {
			// A checked CheckBox prints, for example, as "click checkBoxSo [x]: " followed by its
			// text.
			String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
			String kind = view instanceof EditText ? "edit " : view.isClickable() ? "click " : "";
			System.out.println(indent + kind + id + state + ": " + ((TextView) view).getText());
		} else if (view.isClickable() && !id.equals("")) {
			System.out.println(indent + "click " + id);
		}
	}

	private String texts(View view) {
		if (view instanceof TextView) {
			// Each visible TextView adds its text and a space, and a gone or invisible one adds
			// nothing.
			return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "";
		}
		String text = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += texts(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}

	private static String name(View view) {
		try {
			// Ids made at run time have no resource entry and throw, so they print as no name.
			return view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return "";
		}
	}

	/**
	 * Depth-first search for the first shown ListView; returns null if there is none.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView && view.isShown()) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView list = findList(((ViewGroup) view).getChildAt(i));
			if (list != null) {
				return list;
			}
		}
		return null;
	}

	/**
	 * Depth-first search for the first shown EditText; returns null if there is none.
	 */
	private static EditText findEdit(View view) {
		if (view instanceof EditText && view.isShown()) {
			return (EditText) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
			if (edit != null) {
				return edit;
			}
		}
		return null;
	}
}
