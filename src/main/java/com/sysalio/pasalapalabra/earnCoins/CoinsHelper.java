/*
 * Stores the coin balance, a VIP flag and a daily-reward streak through Shared. upCoins and
 * downCoins change the balance, with downCoins never going below zero. Both then show a toast with
 * a coin image on the UI thread. isDaylyReward compares the stored last-reward day with today and
 * grants a reward on the first call or on any later calendar day. On a reward it raises the streak
 * for a consecutive day (capped at 5) or resets it to 1 after a gap. It then stores today, so the
 * same day cannot pay twice.
 */
package com.sysalio.pasalapalabra.earnCoins;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.sysalio.lib.helpers.Logs;
import com.sysalio.lib.helpers.Shared;
import com.sysalio.lib.java.Calendari;
import com.sysalio.pasalapalabra.myOffers.ImageGetter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CoinsHelper {

	private static final String COINS="COINS";
	
	private static final String DAYLY_REWARD="DAYLY_REWARD";
	private static final String DAYLY_COINS="DAYLY_COINS";
	
	private static String VIP="VIP";
	
	public static final int MONEDES_PASSAR_NIVELL=5;
	
	public static final int COINS_GET_ANWSER=10;
	public static final int COINS_MORE_SECONDS=1;
	
	public static final int MORE_SECONDS=50;
	public static final int MORE_SECONDS_LETRA=20;
	
	
	

	public static void saveVip(Activity activity,boolean vip){
		Shared.saveData(activity, VIP, vip);
	}
	
	public static boolean isVip(Activity activity){
		return Shared.getData(activity, VIP, false);
	}
	
	
	
	/**
	 * Caps the streak at 5, e.g. 6 is stored as 5; lower values are stored unchanged.
	 */
	public static void saveDaylyCoins(Activity activity,int coins){
		if(coins>=5){
			coins=5;
		}
		Shared.saveData(activity, DAYLY_COINS, coins);
	}
	
	public static int getDaylyCoins(Activity activity){
		// The default of 1 means a player with no stored streak starts at one.
		return Shared.getData(activity, DAYLY_COINS, 1);
	}
	
	public static void upCoins(final Activity activity,final int coins){
		Shared.saveData(activity, COINS, getCoins(activity)+coins);
		final Spanned result = Html.fromHtml(ImageGetter.replace("+ "+coins+" [coin]"),new ImageGetter(activity), null);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, result,Toast.LENGTH_SHORT).show();		
			}
		});
	}
	
	public static void downCoins(final Activity activity,final int coins){
		// The balance is floored at zero, so removing 10 from 4 stores 0 while the toast still
		// reads - 10.
		int donws=getCoins(activity)-coins;

		if(donws<0){
			donws=0;
		}
		Shared.saveData(activity, COINS, donws);
		final Spanned result = Html.fromHtml(ImageGetter.replace("- "+coins+" [coin]"),new ImageGetter(activity), null);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, result,Toast.LENGTH_SHORT).show();		
			}
		});

	}

	public static int getCoins(Activity activity){
		return Shared.getData(activity, COINS, 0);
	}
	
	public static int getNumLevel(Activity activity){
		return 1;
	}


	public static boolean isDaylyReward(Activity activity){
		boolean addCoins=false;
		String lastLogin=Shared.getData(activity,DAYLY_REWARD, "");
		if(lastLogin.equals("")){//no hi ha res guardat, primer dia
			addCoins=true;
			Shared.saveData(activity, DAYLY_REWARD, new Calendari().getString());
		}else{
			Date savedDate=new Calendari(lastLogin).getDate();
			Date now = new Calendari().getDate();
			Logs.debug("savedDate "+new Calendari(lastLogin).getString()+" today "+new Calendari().getString()+" BEFORE "+savedDate.before(now));
			//dia anterior
			SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd",Locale.getDefault());
			String sV=sdf.format(savedDate);
			String nV=sdf.format(now);
			// Comparing yyyyMMdd strings makes two times on the same calendar day equal, so one
			// day yields at most one reward.
			boolean equals=sV.equals(nV);

			if(!equals && savedDate.before(now)){

				addCoins=true;
				// For a saved day D and now D+1, the streak rises, e.g. from 3 to 4; a gap of two
				// or more days resets it to 1.
				if(daysBetween(savedDate,now)==1){//retorna 1 si el dos dies segueixen
					saveDaylyCoins(activity,getDaylyCoins(activity)+1);
				}else{//altre cas
					saveDaylyCoins(activity,1);
				}
				// Storing today right after granting makes any further call on the same day return
				// false.
				Shared.saveData(activity, DAYLY_REWARD, new Calendari().getString());

			}
		}

		return addCoins;
	}


	/**
	 * Both dates are cut to midnight, and the start steps forward one day at a time until it is no
	 * longer before the end. A start on or after the end therefore gives 0.
	 */
	public static long daysBetween(Date startDate, Date endDate) {
		Calendar sDate = getDatePart(startDate);
		Calendar eDate = getDatePart(endDate);

		long daysBetween = 0;
		while (sDate.before(eDate)) {
			sDate.add(Calendar.DAY_OF_MONTH, 1);
			daysBetween++;
		}
		return daysBetween;
	}

	public static Calendar getDatePart(Date date){
		Calendar cal = Calendar.getInstance();       // get calendar instance
		cal.setTime(date);            // set cal to date
		cal.set(Calendar.HOUR_OF_DAY, 0);            // set hour to midnight
		cal.set(Calendar.MINUTE, 0);                 // set minute in hour
		cal.set(Calendar.SECOND, 0);                 // set second in minute
		cal.set(Calendar.MILLISECOND, 0);            // set millisecond in second

		return cal;                                  // return the date part
	}

}
