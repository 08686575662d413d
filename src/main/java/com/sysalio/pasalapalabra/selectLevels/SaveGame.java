/*
 * Keeps the player's per-level progress in memory as a map from level key to a "points#percent"
 * string, and persists it as versioned JSON in shared storage under a single key. The constructor
 * loads the stored JSON, the setters change only the map, and save() writes toString() back, so
 * changes stay in memory until save() is called. Level keys combine the current locale, theme id
 * and level number. The unlock rules for levels and themes are derived from the percent part of
 * the stored values, and the titles and level list are derived from the current theme's level
 * count.
 */
package com.sysalio.pasalapalabra.selectLevels;

import android.app.Activity;

import com.sysalio.comun.config.Config;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.pasalapalabra.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveGame {

    /**
     * The name of the field that information about levels is stored in.
     */
    private final String POINTS = "points";

    /**
     * The version of the save data format.
     */
    private final String SERIAL_VERSION = "1.1";

    /**
     * Maps a level key such as locale-3-5 to "points#percent", for example "120#80".
     */
    private Map<String, String> mLevelPoints = new HashMap<String, String>();
    private Activity activity;

    private String SHARED_DATA = "SaveGame";
    private String SEPARADOR = "#";

    public SaveGame(Activity activity) {
        this.activity = activity;
        // An empty default means a first run loads an empty map instead of failing to parse.
        loadFromJson(Shared.getData(activity, SHARED_DATA, ""));
    }

    public void zero() {
        mLevelPoints.clear();
    }

    public boolean isZero() {
        return mLevelPoints.keySet().size() == 0;
    }

    public void save() {
        Shared.saveData(activity, SHARED_DATA, toString());
    }

    public void loadFromJson(String s) {
        // reset the data
        zero();

        // check if the stored data was empty
        if (s == null || s.trim().equals("")) {
            return;
        }

        try {
            // parse the stored data
            JSONObject obj = new JSONObject(s);

            // check that the version number is what it is supposed to be
            String format = obj.getString("version");
            // The RuntimeException thrown here is not caught by the handlers below, so a version
            // mismatch propagates out of the constructor.
            if (!format.equals(SERIAL_VERSION)) {
                throw new RuntimeException("Unexpected loot format " + format);
            }

            // loop through all of the stored levels
            JSONObject nombre_puntos = obj.getJSONObject(POINTS);
            Iterator<String> iter = nombre_puntos.keys();
            while (iter.hasNext()) {
                // get the name of the current level
                String guid = iter.next();
                mLevelPoints.put(guid, nombre_puntos.getString(guid));
                Logs.error("level information !!!!!! " + guid + " " + nombre_puntos.getString(guid));
            }
        } catch (JSONException ex) {

            // Malformed JSON is logged and the map is cleared, so the game continues with no
            // recorded progress.
            Logs.error("Save data has a syntax error: ", ex);
            // if anything goes wrong, assume a brand new dataset
            mLevelPoints.clear();

        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            throw new RuntimeException("Save data has an invalid number in it: " + s, ex);
        }
    }

    @Override
    public String toString() {
        // Produces {"version": SERIAL_VERSION, "points": {key: "points#percent"}}, the same shape
        // loadFromJson reads back; save() stores this string.
        try {
            // create the object that actually holds the json
            JSONObject levelsPoints = new JSONObject();

            for (String guid : mLevelPoints.keySet()) {
                String nombre_puntos = mLevelPoints.get(guid);
                levelsPoints.put(guid, nombre_puntos);
            }

            // create a wrapper around the main object that is passed out of the function
            JSONObject obj = new JSONObject();
            obj.put("version", SERIAL_VERSION);
            obj.put(POINTS, levelsPoints);

            // return the final result
            return obj.toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
            throw new RuntimeException("Error converting save data to JSON.", ex);
        }
    }

    /**
     * Merges by best score: for each level in other, its raw value replaces the copy's value only
     * when its points are higher. A level missing from the copy reads as -1 points, so it is
     * always taken. The result is a new object, and neither input's map is changed.
     */
    public SaveGame unionWith(SaveGame other) {
        SaveGame result = this.clone();
        for (String guid : other.mLevelPoints.keySet()) {
            int nombre = result.getLevelPoints(guid);
            int otherNombre = other.getLevelPoints(guid);
            if (otherNombre > nombre) {
                result.setLevelInformation(guid, other.getLevelInformation(guid));
            }
        }
        return result;
    }

    @Override
    public SaveGame clone() {
        // The constructor loads the persisted data first, so the copy also holds stored levels,
        // with this object's values overwriting any keys they share.
        SaveGame result = new SaveGame(activity);
        for (String guid : mLevelPoints.keySet()) {
            result.setLevelInformation(guid, this.getLevelInformation(guid));
        }
        return result;
    }

    public String getLevelInformation(String levelName) {
        return mLevelPoints.get(levelName) == null ? "" : mLevelPoints.get(levelName);
    }

    public int getLevelPoints(String levelName) {
        // "120#80" splits into ["120", "80"] and yields 120; a missing level gives "", which
        // splits into a single element, so -1 is returned.
        String[] info = getLevelInformation(levelName).split(SEPARADOR);
        if (info.length <= 1) return -1;
        return Integer.valueOf(info[0]);
    }

    public int getLevelPoints(int idMainMenu, int idLevel) {
        return getLevelPoints(getLevelName(idMainMenu, idLevel));
    }

    /**
     * Same parsing as getLevelPoints, but returns the second field: 80 for "120#80", or -1 when
     * there is no record.
     */
    public int getLevelTantxCent(String levelName) {
        String[] info = getLevelInformation(levelName).split(SEPARADOR);
        if (info.length <= 1) return -1;
        return Integer.valueOf(info[1]);
    }

    public int getLevelTantxCent(int idMainMenu, int idLevel) {
        return getLevelTantxCent(getLevelName(idMainMenu, idLevel));
    }

    /**
     * Adds up the points of every stored level across all themes and locales.
     */
    public int getAllPoints() {
        int allPointsGlobal = 0;

        for (String levelName : this.mLevelPoints.keySet()) {
            allPointsGlobal += getLevelPoints(levelName);
        }
        return allPointsGlobal;
    }

    public void setLevelInformation(int idMainMenu, int idLevel, int points, int tantxCent) {
        setLevelInformation(getLevelName(idMainMenu, idLevel), points, tantxCent);
    }

    private String getLevelName(int idMainMenu, int idLevel) {
        // Key format is locale-theme-level; the dash after the theme lets prefix matching tell
        // theme 1 apart from theme 10.
        return Config.getLocale() + "-" + String.valueOf(idMainMenu) + "-" + String.valueOf(idLevel);
    }

    public void setLevelInformation(String levelName, int points, int tantxCent) {
        Logs.warn("setLevelInformation " + levelName + " " + points + SEPARADOR + tantxCent);
        // Keeps only an equal or better percentage: storing 70 over a saved 80 is ignored even
        // with more points, while a first result always passes because a missing level reads as
        // -1.
        if (tantxCent >= getLevelTantxCent(levelName)) {
            this.setLevelInformation(levelName, String.valueOf(points) + SEPARADOR + String.valueOf(tantxCent));
        }

    }

    /**
     * Stores the raw string with no percentage check; clone and unionWith use this overload to
     * copy values unchanged.
     */
    public void setLevelInformation(String levelName, String information) {
        this.mLevelPoints.put(levelName, information);
    }

    public String getLevelTitle(int actualLevel) {
        // With 10 levels in the current theme, levels 1 to 9 get a numbered title and level 10,
        // equal to the count, gets the final-level title.
        return actualLevel < Config.getNumNivellsXTema(Config.getTEMA(activity)) ? activity.getString(R.string.level) + " " + actualLevel : activity.getString(R.string.final_level);
    }

    public ArrayList<String> getLevels() {
        ArrayList<String> nivells = new ArrayList<String>();
        // Builds ids of the form theme-level, numbered from 1, for each level of the current
        // theme; unlike the save keys, these carry no locale prefix.
        for (int i = 0; i < Config.getNumNivellsXTema(Config.getTEMA(activity)); i++)
            nivells.add(Config.getTEMA(activity) + "-" + (i + 1));
        return nivells;
    }

    public boolean isTemaOpen(int tema) {
        // Theme 1 or lower is always open. Any later theme opens once the previous theme has at
        // least as many levels at 50% or more as it has levels in total; for example, with 10
        // levels in theme 2, theme 3 opens when 10 of them reach 50%.
        return (tema <= 1 || getNumNivellsPassatsPerTantXCent(tema - 1, 50) >= Config.getNumNivellsXTema(tema - 1));
    }

    public int getNumNivellsPassatsPerTantXCent(int tema, int tantXCent) {
        int conta = 0;
        for (String levelName : this.mLevelPoints.keySet()) {
            Logs.warn(levelName + " tema " + tema + " " + getLevelTantxCent(levelName));
            // A level counts only when its key belongs to the current locale and exactly this
            // theme, and its percent reaches the threshold.
            if (levelName.startsWith(Config.getLocale() + "-" + tema + "-") && getLevelTantxCent(levelName) >= tantXCent)
                conta++;
        }
        return conta;
    }

    public boolean isLevelOpen(int tema, int level) {
        // Level 1 is always open; any other level needs at least 50% on the level before it in the
        // same theme, and an unplayed previous level reads as -1, which keeps it closed.
        return (level == 1 || getLevelTantxCent(tema, level - 1) >= 50);
    }
}
