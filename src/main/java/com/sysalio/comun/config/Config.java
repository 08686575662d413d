/*
 * Central static helper for the game: it defines the numeric topic and mode codes, stores the
 * chosen topic, current level and sound, microphone and speaking-speed settings through Shared,
 * and turns the stored topic into screens, leaderboard ids, images, display names and report tags.
 * The stored "TEMA" value is the shared state. startGame writes it with saveTEMA, then
 * reStartActivity reads it back to pick the next screen. Most lookups here (getStringRanking,
 * getLeaderBoardImage, getStringGameMode, isRoscoFinal, addReportVariables) call getTEMA
 * themselves, so they always reflect the last saveTEMA. The other lookups take the mode as an
 * argument.
 */
package com.sysalio.comun.config;

import android.app.Activity;
import android.content.Intent;

import com.sysalio.comun.menu.MyApplication;
import com.sysalio.lib.admob.AdMob;
import com.sysalio.lib.helpers.Idioma;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.pasalapalabra.GameActivity;
import com.sysalio.pasalapalabra.R;
import com.sysalio.pasalapalabra.duelo.GameActivityDuelo;
import com.sysalio.pasalapalabra.duelo.SelectTemaDueloActivity;
import com.sysalio.pasalapalabra.earnCoins.CoinsHelper;
import com.sysalio.pasalapalabra.letra.GameActivityLetters;
import com.sysalio.pasalapalabra.letra.SelectTemaLetraActivity;
import com.sysalio.pasalapalabra.selectLevels.SelectTemaActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Locale;

import org.acra.ACRA;

public class Config {

	public final static int SECONDS_ONE = 1000;
	/**
	 * Derived from SECONDS_ONE, so this is 2 * 1000 = 2000 milliseconds.
	 */
	public final static int SECONDS_TWO = 2 * SECONDS_ONE;

	public final static long PERIOD_IN_MILLISECONS = 1;
	/**
	 * 1000 ms * 60 * 5 = 300000 milliseconds, which is five minutes.
	 */
	public final static int TIME = 1000 * 60 * 5;

	/**
	 * Topic codes 1 to 15 are consecutive. Each switch in this class lists them in this same
	 * order, and getTemes builds its Spanish list in this order too.
	 */
	public final static int MODE_ANIMALES = 1;
	public final static int MODE_TEGNOLOGIA = 2;
	public final static int MODE_MUSICA = 3;
	public final static int MODE_NATURA = 4;
	public final static int MODE_DEPORTES = 5;
	public final static int MODE_GEOGRAFIA = 6;
	public final static int MODE_PERSONAL = 7;
	public final static int MODE_GASTRONOMIA = 8;
	public final static int MODE_ASTRONOMIA = 9;
	public final static int MODE_ANATOMIA = 10;
	public final static int MODE_TRANSPORTE = 11;
	public final static int MODE_MATEMATICAS = 12;
	public final static int MODE_OFICIOS = 13;
	public final static int MODE_ADJ_PERSONA = 14;
	public final static int MODE_SUPERMERCAT = 15;

	/**
	 * The special modes use values far above the topic range, so no switch case can match both a
	 * topic and a special mode.
	 */
	public final static int MODE_EXPERTO = 100;
	public final static int MODE_ENTRENAMIENTO = 1000;
	public final static int MODE_LETRA = 11111;
	public final static int MODE_DUELO = 22222;
	
	/**
	 * These level counts are mutable statics and are all 6 at present. getNumNivellsXTema is the
	 * only place in this class that reads them, so changing one changes the level count for that
	 * topic everywhere that method is used.
	 */
	public static int NIVELLS_TEMA_ANIMALS = 6;
	public static int NIVELLS_TEMA_TEGNOLOGIA = 6;
	public static int NIVELLS_TEMA_MUSICA = 6;
	public static int NIVELLS_TEMA_NATURA = 6;
	public static int NIVELLS_TEMA_DEPORTES = 6;
	public static int NIVELLS_TEMA_GEOGRAFIA = 6;
	public static int NIVELLS_TEMA_PERSONAL = 6;
	public static int NIVELLS_TEMA_GASTRONOMIA = 6;
	public static int NIVELLS_TEMA_ASTRONOMIA = 6;
	public static int NIVELLS_TEMA_ANATOMIA = 6;	
	public static int NIVELLS_TEMA_TRANSPORTE = 6;
	public static int NIVELLS_TEMA_MATEMATICAS = 6;
	public static int NIVELLS_TEMA_OFICIOS = 6;
	public static int NIVELLS_TEMA_ADJ_PERSONA= 6;
	public static int NIVELLS_TEMA_SUPERMERCAT= 6;

