package com.sysalio.lib.activity.moregames;

import com.sysalio.lib.R;

/**
 * Un joc de la llista de jocs o d'ofertes.
 */
public class Game {
	private String name;
	private String photo;
	private String pakage;
	public int coins;

	public Game(String name, String photo, String pakage) {
		this.name = name;
		this.photo = photo;
		this.pakage = pakage;
	}

	public String getName() {
		return name;
	}

	public String getPakage() {
		return pakage;
	}

	/**
	 * @return l'adreça de la imatge, o null si no en té
	 */
	public String getPhotoString() {
		return photo == null || photo.equals("") ? null : photo;
	}

	public int getPhoto() {
		return R.drawable.ic_launcher;
	}
}
