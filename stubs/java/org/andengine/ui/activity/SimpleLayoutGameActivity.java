// Stand-in for AndEngine GLES2 (not served by any registry): the game activity base class, written from its callers in this project.
// Nothing renders: the first onResume() builds the engine, resources and scene, then every resume calls onResumeGame().
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleLayoutGameActivity extends Activity {
	protected Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(getLayoutID());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mEngine == null) {
			mEngine = new Engine(onCreateEngineOptions());
			onCreateResources();
			Scene scene = onCreateScene();
			mEngine.setScene(scene);
		}
		onResumeGame();
	}

	public synchronized void onResumeGame() {
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
