/*
 * Abstract base for game screens using Google Play Games sign-in. Subclasses supply the sign-in
 * callbacks and the usual init, listener and click methods, and get helpers for the button press
 * effect and for keeping the screen on.
 */
package com.sysalio.lib.activity.google;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sysalio.lib.activity.helpers.Util;

/**
 * Activitat d'un joc amb inici de sessió a Google Play Games.
 */
public abstract class BaseGameActivity extends FragmentActivity {

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	public abstract void initVariables();

	public abstract void clickListener();

	public abstract void onClick(View v);

	public void buttonClickEffect(View v) {
		Util.buttonClickEffect(v);
	}

	/**
	 * Keeps the screen awake by setting the window's keep-screen-on flag; screenOff clears it.
	 */
	public void screenOn() {
		Util.screenOn(this);
	}

	public void screenOff() {
		Util.screenOff(this);
	}
}
