// Stand-in for libGDX's Box2D Body: wraps a jbox2d body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.jbox2d.common.Vec2;

public class Body {
	org.jbox2d.dynamics.Body body;
	private final ArrayList<Fixture> fixtures = new ArrayList<Fixture>();
	private Object userData;

	/**
	 * Ignores both arguments; World.createBody sets the wrapped body afterwards.
	 */
	protected Body(World world, long addr) {
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef jdef = new org.jbox2d.dynamics.FixtureDef();
		jdef.shape = def.shape;
		jdef.density = def.density;
		jdef.friction = def.friction;
		jdef.restitution = def.restitution;
		Fixture fixture = new Fixture(this, body.createFixture(jdef));
		fixtures.add(fixture);
		return fixture;
	}

	public ArrayList<Fixture> getFixtureList() {
		return fixtures;
	}

	/**
	 * Returns a new Vector2 on every call, where libGDX reuses one per body.
	 */
	public Vector2 getPosition() {
		return new Vector2(body.getPosition().x, body.getPosition().y);
	}

	public float getAngle() {
		return body.getAngle();
	}

	public Vector2 getLinearVelocity() {
		return new Vector2(body.getLinearVelocity().x, body.getLinearVelocity().y);
	}

	public void setLinearVelocity(Vector2 v) {
		setLinearVelocity(v.x, v.y);
	}

	public void setLinearVelocity(float vX, float vY) {
		body.setLinearVelocity(new Vec2(vX, vY));
	}

	public void setActive(boolean flag) {
		body.setActive(flag);
	}

	public boolean isActive() {
		return body.isActive();
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
