// Stand-in for AndEngine's EaseExponentialIn: 2 to the power of 10 (t - 1), 0 at the start.
package org.andengine.util.modifier.ease;

public class EaseExponentialIn implements IEaseFunction {
	private static final EaseExponentialIn INSTANCE = new EaseExponentialIn();

	public static EaseExponentialIn getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float pSecondsElapsed, float pDuration) {
		return pSecondsElapsed == 0 ? 0 : (float) Math.pow(2, 10 * (pSecondsElapsed / pDuration - 1));
	}
}
