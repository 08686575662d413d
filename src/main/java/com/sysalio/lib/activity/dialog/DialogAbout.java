/*
 * Builds the About dialog as a DialogFragment. onCreateDialog inflates a layout, binds its views,
 * fills them through loadAbout and wraps the view in an alert dialog with an OK button. The static
 * fields ISVEDAC and moreAbout are read only while the dialog is built, so they must be set before
 * it is shown.
 */
package com.sysalio.lib.activity.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.lib.R;
import com.sysalio.lib.activity.helpers.Util;

@SuppressLint("ValidFragment")
public class DialogAbout extends DialogFragment {
	public static boolean ISVEDAC = false;
	public static String moreAbout = "";

	private TextView mVersionText, mAboutText, mAppNameText;
	private ImageView mIconView;
	private View view;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater factory = LayoutInflater.from(getActivity());
		// The parent is null because the view is handed to the AlertDialog builder rather than
		// attached here.
		view = factory.inflate(R.layout.dialog_about, null);

		mAboutText = (TextView) view.findViewById(android.R.id.text2);
		mVersionText = (TextView) view.findViewById(android.R.id.text1);
		mAppNameText = (TextView) view.findViewById(R.id.title2);
		mIconView = (ImageView) view.findViewById(android.R.id.icon);
		mIconView.setBackgroundResource(Util.getIcon(getActivity()));

		// On API level 11 and below, all three text views are forced to white.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
			mAboutText.setTextColor(Color.WHITE);
			mVersionText.setTextColor(Color.WHITE);
			mAppNameText.setTextColor(Color.WHITE);
		}
		loadAbout();
		mIconView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Tapping the icon opens the address held in a string resource with ACTION_VIEW.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.http_sysalio_facebook)));
				startActivity(browserIntent);
			}
		});
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.about)).setView(view).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		return builder.create();
	}

	private void loadAbout() {
		mAppNameText.setText(getString(R.string.app_name));
		mVersionText.setText(getString(R.string.version) + " " + Util.getPakageId(getActivity()));
		// Builds HTML from a bold developer label, a line break, the name and then moreAbout.
		// moreAbout is appended as is, so any markup in it is rendered.
		String mAbout = "<b>" + getActivity().getString(R.string.developed_by) + "</b>";
		String name = getActivity().getString(R.string.sysalio);
		if (ISVEDAC)
			name = "VEDAC";
		mAbout += "<br/>" + name + moreAbout;
		mAboutText.setText(Html.fromHtml(mAbout));
	}
}
