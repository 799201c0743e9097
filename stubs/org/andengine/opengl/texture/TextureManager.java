// Stand-in for AndEngine's TextureManager: the stand-in renders nothing, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
