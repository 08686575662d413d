package com.sysalio.lib.java;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Una data que es desa com a text i es torna a llegir.
 */
public class Calendari {
	private static final String FORMAT = "yyyy-MM-dd";
	private static final String FORMAT_HORA = "yyyy-MM-dd HH:mm:ss";

	private Date date;

	public Calendari() {
		date = new Date();
	}

	/**
	 * @param data text escrit per {@link #getString()}
	 */
	public Calendari(String data) {
		try {
			date = new SimpleDateFormat(FORMAT, Locale.US).parse(data);
		} catch (ParseException e) {
			date = new Date();
		}
	}

	public String getString() {
		return new SimpleDateFormat(FORMAT, Locale.US).format(date);
	}

	public String getStringAndTime() {
		return new SimpleDateFormat(FORMAT_HORA, Locale.US).format(date);
	}

	public Date getDate() {
		return date;
	}
}
