/*
 * Main menu screen. On creation it installs a crash handler, stores the app language from the
 * word-database language, binds the views, shows the language flag, and hides the letter-by-letter
 * section while a database install is needed. It also fills the side drawer and may grant the
 * daily coin reward. onClick sends the four game buttons either to the language dialog, when a
 * database still has to be installed, or straight to Config.startGame. The coin button text is
 * re-read from CoinsHelper on every resume and after each upCoins call. The static
 * isNeedToInstallDataBase flag is set in onCreate before onClick or setLetraALetraVisible read it.
 */
package com.sysalio.comun.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sysalio.comun.ads.AdMobParams;
import com.sysalio.comun.config.Config;
import com.sysalio.lib.activity.dialog.AppRater;
import com.sysalio.lib.activity.drawer.AdapterDrawer;
import com.sysalio.lib.activity.drawer.DrawerOptions;
import com.sysalio.lib.activity.exception.TopExceptionHandler;
import com.sysalio.lib.helpers.Idioma;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.basededades.DialogSelectLanguage;
import com.sysalio.pasalapalabra.basededades.ParamsBDD;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;
import com.sysalio.pasalapalabra.earnCoins.EarnCoinsActivity;
import com.sysalio.pasalapalabra.myOffers.DialogSysalioInformation;

public class MenuActivity extends FragmentActivity {

	/**
	 * true: les bases de dades es baixen de la carpeta de proves del servidor
	 */
	public static boolean provarBDD = false;
	/**
	 * Static, so it is shared by every instance; onCreate recomputes it from ParamsBDD each time
	 * the screen is created.
	 */
	public static boolean isNeedToInstallDataBase = true;

	private static final String FIRST_TIME = "FIRST_TIME";

	private Button nCoins;
	private ImageView flagImage;
	private RelativeLayout relativeLayoutLetraALetra;
	private ListView listViewDrawer;
	private DialogSysalioInformation dialogSysalioInformation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies to every thread that has no handler of its own. It is set first, so a failure
		// later in onCreate already reaches it.
		Thread.setDefaultUncaughtExceptionHandler(new TopExceptionHandler(this));
		Idioma.saveLanguageApp(this, ParamsBDD.getActualIntDBLenguage(this));
		setContentView(R.layout.activity_menu);

		nCoins = (Button) findViewById(R.id.nCoins);
		flagImage = (ImageView) findViewById(R.id.imageViewFlag);
		relativeLayoutLetraALetra = (RelativeLayout) findViewById(R.id.relativeLayoutLetraALetra);
		listViewDrawer = (ListView) findViewById(R.id.listViewDrawer);

		flagImage.setBackgroundDrawable(ParamsBDD.getDrawableDBLanguage(this));
		// Must be computed before setLetraALetraVisible below, because that call reads this flag
		// to show or hide the section.
		isNeedToInstallDataBase = ParamsBDD.needInstallDB(this);
		setLetraALetraVisible();

		listViewDrawer.setAdapter(new AdapterDrawer(this, DrawerOptions.fillArrayListDrawer(this)));
		listViewDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The drawer is hidden before the item is handled, so it is closed whatever the
				// selected option opens.
				listViewDrawer.setVisibility(View.GONE);
				DrawerOptions.selectItem(MenuActivity.this, position);
			}
		});

		AppRater.app_launched(this);
		dialogSysalioInformation = new DialogSysalioInformation(this);
		// Once this runs, isFirstTime returns false for every later call on any instance.
		Shared.saveData(this, FIRST_TIME, false);

		// upCoins both stores the reward and redraws the counter, so the new total shows at once.
		if (CoinsHelper.isDaylyReward(this)) {
			upCoins(CoinsHelper.getDaylyCoins(this));
		}

		AdMobParams.showSmallMain(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refleshCoins();
		// Runs on every return to this screen, so coins earned in another screen, such as
		// EarnCoinsActivity, show up here.
		dialogSysalioInformation.putCoins(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonNumbersNivellsMedium:
		case R.id.buttonNumbersNivellsEasy:
		case R.id.buttonLetraALetra:
		case R.id.buttonDuelo:
			// All four game buttons share this path. Without an installed database, the clicked id
			// goes to the language dialog instead of starting the game.
			if (isNeedToInstallDataBase) {
				new DialogSelectLanguage(this, v.getId(), flagImage, relativeLayoutLetraALetra).show();
			} else {
				Config.startGame(this, v.getId());
			}
			break;
		case R.id.imageViewFlag:
			// NO_ID tells the dialog that no game button opened it; the flag itself was tapped.
			new DialogSelectLanguage(this, View.NO_ID, flagImage, relativeLayoutLetraALetra).show();
			break;
		case R.id.nCoins:
			startActivity(new Intent(this, EarnCoinsActivity.class));
			break;
		case R.id.buttonMenu:
			// Toggles the drawer: shown becomes gone, and anything else becomes visible.
			listViewDrawer.setVisibility(listViewDrawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			break;
		}
	}

	public void setLetraALetraVisible() {
		// The letter-by-letter section is visible only when no database install is pending.
		relativeLayoutLetraALetra.setVisibility(isNeedToInstallDataBase ? View.GONE : View.VISIBLE);
	}

	public boolean isFirstTime() {
		// Returns true only while the key has never been stored; onCreate stores false.
		return Shared.getData(this, FIRST_TIME, true);
	}

	public void upCoins(int coins) {
		CoinsHelper.upCoins(this, coins);
		// Re-reads the stored total rather than adding locally, so the button matches what
		// CoinsHelper saved.
		refleshCoins();
	}

	private void refleshCoins() {
		nCoins.setText(String.valueOf(CoinsHelper.getCoins(this)));
	}
}
