/*
 * Checks launch: the splash is current at once and ignores back. It is still current 1.5 s later,
 * and by 5.5 s the menu shows its title and three items at fixed camera positions.
 */
package chk.chk.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import chk.chk.ricochet.manager.SceneManager.SceneType;

import org.andengine.entity.IEntity;
import org.junit.Test;

/** The launch example of the README: the splash, then the main menu. */
public class StartTest extends GameTestCase {
	@Test
	public void splashThenMainMenu() {
		// Prints the current scene and its texts to help when an assertion below fails.
		System.out.println("shown: " + scene().getClass().getSimpleName() + " " + texts(scene()));
		assertEquals(SceneType.SCENE_SPLASH, scene().getSceneType());
		back();
		run(1.5);
		assertEquals(SceneType.SCENE_SPLASH, scene().getSceneType());

		run(4);
		System.out.println("shown: " + scene().getClass().getSimpleName() + " " + texts(scene()));
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
		assertTrue(texts(scene()).contains("弹跳球"));
		IEntity menu = scene().getChildScene();
		assertPosition(200, 120, menu.getChildByIndex(0));
		assertPosition(600, 120, menu.getChildByIndex(1));
		assertPosition(400, 320, menu.getChildByIndex(2));
	}

	private static void assertPosition(float x, float y, IEntity item) {
		// Converts each item's centre to scene coordinates and allows one unit of error on each
		// axis.
		float[] centre = item.convertLocalCoordinatesToSceneCoordinates(item.getWidth() / 2, item.getHeight() / 2);
		assertEquals(x, centre[0], 1);
		assertEquals(y, centre[1], 1);
	}
}
