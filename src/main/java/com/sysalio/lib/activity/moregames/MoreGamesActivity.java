/*
 * Screen listing other games read from a text file on a server. The list is fetched on a
 * background thread into arrayListGames. A Handler created on the main thread then sets the
 * adapter once loading has finished. Tapping a row opens that game's package page on Google Play;
 * the exit button closes the screen.
 */
package com.sysalio.lib.activity.moregames;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.sysalio.lib.R;
import com.sysalio.lib.activity.BasicActionBarActivity;
import com.sysalio.lib.activity.helpers.Util;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.pasalapalabra.myOffers.MyOffersAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * Els altres jocs de Sysalio, llegits del servidor. Un clic obre el joc a Google Play.
 */
@SuppressLint("HandlerLeak")
public class MoreGamesActivity extends BasicActionBarActivity {

	private ListView listView;
	/**
	 * Filled by the background thread and read by the adapter and click handler. Rows appear only
	 * after the handler sets the adapter, so clicks refer to a filled list.
	 */
	private ArrayList<Game> arrayListGames = new ArrayList<Game>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_games);

		initVariables();
		clickListener();
	}

	@Override
	public void initVariables() {
		actionBar(R.string.more_games);
		listView = (ListView) findViewById(R.id.listViewMoreGames);
		buttonClickEffect(R.id.buttonExit);
		fillArrayListGames();
	}

	@Override
	public void clickListener() {
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position indexes straight into arrayListGames, matching the order of
				// lines in the file.
				Util.goGooglePlayHttp(MoreGamesActivity.this, arrayListGames.get(position).getPakage());
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonExit) {
			finish();
		}
	}

	/**
	 * Built when the activity is constructed on the main thread, so handleMessage runs there and
	 * may touch the ListView. The message content is ignored; any message means loading ended.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			listView.setAdapter(new MyOffersAdapter(MoreGamesActivity.this, arrayListGames));
		}
	};

	private void fillArrayListGames() {
		// Network reads cannot run on the main thread, hence the separate thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final String PATH = "http://offers-host.example/APPS/CADEVLIB/moregames/";
					BufferedReader in = new BufferedReader(new InputStreamReader(new URL(PATH + "games.txt").openStream()));
					String str;
					while ((str = in.readLine()) != null) {
						String game[] = str.split(";");
						// Each line must read name;image;package. The image path is made relative
						// to the server's img folder. A line with fewer than three fields throws,
						// which jumps to the catch, so the handler message is not sent and no list
						// is shown.
						arrayListGames.add(new Game(game[0], PATH + "img/" + game[1], game[2]));
					}
					in.close();
					// Sent only after every line is read, so the adapter sees the full list.
					handler.sendEmptyMessage(0);
				} catch (Exception e) {
					// On any failure the error is only logged and the list stays empty on screen.
					Logs.error("Exception", e);
				}
			}
		}).start();
	}
}
