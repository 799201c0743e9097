// Stand-in for AndEngine's Shape: a rectangle that may take touches and test overlap.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/** The two rectangles overlap in scene space. */
	public boolean collidesWith(IShape pOtherShape) {
		float[] a = convertLocalCoordinatesToSceneCoordinates(0, 0);
		float[] b = convertLocalCoordinatesToSceneCoordinates(getWidth(), getHeight());
		float[] c = pOtherShape.convertLocalCoordinatesToSceneCoordinates(0, 0);
		float[] d = pOtherShape.convertLocalCoordinatesToSceneCoordinates(pOtherShape.getWidth(), pOtherShape.getHeight());
		return a[0] < d[0] && c[0] < b[0] && a[1] < d[1] && c[1] < b[1];
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
