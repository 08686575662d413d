// Stand-in for AndEngine GLES2 (not served by any registry): makes fonts from asset names under the base path.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		return new Font(sAssetBasePath + pAssetPath);
	}
}
