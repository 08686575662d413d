package com.sysalio.lib.helpers;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import com.sysalio.lib.java.Calendari;
import com.sysalio.lib.java.File;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Sistema de debug per penjar informacions que es mostraram per pantalla amb
 * determinats prioritats i errors.
 * 
 */
public class Logs {
	/**
	 * Per penjar informació clasificada al debug es necesari esser en mode
	 * debug. Si aquesta opció és false no penjarà cap missatge. Si és true
	 * penjara totes les informacions passades. Es programa l'inicialitzador en
	 * un valor però en qualsevol moment es pot canviar.
	 */
	public static boolean IS_DEBUG = true;
	/**
	 * Permet escriure el log a un fitxer (Per defecte false)
	 */
	private static boolean IS_FILE = false;
	/**
	 * Etiqueta a qual quan es mostra per LogCad te sortir
	 */
	public static final String TAG = "DebugCayroDev";

	/**
	 * Assignar si ha de mostrar per pantalla tots els missatges o no.
	 * 
	 * @param isDebug Busoleà
	 *            amb el valor dessitjat
	 */
	public static void setIsDebug(boolean isDebug) {
		IS_DEBUG = isDebug;
	}

	/**
	 * Indica si està en mode Debug o no
	 * 
	 * @return Retorna true si mostra els logs false si no ho fa
	 */
	public static boolean isDebug() {
		return IS_DEBUG;
	}

	/**
	 * Mostrar com a missatge de verbose
	 * 
	 * @param message
	 *            Paràmetre a mostrar per pantalla
	 */
	public static <type> void verbose(type message) {
		// File output happens only when both IS_DEBUG and IS_FILE are true.
		if (IS_DEBUG) {
			Log.v(TAG, getTrace() + message);
			if (IS_FILE)
				writter(message);
		}
	}

	/**
	 * Mostrar com a missatge de debug
	 * 
	 * @param message
	 *            Paràmetre a mostrar per pantalla
	 */
	public static <type> void debug(type message) {
		if (IS_DEBUG) {
			Log.d(TAG, getTrace() + message);
			if (IS_FILE)
				writter(message);
		}
	}

	/**
	 * Mostrar com a missatge de informació
	 * 
	 * @param message
	 *            Paràmetre a mostrar per pantalla
	 */
	public static <type> void info(type message) {
		if (IS_DEBUG) {
			Log.i(TAG, getTrace() + message);
			if (IS_FILE)
				writter(message);
		}
	}

	/**
	 * Mostrar com a missatge d'advertencia
	 * 
	 * @param message
	 *            Paràmetre a mostrar per pantalla
	 */
	public static <type> void warn(type message) {
		if (IS_DEBUG) {
			Log.w(TAG, getTrace() + message);
			if (IS_FILE)
				writter(message);
		}
	}

	/**
	 * Mostrar com a missatge d'error
	 * 
	 * @param message
	 *            Paràmetre a mostrar per pantalla
	 */
	public static <type> void error(type message) {
		if (IS_DEBUG) {
			Log.e(TAG, getTrace() + message);
			if (IS_FILE)
				writter(message);
		}
	}
	
	/**
	 * Mostrar com a missatge d'error
	 * 
	 * @param message
	 *            Paràmetre a mostrar per pantalla
	 */
	public static <type> void error(type message, Exception ex) {
		if (IS_DEBUG) {
			// The exception goes to logcat only; the file gets just the message.
			Log.e(TAG, getTrace() + message,ex);
			if (IS_FILE)
				writter(message);
		}
	}

	/**
	 * Mostrar com a missatge de What Terrible Failure
	 * 
	 * @param message
	 *            Paràmetre a mostrar per pantalla
	 */
	public static <type> void whatTerribleFailure(type message) {
		if (IS_DEBUG) {
			Log.wtf(TAG, getTrace() + message);
			if (IS_FILE)
				writter(message);
		}
	}
	
	private static String getTrace() {
		// Index 2 skips this method and the public logging method to reach their caller, so
		// getTrace() must be called directly from those methods; an extra wrapper would name the
		// wrong frame.
		final StackTraceElement element = (new Exception()).getStackTrace()[2];
		return "{" + element.getFileName() + " " + element.getMethodName() + "} ";
	}
	
	private static Activity activity;
	/**
	 * Quan activam aquesta opció de setIsFile el log s'escriurà a un fitxer txt.
	 */
	public static void setIsFile(Activity activity){
		Logs.activity = activity;
		IS_FILE = true;
	};
	/**
	 * Desactiva la opció d'escriptura de log a un fitxer.
	 */
	public static void setIsLog(){
		// Stops file output but keeps the stored activity.
		IS_FILE = false;
	};
	/**
	 * Retorna el directori on s'estan desant els logs
	 * @return
	 */
	public static String getPath(){
		// Logs go under the shared external storage directory.
		return Environment.getExternalStorageDirectory() + "/sysalio/";
	}
	/**
	 * Retorna el directori més el nom del fitxer on s'estan desant els logs
	 * @return
	 */
	public static String getPathFile(){
		// Needs the activity stored by setIsFile(); before that, activity is null and this throws.
		String path = getPath() + activity.getApplicationContext().getPackageName() +".txt";
		return path;
	}
	public static <type> void writter(type message){
		try {
			File dir = new File(getPath());
			if (!dir.exists()) {
				dir.mkdir();
			}
			File file = new File(getPathFile());  
			// Opened in append mode, so each message adds a line and the file keeps growing across
			// runs.
			FileOutputStream fout = new FileOutputStream(file, true); 
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fout)); 
			writer.write(new Calendari().getStringAndTime() + " " + getTraceWritter() + message + "\n"); 
			writer.close(); 
		} catch (IOException e) {
			e.printStackTrace();
		}
}
	private static String getTraceWritter() {
		// Index 3 skips this method, writter() and the logging method. A direct call to writter()
		// from outside reports the caller's caller.
		final StackTraceElement element = (new Exception()).getStackTrace()[3];
		return "{" + element.getFileName() + " " + element.getMethodName() + "} ";
	}
}
