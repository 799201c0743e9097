// Stand-in for AndEngine's FontManager: the stand-in renders nothing, so it holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
