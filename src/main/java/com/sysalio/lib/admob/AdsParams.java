package com.sysalio.lib.admob;

/**
 * Identificadors dels anuncis a pantalla completa.
 */
public class AdsParams {
	public String MY_ADMOB_FULL_ID;
	public String INMOBI_ID;
}
