/*
 * Decides on each call whether to show a rating prompt. It keeps a launch counter, the
 * first-launch time and an opt-out flag in the private "rateapp" preferences. Once both thresholds
 * are met, app_launched hands its uncommitted editor to showRateDialog, whose buttons write the
 * user's choice and commit it.
 */
package com.sysalio.lib.activity.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.sysalio.lib.R;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.helpers.Logs;

public class AppRater {
	private final static String DONT_SHOW_AGAIN = "dont_show_again";
	private final static String LAUNCH_COUNT = "launch_count";
	private final static String DATE_FIRST_LAUNCH = "date_first_launch";
	private static int DAYS_UNTIL_PROMPT = 2;//Min number of days
	private static int LAUNCH_UNTIL_PROMPT = 10;//Min number of launches

	/** Call this on your app start/first activity in the onCreate method */
	public static boolean app_launched(final Activity mContext) {

		final SharedPreferences prefs = mContext.getSharedPreferences("rateapp", Context.MODE_PRIVATE);
		// Once the user picked "rate now", nothing is counted or shown again.
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return false;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		int launch_count = prefs.getInt(LAUNCH_COUNT, 0) + 1;
		editor.putInt(LAUNCH_COUNT, launch_count);

		// Get date of first launch
		long date_firstLaunch = prefs.getLong(DATE_FIRST_LAUNCH, 0);
		// Zero means no first-launch time is stored yet. That first call stores the time and a
		// count of 5, which overrides the increment above, so later calls go 6, 7 and so on up to
		// 10.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong(DATE_FIRST_LAUNCH, date_firstLaunch);
			editor.putInt(LAUNCH_COUNT, 5);
		}
		Logs.debug("DAYS_UNTIL_PROMPT " + date_firstLaunch + " LAUNCH_UNTIL_PROMPT " + launch_count);
		// Wait at least n days before opening
		if (launch_count >= LAUNCH_UNTIL_PROMPT) {
			// Two days is 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which fits in int arithmetic.
			if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				// Pending edits are not committed on this path; they are saved only when one of
				// the dialog's buttons commits the shared editor.
				showRateDialog(mContext, editor);
				return true;
			}
		}

		editor.commit();
		return false;
	}

	public static void showRateDialog(final Activity activity, final SharedPreferences.Editor editor) {
		Dialog dialog = new Dialog(activity);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The dialog is not cancelable, so only its three buttons close it, and each commits the
		// editor.
		builder.setMessage(R.string.app_rate).setTitle(R.string.rate).setIcon(activity.getApplicationInfo().icon).setCancelable(false).setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				editor.putBoolean(DONT_SHOW_AGAIN, true);
				editor.commit();
				Util.goGooglePlayHttp(activity);
				dialog.dismiss();
			}
		}).setNeutralButton(R.string.later, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Storing 5 puts the prompt five launches away. The first-launch time is kept, so
				// the day check already passes.
				editor.putInt(LAUNCH_COUNT, 5);
				editor.commit();
				dialog.dismiss();
			}
		}).setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Reset to 0 without setting the opt-out flag, so the prompt returns after ten
				// more launches.
				editor.putInt(LAUNCH_COUNT, 0);
				editor.commit();
				dialog.dismiss();
			}
		});

		dialog = builder.create();
		if (!activity.isFinishing()) {
			dialog.show();
		}
	}
}