	public final static float HEIGHT = 500;
	public final static float WIDTH = 480;
	
	public final static float BOX_SIZE = 45.0f;

	/**
	 * RC_UNUSED is the request code that every openLeaderBoard overload passes to
	 * startActivityForResult.
	 */
	public static final int RC_RESOLVE = 5000;
	public static final int RC_UNUSED = 5001;

	/**
	 * Keys in Shared storage for the sound, microphone and speaking-speed settings. They are
	 * private, so other classes reach these values only through the getters and setters at the end
	 * of the class.
	 */
	private static final String SO = "SO";
	private static final String MIC = "MICRO";
	private static final String VELOCITAT_PARLAR = "VELOCITAT_PARLAR";

	/**
	 * Passes MODE_ANIMALES as the default value for the "TEMA" key. Every topic-dependent lookup
	 * in this class starts from this value.
	 */
	public static int getTEMA(Activity activity) {
		return Shared.getData(activity, "TEMA", MODE_ANIMALES);
	}

	public static void saveTEMA(Activity activity, int tema) {
		Shared.saveData(activity, "TEMA", tema);
	}

	/**
	 * Passes 1 as the default value for the "ACTUAL_LVL" key. isRoscoFinal and addReportVariables
	 * read this value.
	 */
	public static int getActualLevel(Activity activity) {
		return Shared.getData(activity, "ACTUAL_LVL", 1);
	}

	public static void saveActualLevel(Activity activity, int lvl) {
		if (lvl < 1 || lvl > getNumNivellsXTema(lvl))
			lvl = 1;

		Shared.saveData(activity, "ACTUAL_LVL", lvl);
	}

	/**
	 * Returns the level count for a topic code. Any code outside 1 to 15 falls to the default of
	 * 6, and that includes MODE_EXPERTO, MODE_LETRA and MODE_DUELO. For example,
	 * getNumNivellsXTema(MODE_MUSICA) returns NIVELLS_TEMA_MUSICA, which is 6, and
	 * getNumNivellsXTema(MODE_DUELO) also returns 6.
	 */
	public static int getNumNivellsXTema(int tema) {
		int nivellsTema = 6;
		switch (tema) {
		case MODE_ANIMALES:
			nivellsTema = NIVELLS_TEMA_ANIMALS;
			break;

		case MODE_TEGNOLOGIA:
			nivellsTema = NIVELLS_TEMA_TEGNOLOGIA;
			break;

		case MODE_MUSICA:
			nivellsTema = NIVELLS_TEMA_MUSICA;
			break;

		case MODE_NATURA:
			nivellsTema = NIVELLS_TEMA_NATURA;
			break;

		case MODE_DEPORTES:
			nivellsTema = NIVELLS_TEMA_DEPORTES;
			break;
		case MODE_GEOGRAFIA:
			nivellsTema = NIVELLS_TEMA_GEOGRAFIA;
			break;
		case MODE_PERSONAL:
			nivellsTema = NIVELLS_TEMA_PERSONAL;
			break;
		case MODE_GASTRONOMIA:
			nivellsTema = NIVELLS_TEMA_GASTRONOMIA;
			break;
		case MODE_ASTRONOMIA:
			nivellsTema = NIVELLS_TEMA_ASTRONOMIA;
			break;
		case MODE_ANATOMIA:
			nivellsTema = NIVELLS_TEMA_ANATOMIA;
			break;
		case MODE_TRANSPORTE:
			nivellsTema = NIVELLS_TEMA_TRANSPORTE;
			break;			
		case MODE_MATEMATICAS:
			nivellsTema = NIVELLS_TEMA_MATEMATICAS;
			break;
		case MODE_OFICIOS:
			nivellsTema = NIVELLS_TEMA_OFICIOS;
			break;											
		case MODE_ADJ_PERSONA:
			nivellsTema = NIVELLS_TEMA_ADJ_PERSONA;
			break;			
		case MODE_SUPERMERCAT:
			nivellsTema = NIVELLS_TEMA_SUPERMERCAT;
			break;
		default:
			nivellsTema = 6;
			break;
		}

		return nivellsTema;
	}

