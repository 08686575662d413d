package com.sysalio.pasalapalabra.basededades;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.lib.helpers.Logs;
import com.sysalio.pasalapalabra.Paraula;

import java.util.ArrayList;

/**
 * Consultes a la base de dades de paraules baixada:
 * paraules(posicio, lletra, paraula, descripcio, tema, nivell).
 */
public class SelectsBDD {

	/**
	 * Parelles de lletres del mode lletra a lletra
	 */
	private static final String[][] LLETRES_LETRA = { { "A", "C" }, { "B", "R" }, { "C", "O" }, { "D", "E" },
			{ "E", "S" }, { "L", "A" }, { "M", "O" }, { "P", "R" }, { "T", "R" }, { "N", "O" } };

	private static final int NUM_TEMES = 15;

	private static final String SELECT = "SELECT posicio, lletra, paraula, descripcio FROM paraules";

	public static ArrayList<Paraula> fillParaulesTemes(Activity activity, int tema, int nivell) {
		return fillRosco(activity, " WHERE tema = ? AND nivell = ?", new String[] { String.valueOf(tema), String.valueOf(nivell) });
	}

	/**
	 * El rosco final d'un tema treu les paraules de tots els seus nivells.
	 */
	public static ArrayList<Paraula> fillParaulesTemesFinal(Activity activity, int tema) {
		return fillRosco(activity, " WHERE tema = ?", new String[] { String.valueOf(tema) });
	}

	public static ArrayList<Paraula> fillParaules(Activity activity) {
		return fillRosco(activity, "", null);
	}

	/**
	 * Una paraula per lletra, a l'atzar, en l'ordre del rosco
	 */
	private static ArrayList<Paraula> fillRosco(Activity activity, String where, String[] args) {
		ArrayList<Paraula> paraules = new ArrayList<Paraula>();
		DBOpenHelper db = ParamsBDD.getCorrectDB(activity);
		Cursor cursor = db.getDB().rawQuery(SELECT + where + " ORDER BY posicio, RANDOM()", args);
		int posicio = -1;
		while (cursor.moveToNext()) {
			if (cursor.getInt(0) != posicio) {
				posicio = cursor.getInt(0);
				paraules.add(new Paraula(cursor.getString(1), cursor.getString(2), cursor.getString(3)));
			}
		}
		cursor.close();
		db.close();
		return paraules;
	}

	/**
	 * Una paraula a l'atzar del tema level+1
	 */
	public static Paraula fillParaulaDuelo(Activity activity, int level) {
		Paraula paraula = null;
		DBOpenHelper db = ParamsBDD.getCorrectDB(activity);
		Cursor cursor = db.getDB().rawQuery(SELECT + " WHERE tema = ? ORDER BY RANDOM() LIMIT 1", new String[] { String.valueOf(level + 1) });
		if (cursor.moveToFirst()) {
			paraula = new Paraula(cursor.getString(1), cursor.getString(2), cursor.getString(3));
		}
		cursor.close();
		db.close();
		return paraula;
	}

	public static String getLetra(int level, int posicio) {
		return LLETRES_LETRA[level][posicio];
	}

	public static String getLletrasLetra(int position) {
		return LLETRES_LETRA[position][0] + " - " + LLETRES_LETRA[position][1];
	}

	public static int getTemesLenghtLetraStatic() {
		return LLETRES_LETRA.length;
	}

	public static int getTemesLenghtDueloStatic() {
		return NUM_TEMES;
	}

	/**
	 * Una paraula que té les dues lletres de la parella, de la llargada demanada si n'hi ha;
	 * cada casella (0..3) en rep una de diferent.
	 */
	public static Paraula fillParaula(Activity activity, int level, int llargada, int casella) {
		String lletra1 = Paraula.clear(getLetra(level, 0));
		String lletra2 = Paraula.clear(getLetra(level, 1));
		ArrayList<Paraula> ambLletres = new ArrayList<Paraula>();
		ArrayList<Paraula> ambLlargada = new ArrayList<Paraula>();
		DBOpenHelper db = ParamsBDD.getCorrectDB(activity);
		Cursor cursor = db.getDB().rawQuery(SELECT + " ORDER BY rowid", null);
		while (cursor.moveToNext()) {
			Paraula paraula = new Paraula(cursor.getString(1), cursor.getString(2), cursor.getString(3));
			String text = Paraula.clear(paraula.getParaula());
			if (text.contains(lletra1) && text.contains(lletra2)) {
				ambLletres.add(paraula);
				if (text.length() == llargada) {
					ambLlargada.add(paraula);
				}
			}
		}
		cursor.close();
		db.close();
		if (ambLlargada.size() > 0) {
			ambLletres = ambLlargada;
		}
		return ambLletres.get(casella % ambLletres.size());
	}

	/**
	 * @return true si la base de dades de l'idioma s'obre i té paraules
	 */
	public static boolean isDBComplet(Activity activity, int idioma) {
		DBOpenHelper db = ParamsBDD.getCorrectDB(activity, idioma);
		try {
			SQLiteDatabase database = db.getDB();
			if (database == null) {
				return false;
			}
			Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM paraules", null);
			boolean complet = cursor.moveToFirst() && cursor.getInt(0) > 0;
			cursor.close();
			return complet;
		} catch (Exception e) {
			Logs.error("Exception", e);
			return false;
		} finally {
			db.close();
		}
	}

	/**
	 * Comprova totes les paraules: que tinguin la seva lletra i una definició.
	 */
	public static void comprovaDecript(Activity activity) {
		DBOpenHelper db = ParamsBDD.getCorrectDB(activity);
		Cursor cursor = db.getDB().rawQuery(SELECT, null);
		while (cursor.moveToNext()) {
			Paraula paraula = new Paraula(cursor.getString(1), cursor.getString(2), cursor.getString(3));
			if (!Paraula.clear(paraula.getParaula()).contains(Paraula.clear(paraula.getLletra()))
					|| paraula.getDescripcio() == null || paraula.getDescripcio().trim().equals("")) {
				Logs.error("Paraula incorrecta: " + cursor.getInt(0) + " " + paraula.getLletra() + " " + paraula.getParaula());
			}
		}
		cursor.close();
		db.close();
	}
}
