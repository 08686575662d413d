package com.sysalio.lib.helpers;

import android.os.CountDownTimer;

/**
 * <p>
 * CountDownTime és la classe que temporitza amb un marge de temps mínim de
 * 0,001
 * </p>
 * 
 * <p>
 * A la classe on vulgui esser temporitzador creara la classes amb els següents
 * codis:
 * </p>
 * <p>
 * CountDownTime timer = new CountDownTime(tempsTotal, interval);
 * </p>
 * <p>
 * Constructor: tempsTotal --> Temps total que vol temporitzar. No pot esser 0
 * en mili segons
 * </p>
 * <p>
 * interval --> temps que exeuta tick. Tampoc pot esser eual a 0
 * <p>
 * Per iniciar el temp
 * </p>
 * <p>
 * timer.start()
 * </p>
 * </p>
 * 
 * <p>Podra parar el temps amb el metode timer.cancel();</p>
 * <p>CountDownTimer(long millisInFuture, long countDownInterval)</p>
 * @see CountDownTimer
 */
public class CountDownTime extends CountDownTimer {
	private long tempsMaxim = 86400000;
	protected long tempsActual;
	protected long transcorregut;
	protected long transcorregutMinuts;
	protected long transcorregutSegons;
	protected long transcorregutMilisegons;
	protected long restant;
	protected long restantMinuts;
	protected long restantSegons;
	protected long restantMilisegons;
	public static long INTERVAL_SEGON = 1000;
	public static long INTERVAL_MLISEGON = 1;

	/**
	 * Constructor d'objectes de tipus CountDown amb un temps total de 24 hores.
	 * Quan especifica el marge de temps ha de ser igual o superior als 0,001
	 * 
	 * @param interval
	 *            ==> marge de temps
	 */
	public CountDownTime(long interval) {
		super(24 * 3600 * 1000, interval);
		tempsMaxim = 24 * 3600 * 1000;
	}

	/**
	 * Constructor d'objectes de tipus CountDown.
	 * Quan especifica el marge de temps ha de ser igual o superior als 0,001
	 * 
	 * @param startTime
	 *            ==> milisegons totals
	 * @param interval
	 *            ==> marge de temps
	 */
	public CountDownTime(long startTime, long interval) {
		super(startTime, interval);
		tempsMaxim = startTime;
	}

	
	/**
	 * Quan el temps arriba a 0 el temporitzador s'atura
	 */	
	public void onFinish() {
	}

	
	/**
	 * Cada canvi de interval s'executa el codi
	 */
	public void onTick(long millisUntilFinished) {
		tempsActual = millisUntilFinished;

		transcorregut = tempsTranscorregut();
		transcorregutMinuts = transcorregut / 60000;
		transcorregutSegons = transcorregut / 1000;
		transcorregutMilisegons = (transcorregut % 1000);

		restant = tempsRestant();
		restantMinuts = restant / 60000;
		restantSegons = restant / 1000;
		restantMilisegons = (restant % 1000);
	}

	/**
	 * @return Retorna els milisegons transcorreguts
	 */
	public long tempsTranscorregut() {
		return tempsMaxim - tempsActual;
	}

	/**
	 * @return Retorna el temps màxim en mili segons
	 */
	public long tempsMax() {
		return tempsMaxim;
	}

	/**
	 * @return Retorna el temps restant en mili segons
	 */
	public long tempsRestant() {
		return tempsActual;
	}
	/**
	 * @return Retorna el contingut de la variable de millisegons en format String
	 */
	public String restantMilisegons() {
		return (restantMilisegons < 10 ? "00" + restantMilisegons
				: restantMilisegons < 100 ? "0" + restantMilisegons : String.valueOf(restantMilisegons));
	}
	/**
	 * @return Retorna el contingut de la variable de millisegons en format String
	 */
	public String transcorregutMilisegons() {
		return (transcorregutMilisegons < 10 ? "00" + transcorregutMilisegons
				: transcorregutMilisegons < 100 ? "0" + transcorregutMilisegons : String.valueOf(transcorregutMilisegons));
	}
}
