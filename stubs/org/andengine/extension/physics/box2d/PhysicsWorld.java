// Stand-in for AndEngine's Box2D PhysicsWorld: steps the world by the elapsed time, then moves each
// connected entity to its body.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public static final int VELOCITY_ITERATIONS_DEFAULT = 8;
	public static final int POSITION_ITERATIONS_DEFAULT = 8;

	protected final World mWorld;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	public void onUpdate(float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS_DEFAULT, POSITION_ITERATIONS_DEFAULT);
		for (PhysicsConnector connector : mPhysicsConnectors) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	public void reset() {
	}

	/** jbox2d's world holds no native memory: the garbage collector frees it. */
	public void dispose() {
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	public Body createBody(BodyDef pDef) {
		return mWorld.createBody(pDef);
	}

	public void setGravity(Vector2 pGravity) {
		mWorld.setGravity(pGravity);
	}

	public void setContactListener(ContactListener pListener) {
		mWorld.setContactListener(pListener);
	}
}
