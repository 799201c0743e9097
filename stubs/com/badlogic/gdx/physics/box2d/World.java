// Stand-in for libGDX's Box2D World: hands the simulation on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class World {
	final org.jbox2d.dynamics.World world;

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		world.setAllowSleep(doSleep);
	}

	/**
	 * Only type, position and angle reach jbox2d, where libGDX also passes velocities, damping and
	 * flags.
	 */
	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef jdef = new org.jbox2d.dynamics.BodyDef();
		jdef.type = org.jbox2d.dynamics.BodyType.values()[def.type.ordinal()];
		jdef.position.set(def.position.x, def.position.y);
		jdef.angle = def.angle;
		Body body = new Body(this, 0);
		body.body = world.createBody(jdef);
		return body;
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	public void setGravity(Vector2 gravity) {
		world.setGravity(new Vec2(gravity.x, gravity.y));
	}

	/**
	 * Each callback gets a new Contact, where libGDX hands out one reused instance.
	 */
	public void setContactListener(final ContactListener listener) {
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.beginContact(new Contact(contact));
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.endContact(new Contact(contact));
			}

			public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.collision.Manifold oldManifold) {
				listener.preSolve(new Contact(contact), new Manifold(oldManifold));
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.callbacks.ContactImpulse impulse) {
				listener.postSolve(new Contact(contact), new ContactImpulse(impulse));
			}
		});
	}
}
