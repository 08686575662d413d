// Stand-in for AndEngine GLES2 (not served by any registry): the font manager handed out by the game activity.
package org.andengine.opengl.font;

public class FontManager {
}
