/*
 * Lists other apps the user can install for coins, read from a remote semicolon-separated text
 * file on a worker thread and passed to the UI thread through a Handler. Tapping an entry
 * remembers it and opens its store page; when the activity resumes and that app is now installed,
 * its coins are paid once and the list is reloaded.
 */
package com.sysalio.pasalapalabra.myOffers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.sysalio.comun.ads.AdMobParams;
import com.sysalio.lib.activity.BasicActionBarActivity;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.activity.moregames.Game;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class MyOffersActivity extends BasicActionBarActivity {

	private MyOffersAdapter adapterMoreGames;
	private ArrayList<Game> arrayListGames;
	private ListView listView;
	private Game gameSelected = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_offers);
		
		initVariables();
		clickListener();
		hideToolBar();
		AdMobParams.showSmallConfig(this);
	}

	@Override
	public void initVariables() {
		actionBar(R.string.my_apps);
		listView = (ListView) findViewById(R.id.listViewOffers);
		buttonClickEffect( R.id.buttonExit );
		// Without a connection no list is fetched and the ListView keeps no adapter.
		if ( Util.isInternetConnected(this) ) fillArrayListGames();
	}

	@Override
	public void clickListener() {
		listView.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				gameSelected = arrayListGames.get(position);
				// The no-offers placeholder has an empty package, so tapping it does nothing.
				if ( !gameSelected.getPakage().equals("") ) 
					Util.goGooglePlayHttp(MyOffersActivity.this, gameSelected.getPakage());
			}});
	}

	@Override
	public void onClick(View v) {
		switch ( v.getId() ) {
		case R.id.buttonExit:
			finish();
			break;
		}
	}

	public void onResume(){
		super.onResume();
		// The package key in Shared marks the reward as paid, so later resumes do not pay twice;
		// reloading drops the now-installed app from the list.
		if ( gameSelected != null && Util.isAppInstalled(this, gameSelected.getPakage()) && !Shared.getData(this, gameSelected.getPakage(), false) ) {
			Shared.saveData(this, gameSelected.getPakage(), true);
			upCoins(gameSelected.coins);
			fillArrayListGames();
		}
	}
	
	private void upCoins(int coins) {
		CoinsHelper.upCoins(this, coins);
	}
	
	/**
	 * Runs on the main thread, where the ListView may be touched; the adapter is rebuilt from the
	 * list the worker put in msg.obj.
	 */
	Handler handler = new Handler () {
		public void handleMessage(Message msg) {

			boolean isFinish = msg.getData().getBoolean("isFinish");
			if ( isFinish ) {
			arrayListGames = (ArrayList<Game>) msg.obj;
			adapterMoreGames = new MyOffersAdapter(MyOffersActivity.this, arrayListGames);
			listView.setAdapter(adapterMoreGames);
			}
	}};

	/**
	 * Each line needs four fields: the second names an image under the img folder and the fourth
	 * is the coin count. Offers already rewarded or installed are left out, and if none remain a
	 * single no_offers entry is shown. Any exception, such as a short or non-numeric line, is
	 * logged and the list is left as it was.
	 */
	private void fillArrayListGames() {
		final ArrayList<Game> games = new ArrayList<Game>();
		new Thread( new Runnable (){
			@Override
			public void run() {
				try {
					final String PATH = "http://offers-host.example/APPS/CADEVLIB/moregames/";
					URL url = new URL(PATH+"offers.txt");
					BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
					String str;
					while ((str = in.readLine()) != null) {
						String game[]= str.split(";");
						Game g = new Game(game[0], PATH+"img/"+game[1], game[2]);
						g.coins = Integer.valueOf(game[3]);
						if ( !Shared.getData(MyOffersActivity.this, g.getPakage(), false) ) 
							if ( !Util.isAppInstalled(MyOffersActivity.this, g.getPakage()) ) 
								games.add(g);
					}
					if ( games.size() == 0 )
						games.add(new Game(getString(R.string.no_offers), "", ""));
					in.close();

					Message msg = handler.obtainMessage();
					Bundle b = new Bundle();
					b.putBoolean("isFinish", true);
					msg.setData(b);
					msg.obj = games;
					handler.sendMessage(msg);
				} catch (MalformedURLException e) {
					Logs.error("MalformedURLException", e);
				} catch (IOException e) {
					Logs.error("IOException", e);
				} catch (Exception e) {
					Logs.error("Exception", e);
				}
			}
		}).start();
	}
}
