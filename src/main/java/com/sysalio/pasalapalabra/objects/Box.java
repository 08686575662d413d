/*
 * One letter cell of the rosco, drawn as an animated sprite whose tile index holds its state, with
 * the letter as a child text; each cell starts pending.
 */
package com.sysalio.pasalapalabra.objects;

import com.sysalio.pasalapalabra.GameActivity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;

/**
 * Casella d'una lletra del rosco. Rajoles: 0 pendent, 1 actual, 2 encertada, 3 fallada.
 */
public class Box extends AnimatedSprite implements Constants {
	private static final int PENDENT = 0;
	private static final int ACTUAL = 1;
	private static final int CORRECTE = 2;
	private static final int INCORRECTE = 3;

	public Box(GameActivity gameActivity, float x, float y, String lletra) {
		super(x, y, gameActivity.getBoard().textura, gameActivity.getVertex());
		// As a child, the text is placed relative to the cell, a quarter and an eighth of BOX_SIZE
		// in from its origin.
		Text text = new Text(BOX_SIZE / 4, BOX_SIZE / 8, gameActivity.getFont(), lletra, gameActivity.getVertex());
		attachChild(text);
		setPasa();
	}

	public void setActual() {
		setCurrentTileIndex(ACTUAL);
	}

	public void setPasa() {
		setCurrentTileIndex(PENDENT);
	}

	public void setCorrecte() {
		setCurrentTileIndex(CORRECTE);
	}

	public void setIncorrecte() {
		setCurrentTileIndex(INCORRECTE);
	}

	/**
	 * Pending and current cells are not finished.
	 */
	public boolean isAcabada() {
		return getCurrentTileIndex() == CORRECTE || getCurrentTileIndex() == INCORRECTE;
	}
}
