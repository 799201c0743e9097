// Stand-in for AndEngine's EaseStrongIn: the fifth power of the time's fraction.
package org.andengine.util.modifier.ease;

public class EaseStrongIn implements IEaseFunction {
	private static final EaseStrongIn INSTANCE = new EaseStrongIn();

	public static EaseStrongIn getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float pSecondsElapsed, float pDuration) {
		return (float) Math.pow(pSecondsElapsed / pDuration, 5);
	}
}
