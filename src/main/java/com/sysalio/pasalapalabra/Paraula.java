package com.sysalio.pasalapalabra;

import android.app.Activity;

import java.util.Locale;

/**
 * Una paraula del rosco: la lletra, la resposta (o respostes separades per "/") i la definició.
 */
public class Paraula {
	private static final String AMB_ACCENT = "áàâäéèêëíìîïóòôöúùûüç";
	private static final String SENSE_ACCENT = "aaaaeeeeiiiioooouuuuc";

	private String lletra;
	private String paraula;
	private String descripcio;

	public Paraula(String lletra, String paraula, String descripcio) {
		this.lletra = lletra;
		this.paraula = paraula;
		this.descripcio = descripcio;
	}

	public String getLletra() {
		return lletra;
	}

	/**
	 * @return la primera resposta
	 */
	public String getParaula() {
		return paraula.split("/")[0].trim();
	}

	public String getDescripcio() {
		return descripcio;
	}

	/**
	 * @return "Empieza por la A" o "Contiene la A": el text acaba amb la lletra
	 */
	public String getStringLetra(Activity activity) {
		if (clear(getParaula()).startsWith(clear(lletra))) {
			return activity.getString(R.string.empieza_por) + " " + lletra;
		}
		return activity.getString(R.string.contiene) + " " + lletra;
	}

	public boolean esCorrect(String resposta) {
		return getOpcio(resposta) != null;
	}

	/**
	 * @return la resposta que ha donat el jugador, si és una de les correctes; si no, la primera
	 */
	public String getParaulaUnica(String resposta) {
		String opcio = getOpcio(resposta);
		return opcio != null ? opcio : getParaula();
	}

	private String getOpcio(String resposta) {
		for (String opcio : paraula.split("/")) {
			if (clear(opcio.trim()).equals(clear(resposta.trim()))) {
				return opcio.trim();
			}
		}
		return null;
	}

	/**
	 * @return el text en minúscules i sense accents
	 */
	public static String clear(String text) {
		String resultat = text.toLowerCase(Locale.getDefault());
		for (int i = 0; i < AMB_ACCENT.length(); i++) {
			resultat = resultat.replace(AMB_ACCENT.charAt(i), SENSE_ACCENT.charAt(i));
		}
		return resultat;
	}
}
