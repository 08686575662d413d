/*
 * Dialog that lists English, Spanish and French and switches the language of the game's database.
 * Opening it starts a background check of whether the current database needs installing; the
 * handler receives the result and rebuilds the adapter. Tapping a row either starts a download,
 * with DownloadDataBase calling finishDialog when it succeeds, or saves the choice at once and
 * closes after half a second. ParamsBDD.newLanguage carries the chosen id across the asynchronous
 * download.
 */
package com.sysalio.pasalapalabra.basededades;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysalio.comun.menu.MenuActivity;
import com.sysalio.lib.helpers.Idioma;
import com.sysalio.lib.helpers.Logs;
import com.sysalio.pasalapalabra.R;

import java.util.ArrayList;
import java.util.Locale;

public class DialogSelectLanguage extends Dialog {

	private AdapterLanguages adapterLanguages;

	public MenuActivity activity;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			boolean isFinish = msg.getData().getBoolean("isFinish");

			if (isFinish) {
				adapterRefresh(activity);
			}
		}

	};

	/**
	 * Written by the background thread and false until that check finishes, so the first adapter
	 * shows the highlight.
	 */
	public boolean needInstallDB;
	private int spinnerPos;
	public ListView listViewLanguage;
	public int id;
	private ImageView buttonToRefreshImage;
	private ArrayList<Language> arrayLanguage;
	private RelativeLayout relativeLayoutLetraALetra;


	public DialogSelectLanguage(final MenuActivity activity, int id, ImageView updateImage, RelativeLayout relativeLayoutLetraALetra) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_select_language);
		this.activity = activity;
		this.id = id;
		this.buttonToRefreshImage = updateImage;
		this.relativeLayoutLetraALetra = relativeLayoutLetraALetra;
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(activity.getString(R.string.language));


		listViewLanguage = (ListView) findViewById(R.id.listViewLanguage);

		arrayLanguage = new ArrayList<Language>();
		
		int drawableDefaultLanguage = R.drawable.gb;
		if (Locale.getDefault().equals(Locale.US)) {
			drawableDefaultLanguage = R.drawable.us;
		}
		
		// The order of these rows must match getIDLanguage and getSpinnerID: English is row 0,
		// Spanish row 1, French row 2.
		arrayLanguage.add(new Language(activity.getResources().getString(R.string.english),drawableDefaultLanguage));
		arrayLanguage.add(new Language(activity.getResources().getString(R.string.spanish),R.drawable.es));
		arrayLanguage.add(new Language(activity.getResources().getString(R.string.french),R.drawable.fr));

		new Thread() {
			public void run() {
				needInstallDB = ParamsBDD.needInstallDB(activity);
				Message msg = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putBoolean("isFinish", true);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		}.start();


		spinnerPos = getSpinnerID(ParamsBDD.getActualIntDBLenguage(activity));


		adapterRefresh(activity);
		listViewLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Rows are zero-based but getIDLanguage takes one-based rows. Tapping French at
				// position 2 gives row 3, which maps to Idioma.FRANCES.
				ParamsBDD.newLanguage = getIDLanguage(position + 1);

				if (ParamsBDD.needInstallDB(activity, ParamsBDD.newLanguage)) {

					ParamsBDD.downloadDB(activity, ParamsBDD.getBDName(ParamsBDD.newLanguage),DialogSelectLanguage.this);

				} else {
					Logs.info("spinner pos: "+position);

					ParamsBDD.saveLanguage(activity, ParamsBDD.newLanguage);
					Idioma.saveLanguageApp(activity, ParamsBDD.getActualIntDBLenguage(activity));
					spinnerPos = position;
					adapterRefresh(activity);
					// Disabling the list stops further taps during the 500 ms before the dialog
					// dismisses.
					listViewLanguage.setEnabled(false);
					setNewImageBackGround(ParamsBDD.getDrawableDBLanguage(activity));


					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {

							dismiss();

						}
					}, 500);

				}
			}
		});
	}


	// Maps a database language id to its row in the list
	private int getSpinnerID(int actualIntDBLenguage) {
		int pos = 0;
		// Any language not in the list, English included, falls back to row 0.
		switch (actualIntDBLenguage) {

		case Idioma.SPANISH:
			pos=1;
			break;
		case Idioma.FRANCES:
			pos=2;
			break;
		default:
			break;
		}
		return pos;
	}

	// Maps a 1-based list row to a database language id
	private int getIDLanguage(int row) {

		int language = Idioma.ENGLISH;
		switch (row) {

		case 2:
			language= Idioma.SPANISH;
			break;
		case 3:
			language= Idioma.FRANCES;
			break;
		default:
			break;
		}
		return language;
	}



	public void finishDialog(){
		// Saves the id stored by the tap that started the download. This must happen before the
		// lookups below, because they read the saved value.
		ParamsBDD.saveLanguage(activity, ParamsBDD.newLanguage);
		dismiss();

		Idioma.saveLanguageApp(activity, ParamsBDD.getActualIntDBLenguage(activity));
		setNewImageBackGround(ParamsBDD.getDrawableDBLanguage(activity));

		// Sends a click on the activity for the view whose id was given to the constructor, if
		// that view is found.
		View v=activity.findViewById(id);
		if (v!=null) {
			activity.onClick(v);
		}

	}

	public void adapterRefresh(final Activity activity) {
		// The adapter is rebuilt each time because AdapterLanguages fixes its highlighted row and
		// install flag when it is constructed.
		adapterLanguages=new AdapterLanguages(activity,arrayLanguage,spinnerPos, needInstallDB);
		listViewLanguage.setAdapter(adapterLanguages);
		if (!needInstallDB) {
			listViewLanguage.setSelection(spinnerPos);
		}
	}
	public void setNewImageBackGround(Drawable d){
		buttonToRefreshImage.setBackgroundDrawable(d);
		// Also clears MenuActivity's static install flag and then calls setLetraALetraVisible on
		// the activity.
		MenuActivity.isNeedToInstallDataBase = false;
		activity.setLetraALetraVisible();

	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void cancel() {
		super.cancel();
	}

}
