// Stand-in for AndEngine's Box2D PhysicsConnector: puts an entity where its body is, 32 pixels a
// metre; Box2D's angle is minus the entity's rotation, in radians.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsConnector implements IUpdateHandler {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(IEntity pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public void onUpdate(float pSecondsElapsed) {
		if (mUpdatePosition) {
			Vector2 position = mBody.getPosition();
			mEntity.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT, position.y * PIXEL_TO_METER_RATIO_DEFAULT);
		}
		if (mUpdateRotation) {
			mEntity.setRotation((float) Math.toDegrees(-mBody.getAngle()));
		}
	}

	public void reset() {
	}
}
