// Stand-in for AndEngine's CameraScene: takes touches in screen units, the camera's offset removed.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {
	protected Camera mCamera;

	public CameraScene() {
	}

	public CameraScene(Camera pCamera) {
		mCamera = pCamera;
	}

	public void setCamera(Camera pCamera) {
		mCamera = pCamera;
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// This dereferences the camera unchecked, whereas AndEngine's CameraScene returns false
		// when no camera is set.
		return super.onSceneTouchEvent(TouchEvent.obtain(pSceneTouchEvent.getX() - mCamera.getXMin(), pSceneTouchEvent.getY() - mCamera.getYMin(),
				pSceneTouchEvent.getAction(), pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getMotionEvent()));
	}
}
