/*
 * Lists the letter pairs of letter-by-letter mode, one row per theme index, and starts a game on
 * the chosen one. A tap on an open theme, or on any theme for a VIP player, saves its index
 * through GameActivityLetters.saveLetterGame, opens GameActivityLetters and closes this screen. A
 * tap on a locked theme does nothing.
 */
package com.sysalio.pasalapalabra.letra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sysalio.comun.ads.AdMobParams;
import com.sysalio.lib.activity.BasicActionBarActivity;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.basededades.SelectsBDD;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;

/**
 * Tria de la parella de lletres del mode lletra a lletra.
 */
public class SelectTemaLetraActivity extends BasicActionBarActivity {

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
		actionBar(R.string.letra_a_letra);
		listView = (ListView) findViewById(R.id.listViewTemes);
		// Row i holds the pairs of theme i, so the list position is the theme index itself,
		// counted from 0: the third row gives position 2.
		String[] parelles = new String[SelectsBDD.getTemesLenghtLetraStatic()];
		for (int i = 0; i < parelles.length; i++) {
			parelles[i] = SelectsBDD.getLletrasLetra(i);
		}
		listView.setAdapter(new SAdapterTemes(this, parelles));
	}

	@Override
	public void clickListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (SaveGameLetra.isTemaOpen(SelectTemaLetraActivity.this, position) || CoinsHelper.isVip(SelectTemaLetraActivity.this)) {
					GameActivityLetters.saveLetterGame(SelectTemaLetraActivity.this, position);
					startActivity(new Intent(SelectTemaLetraActivity.this, GameActivityLetters.class));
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
