// Stand-in for AndEngine GLES2 (not served by any registry): the font type taken by Text.
package org.andengine.opengl.font;

public interface IFont {
}
