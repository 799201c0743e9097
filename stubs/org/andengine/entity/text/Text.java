// Stand-in for AndEngine's Text: holds at most as many characters as its first text; its size is
// worked out from the font's line height.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	private final IFont mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, IFont pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, null, pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, IFont pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = pText.length();
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		mText = pText.length() > mCharactersMaximum ? pText.subSequence(0, mCharactersMaximum) : pText;
		int longest = 0;
		String[] lines = mText.toString().split("\n", -1);
		for (String line : lines) {
			longest = Math.max(longest, line.length());
		}
		setSize(longest * mFont.getLineHeight() * 0.6f, lines.length * mFont.getLineHeight());
	}
}
