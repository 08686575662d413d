/*
 * Abstract base for simple screens: subclasses supply initVariables, clickListener and onClick,
 * and get helpers to set the title, hide the action bar and give a button the pressed-transparency
 * effect from Util.
 */
package com.sysalio.lib.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sysalio.lib.activity.helpers.Util;

/**
 * Activitat bàsica amb títol.
 */
public abstract class BasicActionBarActivity extends FragmentActivity {

	public abstract void initVariables();

	public abstract void clickListener();

	public abstract void onClick(View v);

	public void actionBar(int title) {
		setTitle(title);
	}

	public void hideToolBar() {
		// getActionBar can be null, for example under a theme without an action bar, so hiding is
		// skipped then.
		if (getActionBar() != null) {
			getActionBar().hide();
		}
	}

	public void buttonClickEffect(int id) {
		Util.buttonClickEffect(findViewById(id));
	}
}
