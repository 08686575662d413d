// Stand-in for AndEngine GLES2 (not served by any registry): the engine only keeps the scene it is given.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine {
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) {
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}
}
