// Stand-in for AndEngine GLES2 (not served by any registry): the screen orientation used by GameActivity.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
