// Stand-in for AndEngine's Font: a size; draws no glyphs.
package org.andengine.opengl.font;

public class Font implements IFont {
	private final float mSize;

	Font(float pSize) {
		mSize = pSize;
	}

	public float getLineHeight() {
		return mSize;
	}

	/** The stand-in draws no glyphs, so there is nothing to upload. */
	public void load() {
	}

	public void unload() {
	}
}
