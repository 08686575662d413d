// Stand-in for AndEngine GLES2 (not served by any registry): the texture manager handed out by the game activity.
package org.andengine.opengl.texture;

public class TextureManager {
}
