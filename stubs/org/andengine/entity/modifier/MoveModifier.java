// Stand-in for AndEngine's MoveModifier: moves an entity between two points over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier implements IEntityModifier {
	private final float mDuration, mFromX, mFromY, mToX, mToY;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFromX = pFromX;
		mFromY = pFromY;
		mToX = pToX;
		mToY = pToY;
		mEaseFunction = pEaseFunction;
	}

	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		float p = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		pItem.setPosition(mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
		// This returns the whole step, even past the end, whereas AndEngine returns only the
		// seconds the modifier used.
		return pSecondsElapsed;
	}

	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}
}