	/**
	 * Must be called right after startActivity or finish to take effect, because
	 * overridePendingTransition applies to the transition that is already pending.
	 */
	public static void transition(Activity activity) {
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	/**
	 * Maps a menu button id to a mode and saves it before calling reStartActivity. The order
	 * matters because reStartActivity reads the mode back through getTEMA. The "Medium" button
	 * starts at the first topic, MODE_ANIMALES, and the "Easy" button selects MODE_EXPERTO. An
	 * unknown id saves nothing and starts nothing.
	 */
	public static void startGame(Activity activity, int idButton) {
		switch (idButton) {
		case R.id.buttonNumbersNivellsMedium:
			saveTEMA(activity, Config.MODE_ANIMALES);
			reStartActivity(activity);
			break;
		case R.id.buttonNumbersNivellsEasy:
			saveTEMA(activity, Config.MODE_EXPERTO);
			reStartActivity(activity);
			break;
		case R.id.buttonLetraALetra:
			saveTEMA(activity, Config.MODE_LETRA);
			reStartActivity(activity);
			break;
		case R.id.buttonDuelo:
			saveTEMA(activity, Config.MODE_DUELO);
			reStartActivity(activity);
			break;
		}

	}

	/**
	 * Chooses the next screen from the stored mode. MODE_LETRA and MODE_DUELO each open their own
	 * topic picker, and MODE_EXPERTO skips topic selection and opens GameActivity directly. Any
	 * other value, which includes all 15 topic codes, opens SelectTemaActivity.
	 */
	public static void reStartActivity(Activity activity) {
		switch (Config.getTEMA(activity)) {
		case Config.MODE_LETRA:
			activity.startActivity(new Intent(activity,
					SelectTemaLetraActivity.class));
			break;
		case Config.MODE_DUELO:
			activity.startActivity(new Intent(activity,
					SelectTemaDueloActivity.class));
			break;
		case Config.MODE_EXPERTO:
			activity.startActivity(new Intent(activity, GameActivity.class));
			break;
		default:
			activity.startActivity(new Intent(activity,
					SelectTemaActivity.class));
			break;
		}
	}

	/**
	 * Sends one screen-view hit on the global tracker. The cast requires the activity's
	 * Application to be MyApplication, otherwise it throws ClassCastException.
	 */
	public static void analyticsTracker(Activity activity, String name) {
		Tracker t = ((MyApplication) activity.getApplication())
				.getTracker(MyApplication.TrackerName.GLOBAL_TRACKER);
		t.setScreenName(name);
		t.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * Unlike the rest of the class, this method is an instance method, so a caller needs a Config
	 * object. It reports the exception on the app tracker and always marks it non-fatal.
	 */
	public void analiticsException(Activity activity, Exception e) {
		// Get tracker.
		Tracker t = ((MyApplication) activity.getApplication())
				.getTracker(MyApplication.TrackerName.APP_TRACKER);

		// Build and send exception.
		t.send(new HitBuilders.ExceptionBuilder()
				.setDescription(
						new StandardExceptionParser(activity, null)
						.getDescription(Thread.currentThread()
								.getName(), e)).setFatal(false).build());
	}

	/**
	 * Converts the language number from Idioma into a Locale. Spanish and any unmatched language
	 * both give the "spa" locale, so the Spanish case and the default produce the same result.
	 */
	public static Locale getLocale() {
		Locale locale = new Locale("spa");

		switch (Idioma.getIntegerLanguage()) {
		case Idioma.SPANISH:
			locale = new Locale("spa");
			break;
		case Idioma.ENGLISH:
			locale = new Locale("en");
			break;

		case Idioma.FRANCES:
			locale = new Locale("fr");
			break;

		case Idioma.ITALIAN:
			locale = new Locale("it");
			break;

		default:
			locale = new Locale("spa");
			break;
		}

		return locale;
	}

	/**
	 * Returns the display name of the stored mode. Topics and MODE_EXPERTO come from string
	 * resources, while MODE_LETRA and MODE_DUELO use fixed strings that are not translated. Any
	 * other value, such as MODE_ENTRENAMIENTO, leaves the result as an empty string.
	 */
	public static String getStringRanking(Activity activity) {
		String name = "";

		switch (Config.getTEMA(activity)) {
		case Config.MODE_ANIMALES:
			name = activity.getString(R.string.tema_animales);
			break;

		case Config.MODE_TEGNOLOGIA:
			name = activity.getString(R.string.tema_tecnologia);
			break;

		case Config.MODE_MUSICA:
			name = activity.getString(R.string.tema_musica);
			break;

		case Config.MODE_NATURA:
			name = activity.getString(R.string.tema_natura);
			break;

		case Config.MODE_DEPORTES:
			name = activity.getString(R.string.tema_deportes);
			break;
		case Config.MODE_GEOGRAFIA:
			name = activity.getString(R.string.tema_geografia);
			break;

		case Config.MODE_PERSONAL:
			name = activity.getString(R.string.tema_personal);
			break;

		case Config.MODE_GASTRONOMIA:
			name = activity.getString(R.string.tema_gastronomia);
			break;

		case Config.MODE_ASTRONOMIA:
			name = activity.getString(R.string.tema_astronomia);
			break;

		case Config.MODE_ANATOMIA:
			name = activity.getString(R.string.tema_anatomia);
			break;

		case Config.MODE_TRANSPORTE:
			name = activity.getString(R.string.tema_transporte);
			break;
		case Config.MODE_MATEMATICAS:
			name = activity.getString(R.string.tema_matematicas);
			break;

		case Config.MODE_OFICIOS:
			name = activity.getString(R.string.tema_oficios);
			break;
		case Config.MODE_ADJ_PERSONA:
			name = activity.getString(R.string.tema_adj_persona);
			break;
		case Config.MODE_SUPERMERCAT:
			name = activity.getString(R.string.tema_supermercat);
			break;

		case Config.MODE_EXPERTO:
			name = activity.getString(R.string.juego_rapido);
			break;

		case Config.MODE_LETRA:
			name = "Letra A Letra";
			break;

		case Config.MODE_DUELO:
			name = "Duelo";
			break;
		}

		return name;
	}

	/**
	 * Builds the topic names that are offered for the current language. Every language gets the
	 * first four topics. French adds sports, giving 5 entries, and Spanish adds the other eleven,
	 * giving all 15 in the order of the MODE_ codes. English and Italian get only the 4 shared
	 * topics.
	 */
	public static ArrayList<String> getTemes(Activity activity) {
		ArrayList<String> listTemes = new ArrayList<String>();

		listTemes.add(activity.getString(R.string.tema_animales));
		listTemes.add(activity.getString(R.string.tema_tecnologia));
		listTemes.add(activity.getString(R.string.tema_musica));
		listTemes.add(activity.getString(R.string.tema_natura));

		// French
		if (Idioma.getIntegerLanguage() == Idioma.FRANCES) {
			listTemes.add(activity.getString(R.string.tema_deportes));
		}
		// Spanish
		if (Idioma.getIntegerLanguage() == Idioma.SPANISH) {
			listTemes.add(activity.getString(R.string.tema_deportes));
			listTemes.add(activity.getString(R.string.tema_geografia));
			listTemes.add(activity.getString(R.string.tema_personal));
			listTemes.add(activity.getString(R.string.tema_gastronomia));
			listTemes.add(activity.getString(R.string.tema_astronomia));
			listTemes.add(activity.getString(R.string.tema_anatomia));
			listTemes.add(activity.getString(R.string.tema_transporte));
			listTemes.add(activity.getString(R.string.tema_matematicas));
			listTemes.add(activity.getString(R.string.tema_oficios));
			listTemes.add(activity.getString(R.string.tema_adj_persona));
			listTemes.add(activity.getString(R.string.tema_supermercat));
		}

		Logs.info("locale : " + getLocale() + " is spa? "
				+ (Idioma.getIntegerLanguage() == Idioma.SPANISH)
				+ " size " + listTemes.size());

		return listTemes;
	}

	/**
	 * Uses the stored mode as the leaderboard type. The next overload does the work.
	 */
	public static void openLeaderBoard(GameActivity activity) {
		Config.openLeaderBoard(activity, Config.getTEMA(activity));
	}
	/**
	 * Open the specific leaderboard
	 */
	public static void openLeaderBoard(GameActivity activity, int tipus) {
		// The id is resolved before the sign-in check, so it is looked up even when no leaderboard
		// is opened. When the player is not signed in, the method quietly does nothing.
		String LEADERBOARD_ID = getLeaderBoardId(activity, tipus);

		if (activity.getGoogleService().isSignedIn()) {
			activity.startActivityForResult(Games.Leaderboards
					.getLeaderboardIntent(activity.getGoogleService()
							.getApiClient(), LEADERBOARD_ID), RC_UNUSED);
		}
	}

	/**
	 * Open the specific leaderboard
	 */
	public static void openLeaderBoard(GameActivityLetters activity) {
		// This overload and the ones for GameActivityDuelo repeat the GameActivity pair exactly.
		// They exist only because each activity type supplies its own getGoogleService.
		openLeaderBoard(activity, Config.getTEMA(activity));
	}

	/**
	 * Open the specific leaderboard
	 */
	public static void openLeaderBoard(GameActivityLetters activity, int tipus) {
		String LEADERBOARD_ID = getLeaderBoardId(activity, tipus);

		if (activity.getGoogleService().isSignedIn()) {
			activity.startActivityForResult(Games.Leaderboards
					.getLeaderboardIntent(activity.getGoogleService()
							.getApiClient(), LEADERBOARD_ID), RC_UNUSED);
		}
	}

	/**
	 * Open the specific leaderboard
	 */
	public static void openLeaderBoard(GameActivityDuelo activity) {
		openLeaderBoard(activity, Config.getTEMA(activity));
	}

	/**
	 * Open the specific leaderboard
	 */
	public static void openLeaderBoard(GameActivityDuelo activity, int tipus) {
		String LEADERBOARD_ID = getLeaderBoardId(activity, tipus);

		if (activity.getGoogleService().isSignedIn()) {
			activity.startActivityForResult(Games.Leaderboards
					.getLeaderboardIntent(activity.getGoogleService()
							.getApiClient(), LEADERBOARD_ID), RC_UNUSED);
		}
	}

	/**
	 * Maps a mode code to the leaderboard id kept in string resources. Every topic and all three
	 * special modes MODE_EXPERTO, MODE_LETRA and MODE_DUELO have their own entry. Any other code,
	 * for example MODE_ENTRENAMIENTO, falls back to the global leaderboard, so the result is never
	 * an empty string.
	 */
	public static String getLeaderBoardId(Activity activity, int tipus) {
		String LEADERBOARD_ID = "";
		switch (tipus) {
		case MODE_ANIMALES:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_animales);
			break;
		case MODE_TEGNOLOGIA:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_tegnologia);
			break;
		case MODE_MUSICA:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_musica);
			break;
		case MODE_NATURA:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_natura);
			break;
		case MODE_DEPORTES:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_deporte);
			break;
		case MODE_GEOGRAFIA:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_geografia);
			break;
		case MODE_PERSONAL:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_personal);
			break;
		case MODE_GASTRONOMIA:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_gastronomia);
			break;
		case MODE_ASTRONOMIA:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_astronomia);
			break;
		case MODE_ANATOMIA:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_anatomia);
			break;
		case MODE_TRANSPORTE:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_transporte);
			break;
		case MODE_MATEMATICAS:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_matematicas);
			break;
		case MODE_OFICIOS:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_oficios);
			break;
		case MODE_ADJ_PERSONA:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_adj_persona);
			break;
		case MODE_SUPERMERCAT:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_supermercat);
			break;
		case MODE_EXPERTO:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_experto);
			break;
		case MODE_LETRA:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_letra);
			break;
		case MODE_DUELO:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_tema_duelo);
			break;
		default:
			LEADERBOARD_ID = activity.getString(R.string.leaderboard_global);
			break;

		}

		return LEADERBOARD_ID;
	}

	public static String getLeaderBoardId(Activity activity) {

		return getLeaderBoardId(activity, Config.getTEMA(activity));
	}

	/**
	 * Returns the drawable for the stored mode's leaderboard. It starts with the global image, so
	 * any mode not listed here, such as MODE_ENTRENAMIENTO, keeps that image.
	 */
	public static int getLeaderBoardImage(Activity activity) {
		int image = R.drawable.marcadors_global;

		switch (Config.getTEMA(activity)) {
		case Config.MODE_ANIMALES:
			image = R.drawable.marcadors_animales;
			break;

		case Config.MODE_TEGNOLOGIA:
			image = R.drawable.marcadors_tegno;
			break;

		case Config.MODE_MUSICA:
			image = R.drawable.marcadors_musica;
			break;

		case Config.MODE_NATURA:
			image = R.drawable.marcadors_natura;
			break;

		case Config.MODE_DEPORTES:
			image = R.drawable.marcadors_deportes;
			break;
		case Config.MODE_GEOGRAFIA:
			image = R.drawable.marcadors_geografia;
			break;

		case Config.MODE_PERSONAL:
			image = R.drawable.marcadors_personal;
			break;

		case Config.MODE_GASTRONOMIA:
			image = R.drawable.marcadors_gastronomia;
			break;

		case Config.MODE_ASTRONOMIA:
			image = R.drawable.marcadors_astronomia;
			break;

		case Config.MODE_ANATOMIA:
			image = R.drawable.marcadors_anatomia;
			break;

		case Config.MODE_TRANSPORTE:
			image = R.drawable.marcadors_transporte;
			break;
		case Config.MODE_MATEMATICAS:
			image = R.drawable.marcadors_math;
			break;
		case Config.MODE_OFICIOS:
			image = R.drawable.marcadors_jobs;
			break;
		case Config.MODE_ADJ_PERSONA:
			image = R.drawable.marcadors_adj;
			break;
		case Config.MODE_SUPERMERCAT:
			image = R.drawable.marcadors_super;
			break;

		case Config.MODE_EXPERTO:
			image = R.drawable.marcadors_variado;
			break;

		case Config.MODE_LETRA:
			image = R.drawable.menu3;
			break;

		case Config.MODE_DUELO:
			image = R.drawable.menu4;
			break;
		}

		return image;
	}

	/**
	 * Records the current screen and game state in ACRA crash-report fields and, in most cases,
	 * sends an analytics screen view. Only the first vararg is used. With class GameActivity, name
	 * "Menu" and stored mode 3, the screen name becomes "GameActivity Menu MODE_MUSICA".
	 */
	public static void addReportVariables(Activity activity, String... name) {

		String CLASS_NAME = activity.getClass().getSimpleName();
		String modeName = Config.getStringGameMode(activity);
		ACRA.getErrorReporter().putCustomData("CLASS", CLASS_NAME);
		if (name.length > 0) {
			ACRA.getErrorReporter().putCustomData("SUB_ACTIVITY", name[0]);
			// When the sub-screen name starts with "Dialog", it is still stored for crash reports
			// but no analytics hit is sent. A null first argument throws at startsWith.
			if (!name[0].startsWith("Dialog"))
				Config.analyticsTracker(activity, CLASS_NAME + " " + name[0]
						+ " " + modeName);
		} else {
			// Writing an empty value here replaces any SUB_ACTIVITY left over from an earlier
			// call, so a later crash report does not show a stale sub-screen.
			ACRA.getErrorReporter().putCustomData("SUB_ACTIVITY", "");
			Config.analyticsTracker(activity, CLASS_NAME + " " + modeName);
		}

		ACRA.getErrorReporter().putCustomData("TEMA", modeName);
		ACRA.getErrorReporter().putCustomData("ACTUAL_LVL",
				getActualLevel(activity) + "");

		// The stored values are converted to strings by concatenating them with "", because
		// putCustomData takes a string value.
		ACRA.getErrorReporter().putCustomData("IS PRO", isPro(activity) + "");
		ACRA.getErrorReporter().putCustomData("IS VIP", CoinsHelper.isVip(activity) + "");
		ACRA.getErrorReporter().putCustomData("Coins", CoinsHelper.getCoins(activity) + "");
	}

	/**
	 * Gives the constant name of the stored mode for reports. When no case matches, the preset
	 * value stays, which is the raw number between slashes. For example, MODE_ENTRENAMIENTO gives
	 * "/1000/".
	 */
	private static String getStringGameMode(Activity activity) {
		String mode = "/" + Config.getTEMA(activity) + "/";
		switch (Config.getTEMA(activity)) {
		case Config.MODE_ANIMALES:
			mode = "MODE_ANIMALES";
			break;

		case Config.MODE_TEGNOLOGIA:
			mode = "MODE_TEGNOLOGIA";
			break;

		case Config.MODE_MUSICA:
			mode = "MODE_MUSICA";
			break;

		case Config.MODE_NATURA:
			mode = "MODE_NATURA";
			break;

		case Config.MODE_DEPORTES:
			mode = "MODE_DEPORTES";
			break;
		case Config.MODE_GEOGRAFIA:
			mode = "MODE_GEOGRAFIA";
			break;

		case Config.MODE_PERSONAL:
			mode = "MODE_PERSONAL";
			break;

		case Config.MODE_GASTRONOMIA:
			mode = "MODE_GASTRONOMIA";
			break;

		case Config.MODE_ASTRONOMIA:
			mode = "MODE_ASTRONOMIA";
			break;

		case Config.MODE_ANATOMIA:
			mode = "MODE_ANATOMIA";
			break;

		case Config.MODE_TRANSPORTE:
			mode = "MODE_TRANSPORTE";
			break;
		case Config.MODE_MATEMATICAS:
			mode = "MODE_MATEMATICAS";
			break;

		case Config.MODE_OFICIOS:
			mode = "MODE_OFICIOS";
			break;
		case Config.MODE_ADJ_PERSONA:
			mode = "MODE_ADJ_PERSONA";
			break;
		case Config.MODE_SUPERMERCAT:
			mode = "MODE_SUPERMERCAT";
			break;
		case Config.MODE_EXPERTO:
			mode = "MODE_EXPERTO";
			break;

		case Config.MODE_LETRA:
			mode = "MODE_LETRA";
			break;

		case Config.MODE_DUELO:
			mode = "MODE_DUELO";
			break;
		}

		return mode;
	}

	/**
	 * Returns the letter count for the current language. English gives 26, French and Italian give
	 * 24, and Spanish and any other language keep the default of 25.
	 */
	public static int getNumLletres() {
		int numLletres = 25;

		switch (Idioma.getIntegerLanguage()) {
		case Idioma.ENGLISH:
			numLletres = 26;
			break;

		case Idioma.FRANCES:
			numLletres = 24;
			break;

		case Idioma.ITALIAN:
			numLletres = 24;
			break;
		}

		return numLletres;
	}

	/**
	 * Tells whether the current round is the last one. MODE_EXPERTO always counts as final. For
	 * other modes the result is true only when the stored level equals the topic's level count.
	 * For example, MODE_MUSICA at level 6 of 6 gives true, and at level 3 gives false. MODE_LETRA
	 * and MODE_DUELO use the default count of 6.
	 */
	public static boolean isRoscoFinal(Activity activity) {
		boolean isRoscoFinal = true;

		if (Config.getTEMA(activity) != Config.MODE_EXPERTO) {

			Logs.debug("Config.ACTUAL_LVL " + getActualLevel(activity)
					+ " getNumNivellsXTema() "
					+ getNumNivellsXTema(getTEMA(activity)));

			if (getActualLevel(activity) != getNumNivellsXTema(getTEMA(activity))) {
				isRoscoFinal = false;
			}

		}

		return isRoscoFinal;
	}

	/**
	 * Defined as the opposite of AdMob.isAdmob, so the ACRA "IS PRO" field follows whatever that
	 * library call reports.
	 */
	public static boolean isPro(Activity activity) {
		return !AdMob.isAdmob(activity);
	}

	/**
	 * Passes false as the default, so the microphone setting starts off until setMICRO stores a
	 * value.
	 */
	public static boolean isMICRO(Activity activity) {
		return Shared.getData(activity, MIC, false);
	}

	public static void setMICRO(Activity activity, boolean micro) {
		Shared.saveData(activity, MIC, micro);
	}

	/**
	 * Passes true as the default, so the sound setting starts on until setSo stores a value.
	 */
	public static boolean isSO(Activity activity) {
		return Shared.getData(activity, SO, true);
	}

	public static void setSo(Activity activity, boolean micro) {
		Shared.saveData(activity, SO, micro);
	}

	/**
	 * Passes 1.8f as the default speaking speed. The value is stored and returned unchanged, with
	 * no range check in either direction.
	 */
	public static float getVelocitat(Activity activity) {
		return Shared.getData(activity, VELOCITAT_PARLAR, 1.8f);
	}

	public static void setVelocitat(Activity activity, float velocitat) {
		Shared.saveData(activity, VELOCITAT_PARLAR, velocitat);
	}

}
