/*
 * Opens, checks and deletes an existing SQLite file at the path ParamsBDD gives for the activity
 * joined with the database name. getDB reopens that file on each call and keeps the latest handle,
 * which close releases before the base helper closes; the create and upgrade hooks do nothing.
 */
package com.sysalio.pasalapalabra.basededades;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.lib.helpers.Logs;

import java.io.File;

public class DBOpenHelper extends SQLiteOpenHelper {
	private final Activity activity;
	private final String DB_PATH;
	private String DB_NAME;
	private SQLiteDatabase myDataBase;

	public DBOpenHelper(Activity activity, String name) {
		
		super(activity, name, null, 1);

		this.activity = activity;
		this.DB_NAME = name;
		this.DB_PATH = ParamsBDD.getPath(activity);

	}

	public boolean isExist() {
		// The name is appended with no separator, so the path must end with one.
		File dataBase = new File(DB_PATH + DB_NAME);
		
		Logs.verbose(dataBase + "   "+ dataBase.exists());
		return dataBase.exists();
	}

	public void openDataBase() {
		try {
			// On failure the error is only logged and myDataBase keeps its previous value,
			// possibly null.
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		} catch (SQLiteException e) {
			Logs.error(e.getMessage());
		}		
	}

	public SQLiteDatabase getDB(){
		openDataBase();
		return myDataBase;
	}
	
	@Override
	public synchronized void close() {
		if (myDataBase != null) {
			myDataBase.close();
		}
		super.close();
	}
	
	public void deleteDataBase(){
		if (isExist()) {
			// Existence is checked under DB_PATH, but deletion goes through the activity by name
			// alone.
			if (activity.deleteDatabase(DB_NAME)) {
				Logs.info("database Eraser");
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
