/*
 * Feedback form: the typed text is handed to a mail app as a new message to the address in the
 * string resources, with the app name as subject, and the form then closes.
 */
package com.sysalio.lib.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sysalio.lib.R;
import com.sysalio.lib.activity.helpers.Util;

/**
 * Formulari de suggeriments: el text s'envia amb l'aplicació de correu.
 */
public class SendMailActivity extends BasicActionBarActivity {

	private EditText editTextMail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_mail);

		// Runs after setContentView, because initVariables looks up views in the layout.
		initVariables();
		clickListener();
	}

	@Override
	public void initVariables() {
		actionBar(R.string.feedback);
		editTextMail = (EditText) findViewById(R.id.editTextMail);
		buttonClickEffect(R.id.buttonSend);
	}

	@Override
	public void clickListener() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonSend) {
			// ACTION_SENDTO with a mailto URI offers only apps that handle mailto links. The
			// address comes from a string resource.
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.mail_sysalio)));
			intent.putExtra(Intent.EXTRA_SUBJECT, Util.getAppName(this));
			intent.putExtra(Intent.EXTRA_TEXT, editTextMail.getText().toString());
			startActivity(intent);
			// Closes the form right after launching the mail app, so going back does not return to
			// it.
			finish();
		}
	}
}
