/*
 * Installs the Spanish database (language 2) and opens the easy game from the menu. The game's
 * settings screen is then started with the very intent the game asked a result for. The test
 * toggles sound and microphone, moves the speed bar and exits. It then checks the result code and
 * the stored settings. Finally it hands the result back to the game and checks that the game
 * redraws its sound and microphone buttons.
 */
package com.sysalio.comun.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sysalio.BaseTest;
import com.sysalio.comun.config.Config;
import com.sysalio.pasalapalabra.GameActivity;
import com.sysalio.pasalapalabra.R;

import org.junit.Test;

public class MenuConfigActivityTest extends BaseTest {

	@Test
	public void theSettingsChangeSoundMicrophoneSpeedAndShowTheLanguage() throws Exception {
		installDataBase("ES", 2);
		MenuActivity menu = start(MenuActivity.class);
		click(menu, R.id.buttonNumbersNivellsEasy);
		GameActivity game = next(menu, GameActivity.class);
		click(game, R.id.buttonConfig);
		Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
		MenuConfigActivity config = start(MenuConfigActivity.class, intent);

		assertEquals("Español", ((TextView) config.findViewById(R.id.textViewLanguage)).getText().toString());
		// The sound setting is read before the click, so the check holds whatever value it starts
		// with.
		boolean so = Config.isSO(config);
		click(config, R.id.checkBoxSo);
		click(config, R.id.checkBoxMicro);
		((SeekBar) config.findViewById(R.id.seekBarVelocitat)).setProgress(20);
		click(config, R.id.buttonExit);

		assertTrue(config.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
		assertEquals(!so, Config.isSO(config));
		assertTrue(Config.isMICRO(config));
		assertEquals(2.5f, Config.getVelocitat(config), 0.001f);

		// The result is delivered as onActivityResult would deliver it. With sound on before, the
		// game now shows the no_so icon.
		shadowOf(game).receiveResult(intent, Activity.RESULT_OK, null);
		assertEquals(so ? R.drawable.no_so : R.drawable.so, shadowOf(game.findViewById(R.id.buttonSo).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.mic, shadowOf(game.findViewById(R.id.buttonMicro).getBackground()).getCreatedFromResId());
	}
}
