// Stand-in for AndEngine's Font: a size; draws no glyphs.
package org.andengine.opengl.font;

public class Font implements IFont {
	private final float mSize;
	private boolean mLoaded;

	Font(float pSize) {
		mSize = pSize;
	}

	public float getLineHeight() {
		return mSize;
	}

	public void load() {
		mLoaded = true;
	}

	public void unload() {
		mLoaded = false;
	}
}
