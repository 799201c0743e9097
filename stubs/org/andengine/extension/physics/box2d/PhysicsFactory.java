// Stand-in for AndEngine's Box2D PhysicsFactory: a box or circle body at the entity's centre, size
// and rotation.
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.IEntity;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, IEntity pEntity, BodyType pBodyType, FixtureDef pFixtureDef) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(pEntity.getWidth() / 2 / PIXEL_TO_METER_RATIO_DEFAULT, pEntity.getHeight() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pEntity, pBodyType, pFixtureDef, box);
	}

	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, IEntity pEntity, BodyType pBodyType, FixtureDef pFixtureDef) {
		CircleShape circle = new CircleShape();
		circle.m_radius = pEntity.getWidth() / 2 / PIXEL_TO_METER_RATIO_DEFAULT;
		return createBody(pPhysicsWorld, pEntity, pBodyType, pFixtureDef, circle);
	}

	private static Body createBody(PhysicsWorld pPhysicsWorld, IEntity pEntity, BodyType pBodyType, FixtureDef pFixtureDef, Shape pShape) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// Places the body at the entity's x and y relative to its parent, while AndEngine uses the
		// entity's scene centre, so the two differ inside a moved parent.
		bodyDef.position.set(pEntity.getX() / PIXEL_TO_METER_RATIO_DEFAULT, pEntity.getY() / PIXEL_TO_METER_RATIO_DEFAULT);
		bodyDef.angle = (float) Math.toRadians(-pEntity.getRotation());
		Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		return body;
	}
}
