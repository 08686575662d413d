// Stand-in for AndEngine GLES2 (not served by any registry): a font that only remembers its asset path; load() does nothing.
package org.andengine.opengl.font;

public class Font implements IFont {
	private final String mAssetPath;

	Font(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void load() {
	}
}
