// Stand-in for AndEngine GLES2 (not served by any registry): the scene is the root entity; its settings change nothing.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;

public class Scene extends Entity {
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
	}

	public void setBackground(Background pBackground) {
	}
}
