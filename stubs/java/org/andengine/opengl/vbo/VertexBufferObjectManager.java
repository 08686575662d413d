// Stand-in for AndEngine GLES2 (not served by any registry): the vertex buffer manager handed out by the game activity.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
