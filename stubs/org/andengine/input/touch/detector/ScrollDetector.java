// Stand-in for AndEngine's ScrollDetector: starts after a small move, reports each move's delta and
// ends on the up.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT = 10;

	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mTriggering;
	private float mLastX, mLastY;

	public ScrollDetector(IScrollDetectorListener pScrollDetectorListener) {
		mScrollDetectorListener = pScrollDetectorListener;
	}

	protected float getX(TouchEvent pTouchEvent) {
		return pTouchEvent.getX();
	}

	protected float getY(TouchEvent pTouchEvent) {
		return pTouchEvent.getY();
	}

	/**
	 * Ignores the pointer ID when matching later moves and ups to the touch that began, unlike
	 * AndEngine, which follows only the pointer that went down.
	 */
	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		float x = getX(pTouchEvent), y = getY(pTouchEvent);
		float dX = x - mLastX, dY = y - mLastY;
		int pointerID = pTouchEvent.getPointerID();
		if (pTouchEvent.isActionDown()) {
			mTriggering = false;
		} else if (pTouchEvent.isActionMove()) {
			if (mTriggering) {
				mScrollDetectorListener.onScroll(this, pointerID, dX, dY);
			} else if (Math.abs(dX) > TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT || Math.abs(dY) > TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT) {
				mTriggering = true;
				mScrollDetectorListener.onScrollStarted(this, pointerID, dX, dY);
			} else {
				return true;
			}
		} else if (mTriggering) {
			mTriggering = false;
			mScrollDetectorListener.onScrollFinished(this, pointerID, dX, dY);
		}
		mLastX = x;
		mLastY = y;
		return true;
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
