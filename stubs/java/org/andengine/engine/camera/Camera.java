// Stand-in for AndEngine GLES2 (not served by any registry): a camera, only constructed here.
package org.andengine.engine.camera;

public class Camera {
	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}
}
