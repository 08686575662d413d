/*
 * Duel topic picker. The list shows the topics from Config. Tapping a row starts the duel only if
 * that topic is open in the saved duel progress or the player is VIP. The chosen position is
 * stored through GameActivityDuelo before that activity is launched, and this screen then closes.
 */
package com.sysalio.pasalapalabra.duelo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sysalio.comun.ads.AdMobParams;
import com.sysalio.comun.config.Config;
import com.sysalio.lib.activity.BasicActionBarActivity;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;

/**
 * Tria del tema del duel.
 */
public class SelectTemaDueloActivity extends BasicActionBarActivity {

	private ListView listView;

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
		actionBar(R.string.duelo);
		listView = (ListView) findViewById(R.id.listViewTemes);
		// The topic names come from Config as a list and are copied to an array for the adapter;
		// row position equals topic index.
		listView.setAdapter(new SAdapterTemesDuelo(this, Config.getTemes(this).toArray(new String[0])));
	}

	@Override
	public void clickListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap on a locked topic by a non-VIP player does nothing: no message and no
				// navigation.
				if (SaveGameLetraDuelo.isTemaOpen(SelectTemaDueloActivity.this, position) || CoinsHelper.isVip(SelectTemaDueloActivity.this)) {
					// The choice is stored before the game starts, so it is in place when
					// GameActivityDuelo opens.
					GameActivityDuelo.saveLetterGame(SelectTemaDueloActivity.this, position);
					startActivity(new Intent(SelectTemaDueloActivity.this, GameActivityDuelo.class));
					// Closing the picker means going back from the game skips this list.
					finish();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonExit) {
			finish();
		}
	}
}
