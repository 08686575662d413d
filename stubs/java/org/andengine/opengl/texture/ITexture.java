// Stand-in for AndEngine GLES2 (not served by any registry): the texture type taken by FontFactory.
package org.andengine.opengl.texture;

public interface ITexture {
}
