// Stand-in for AndEngine's Camera: the visible rectangle of the scene, and its HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	private float mXMin, mYMin, mXMax, mYMax;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		set(pX, pY, pX + pWidth, pY + pHeight);
	}

	public void set(float pXMin, float pYMin, float pXMax, float pYMax) {
		mXMin = pXMin;
		mYMin = pYMin;
		mXMax = pXMax;
		mYMax = pYMax;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMin() {
		return mYMin;
	}

	public float getWidth() {
		return mXMax - mXMin;
	}

	public float getHeight() {
		return mYMax - mYMin;
	}

	public float getCenterX() {
		return (mXMin + mXMax) / 2;
	}

	public float getCenterY() {
		return (mYMin + mYMax) / 2;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		offsetCenter(pCenterX - getCenterX(), pCenterY - getCenterY());
	}

	public void offsetCenter(float pX, float pY) {
		set(mXMin + pX, mYMin + pY, mXMax + pX, mYMax + pY);
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(HUD pHUD) {
		mHUD = pHUD;
		if (pHUD != null) {
			pHUD.setCamera(this);
		}
	}

	public void setChaseEntity(IEntity pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (mChaseEntity != null) {
			// Centres on the chased entity's own x and y, while AndEngine centres on its scene
			// coordinates, so the two differ when the entity's parent has moved.
			setCenter(mChaseEntity.getX(), mChaseEntity.getY());
		}
		if (mHUD != null) {
			mHUD.onUpdate(pSecondsElapsed);
		}
	}
}
