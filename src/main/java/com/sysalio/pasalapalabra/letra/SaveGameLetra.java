/*
 * Keeps each level's best score in shared storage under a prefix plus the level number, and
 * unlocks a theme once the previous level scores enough.
 */
package com.sysalio.pasalapalabra.letra;

import android.app.Activity;

import com.sysalio.lib.helpers.Shared;
import com.sysalio.pasalapalabra.basededades.SelectsBDD;

public class SaveGameLetra {
    private static String SHARED_DATA = "SaveGameLetra";
    public static int correctesToOpenLevel = 5;
    public static void save(Activity activity, int lvl, int points){

        // Only a higher score is written, so the stored value is the best, and an unsaved level
        // reads as 0.
        if (points > getPoints(activity, lvl))
            Shared.saveData(activity, SHARED_DATA + lvl, points);

    }

    public static int getPoints(Activity activity, int lvl) {
     return  Shared.getData(activity, SHARED_DATA + lvl, 0);
    }

    public static boolean isTemaOpen(Activity activity, int tema) {

        // Theme 0 or below is always open; for example, theme 3 opens once level 2 has at least 5
        // points.
        return tema<=0 || getPoints(activity, tema-1)>=correctesToOpenLevel;

    }

    public static int getAllPoints(Activity activity){
        int points =0;
        // Sums the best scores of levels 0 to the theme count from the database, minus one.
        for (int i=0;i<SelectsBDD.getTemesLenghtLetraStatic();i++){
            points+= getPoints(activity, i);
        }

        return points;
    }


}
