// Stand-in for AndEngine GLES2 (not served by any registry): engine options as set by GameActivity; they change nothing.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final TouchOptions mTouchOptions = new TouchOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, IResolutionPolicy pResolutionPolicy, Camera pCamera) {
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public void setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
	}
}
