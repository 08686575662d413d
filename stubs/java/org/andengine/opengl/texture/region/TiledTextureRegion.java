// Stand-in for AndEngine GLES2 (not served by any registry): a tiled region that remembers its asset path and knows its tile count.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final String mAssetPath;
	private final int mTileCount;

	public TiledTextureRegion(String pAssetPath, int pTileCount) {
		mAssetPath = pAssetPath;
		mTileCount = pTileCount;
	}

	@Override
	public int getTileCount() {
		return mTileCount;
	}
}
