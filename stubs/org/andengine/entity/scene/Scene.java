// Stand-in for AndEngine's Scene: its origin is its position. A touch goes to the child scene, then
// to the front-most visible touch area under it, then to the scene touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Scene mChildScene;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled;
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled;
	private ITouchArea mBoundTouchArea;
	private boolean mOnSceneTouchListenerBound;

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(Scene pChildScene) {
		mChildScene = pChildScene;
	}

	/**
	 * The background is dropped here, whereas AndEngine's Scene keeps it and draws it each frame.
	 */
	public void setBackground(IBackground pBackground) {
	}

	/**
	 * This does nothing here, whereas AndEngine's Scene uses this flag to decide whether to draw
	 * the background.
	 */
	public void setBackgroundEnabled(boolean pEnabled) {
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
		mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		boolean ends = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();
		if (mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			ITouchArea bound = mBoundTouchArea;
			if (ends) {
				mBoundTouchArea = null;
			}
			return onAreaTouchEvent(pSceneTouchEvent, bound);
		}
		for (int i = mTouchAreas.size() - 1; i >= 0 && !mOnSceneTouchListenerBound; i--) {
			ITouchArea area = mTouchAreas.get(i);
			if (((Entity) area).isVisible() && area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(pSceneTouchEvent, area)) {
				if (pSceneTouchEvent.isActionDown() && mTouchAreaBindingOnActionDownEnabled
						|| pSceneTouchEvent.isActionMove() && mTouchAreaBindingOnActionMoveEnabled) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		if (mOnSceneTouchListener == null) {
			return false;
		}
		mOnSceneTouchListenerBound = !ends && (mOnSceneTouchListenerBound
				|| pSceneTouchEvent.isActionDown() && mOnSceneTouchListenerBindingOnActionDownEnabled);
		return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	protected boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
		float[] local = ((Entity) pTouchArea).convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
