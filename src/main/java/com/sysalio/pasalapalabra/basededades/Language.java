/*
 * Pairs a language's display name with an int picture value, both set once at construction.
 */
package com.sysalio.pasalapalabra.basededades;

public class Language {
	private String name;
	private int picture;

	public Language(String name, int picture) {
		this.name = name;
		this.picture = picture;
	}

	public String getName() {
		return name;
	}

	public int getPicture() {
		return picture;
	}
}
