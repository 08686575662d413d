// Stand-in for AndEngine GLES2 (not served by any registry): touch options; the setting changes nothing.
package org.andengine.engine.options;

public class TouchOptions {
	public void setNeedsMultiTouch(boolean pNeedsMultiTouch) {
	}
}
