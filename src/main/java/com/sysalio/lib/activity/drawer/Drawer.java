/*
 * One side-menu entry: a label and an int picture value, both fixed at construction.
 */
package com.sysalio.lib.activity.drawer;

/**
 * Opció del menú lateral.
 */
public class Drawer {
	private String name;
	private int photo;

	public Drawer(String name, int photo) {
		this.name = name;
		this.photo = photo;
	}

	public String getName() {
		return name;
	}

	public int getPhoto() {
		return photo;
	}
}
