/*
 * Keeps the best duel score for each topic index through Shared, under SHARED_DATA plus the index.
 * save overwrites only with a higher score. isTemaOpen unlocks a topic once the previous one holds
 * correctesToOpenLevel points. getAllPoints adds the stored scores over every topic.
 */
package com.sysalio.pasalapalabra.duelo;

import android.app.Activity;

import com.sysalio.lib.helpers.Shared;
import com.sysalio.pasalapalabra.basededades.SelectsBDD;

public class SaveGameLetraDuelo {

	private static String SHARED_DATA="SaveGameDuelo";

	public static int correctesToOpenLevel=5;



	public static void save(Activity activity,int itemPosition,int points){
		int pointsSaved=getPoints(activity,itemPosition);
		if(points>pointsSaved){
			Shared.saveData(activity,SHARED_DATA+itemPosition,points);
		}
	}

	public static int getPoints(Activity activity,int itemPosition){
		return Shared.getData(activity,SHARED_DATA+itemPosition,0);
	}

	public static boolean isTemaOpen(Activity activity,int itemPosition){
		// Index 0 and below are always open, so the first topic needs no prior score.
		if(itemPosition<=0){
			return true;
		}
		if(getPoints(activity,itemPosition-1)>=correctesToOpenLevel){
			return true;
		}

		return false;
	}

	public static int getAllPoints(Activity activity){
		int result=0;
		for(int i=0;i<SelectsBDD.getTemesLenghtDueloStatic();i++){
			result+=getPoints(activity,i);
		}
		return result;
	}
}
