/*
 * Loads a four-frame horizontal strip of button images into a texture atlas and places one Box per
 * letter around a circle, attaching each box to the game scene and registering it with the game
 * helper.
 */
package com.sysalio.pasalapalabra.objects;

import com.sysalio.comun.config.Config;
import com.sysalio.pasalapalabra.GameActivity;
import com.sysalio.pasalapalabra.Paraula;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class Board implements Constants {
	
	private BitmapTextureAtlas atlas;
	public TiledTextureRegion textura;
	private GameActivity gameActivity;
	
	public Board(GameActivity gameActivity){
		this.gameActivity = gameActivity;
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        atlas = new BitmapTextureAtlas(gameActivity.getTextureManager(), 360, 90);
        textura = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, gameActivity, "boto.png", 0, 0, 4, 1);
        atlas.load();
	}
	
	/**
	 * arrayParaules must hold at least Config.getNumLletres() words, or get throws.
	 */
	public void dibuixarGraella(ArrayList<Paraula> arrayParaules) {
		for (int i = 0; i < Config.getNumLletres(); i++) {
			Box box = new Box(gameActivity, getX(i), getY(i),arrayParaules.get(i).getLletra());
			gameActivity.getEscena().attachChild(box);
			gameActivity.gameHelper.addBox(box);
	        
		}
	}
	
	// Letters are placed on a circle of radius 217.5 centred at (217.5, 217.5)
	private float getX(int lletra) {
		return (float) Math.sin(getAngle(lletra)) * ((WIDTH - BOX_SIZE) / 2) + (WIDTH - BOX_SIZE) / 2;
	}
	
	private float getY(int lletra) {
		return (float) Math.cos(getAngle(lletra) + Math.PI) * ((WIDTH - BOX_SIZE) / 2) + (WIDTH - BOX_SIZE) / 2;
	}

	
	/**
	 * Simplifies to 2π·lletra/n, spreading n letters evenly around the circle. Letter 0 gets angle
	 * 0, which puts it at the horizontal centre and at the smallest y value.
	 */
	private double getAngle(int lletra) {
		
		return Math.PI * 360 * lletra / (Config.getNumLletres() * 180);
	}
	
	

}
