// Stand-in for AndEngine GLES2 (not served by any registry): a scene background colour, only constructed here.
package org.andengine.entity.scene.background;

public class Background {
	public Background(float pRed, float pGreen, float pBlue) {
	}
}
