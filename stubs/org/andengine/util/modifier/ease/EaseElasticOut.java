// Stand-in for AndEngine's EaseElasticOut: overshoots and settles, a damped sine.
package org.andengine.util.modifier.ease;

/**
 * Damped sine of period 0.3 that settles on 1.
 */
public class EaseElasticOut implements IEaseFunction {
	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	public static EaseElasticOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		if (t == 0 || t == 1) {
			return t;
		}
		float period = 0.3f;
		return 1 + (float) (Math.pow(2, -10 * t) * Math.sin((t - period / 4) * 2 * Math.PI / period));
	}
}
