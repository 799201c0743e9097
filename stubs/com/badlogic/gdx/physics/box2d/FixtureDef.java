// Stand-in for libGDX's Box2D FixtureDef; its shape is a jbox2d shape.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.collision.shapes.Shape;

public class FixtureDef {
	public Shape shape;
	public float friction = 0.2f;
	public float restitution;
	public float density;
}
