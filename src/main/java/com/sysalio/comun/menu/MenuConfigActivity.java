/*
 * Settings screen. It loads the sound and microphone checkboxes and the voice-speed bar from
 * Config, shows the current word language, and writes every change straight back to Config. There
 * is no save step: checkbox clicks and seek-bar moves are stored as they happen, and the exit
 * button only closes the screen.
 */
package com.sysalio.comun.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sysalio.comun.ads.AdMobParams;
import com.sysalio.comun.config.Config;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.basededades.ParamsBDD;

/**
 * Configuració: so, micròfon, velocitat de la veu i idioma de les paraules.
 */
public class MenuConfigActivity extends Activity {

	private CheckBox checkBoxSo;
	private CheckBox checkBoxMicro;
	private SeekBar seekBarVelocitat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_config);
		// The result is set before anything else, so a caller waiting for a result gets RESULT_OK
		// however the screen is closed.
		setResult(RESULT_OK);

		checkBoxSo = (CheckBox) findViewById(R.id.checkBoxSo);
		checkBoxMicro = (CheckBox) findViewById(R.id.checkBoxMicro);
		seekBarVelocitat = (SeekBar) findViewById(R.id.seekBarVelocitat);

		checkBoxSo.setChecked(Config.isSO(this));
		checkBoxMicro.setChecked(Config.isMICRO(this));
		// Maps the stored speed to bar progress as round(speed*10) - 5; for example, a speed of
		// 1.0 gives progress 5. The listener is attached afterwards, so this initial setProgress
		// does not write the value back.
		seekBarVelocitat.setProgress(Math.round(Config.getVelocitat(this) * 10) - 5);
		((TextView) findViewById(R.id.textViewLanguage)).setText(ParamsBDD.getStringLanguage(this));

		seekBarVelocitat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Inverse of the mapping above: progress 0 gives 0.5 and progress 5 gives 1.0. It
				// fires on user drags and on programmatic changes alike.
				Config.setVelocitat(MenuConfigActivity.this, (progress + 5) / 10f);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		AdMobParams.showSmallConfig(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// The checkbox has already toggled when onClick runs, so isChecked gives the new state to
		// store.
		case R.id.checkBoxSo:
			Config.setSo(this, checkBoxSo.isChecked());
			break;
		case R.id.checkBoxMicro:
			Config.setMICRO(this, checkBoxMicro.isChecked());
			break;
		case R.id.buttonExit:
			finish();
			break;
		}
	}
}
