// Stand-in for libGDX's Box2D Manifold: wraps jbox2d's.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
	final org.jbox2d.collision.Manifold manifold;

	Manifold(org.jbox2d.collision.Manifold manifold) {
		this.manifold = manifold;
	}
}
