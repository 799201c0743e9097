// Stand-in for AndEngine's RatioResolutionPolicy: the stand-in renders nothing, so it sizes nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
