// Stand-in for AndEngine GLES2 (not served by any registry): the texture option used by GameActivity.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
