/*
 * Declares a Box2D Body subclass whose constructor only passes the world and native address to
 * Body.
 */
package chk.chk.ricochet.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public class PlatformBody extends Body{
	
	protected PlatformBody(World world, long addr) {
		super(world, addr);
	}

}
