// Stand-in for AndEngine GLES2 (not served by any registry): the wake lock option used by GameActivity.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
