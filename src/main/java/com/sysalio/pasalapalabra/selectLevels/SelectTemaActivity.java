/*
 * Picks a theme and then one of its levels on a single ListView, with isLevels telling which list
 * is shown. Choosing an open theme, or any theme for a VIP player, stores it with Config.saveTEMA
 * and swaps in the levels. Choosing a level stores it and starts GameActivity, closing this
 * screen. Back from the levels list returns to the themes instead of leaving.
 */
package com.sysalio.pasalapalabra.selectLevels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sysalio.comun.ads.AdMobParams;
import com.sysalio.comun.config.Config;
import com.sysalio.lib.activity.BasicActionBarActivity;
import com.sysalio.pasalapalabra.GameActivity;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;

/**
 * Tria del tema i, després, del nivell del tema.
 */
public class SelectTemaActivity extends BasicActionBarActivity {

	private ListView listView;
	private SaveGame saveGame;
	private boolean isLevels = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_tema);

		initVariables();
		clickListener();
		AdMobParams.showSmallConfig(this);
	}

	@Override
	public void initVariables() {
		actionBar(R.string.app_name);
		saveGame = new SaveGame(this);
		listView = (ListView) findViewById(R.id.listViewTemes);
		showTemes();
	}

	@Override
	public void clickListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (isLevels) {
					// Themes and levels are counted from 1, so list position 0 is level 1; the
					// theme checked is the one saved when it was picked.
					if (saveGame.isLevelOpen(Config.getTEMA(SelectTemaActivity.this), position + 1) || CoinsHelper.isVip(SelectTemaActivity.this)) {
						Config.saveActualLevel(SelectTemaActivity.this, position + 1);
						startActivity(new Intent(SelectTemaActivity.this, GameActivity.class));
						finish();
					}
				} else if (saveGame.isTemaOpen(position + 1) || CoinsHelper.isVip(SelectTemaActivity.this)) {
					// Saved before showLevels so the level check above reads this theme.
					Config.saveTEMA(SelectTemaActivity.this, position + 1);
					showLevels();
				}
			}
		});
	}

	private void showTemes() {
		isLevels = false;
		listView.setAdapter(new AdapterTemes(this, Config.getTemes(this)));
	}

	private void showLevels() {
		isLevels = true;
		listView.setAdapter(new AdapterLevels(this, saveGame.getLevels()));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonExit) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		if (isLevels) {
			showTemes();
		} else {
			super.onBackPressed();
		}
	}
}
