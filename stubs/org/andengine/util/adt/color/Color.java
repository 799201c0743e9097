// Stand-in for AndEngine's Color.
package org.andengine.util.adt.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color YELLOW = new Color(1, 1, 0);
	public static final Color GREEN = new Color(0, 1, 0);

	/**
	 * Discards the channels, unlike AndEngine.
	 */
	public Color(float pRed, float pGreen, float pBlue) {
	}
}
