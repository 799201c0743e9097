/*
 * Starts from launch and checks the main menu's options panel and the level select. It checks
 * which boxes a stored maxlevel shows, and how arrow taps and horizontal drags move the camera
 * between pages centred at x 400 and 1200. It also checks what a tap on a box or the back key does
 * there.
 */
package chk.chk.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import chk.chk.ricochet.manager.SceneManager.SceneType;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.junit.Test;

/** The main menu and the level select, from the start. */
public class MenuTest extends GameTestCase {
	private static final String OPTIONS_TEXT = "感谢下载本游戏！\n本游戏为益智休闲类小游戏\n适合各年龄段人员玩耍\n请不要过于沉迷哦！";

	private Camera camera() {
		return activity.getEngine().getCamera();
	}

	private void openLevelSelect() {
		run(5);
		tap(200, 120);
		assertEquals(SceneType.SCENE_LEVEL, scene().getSceneType());
	}

	@Test
	public void optionsPanelOpensAndATapClosesIt() {
		run(5);
		// A tap on the item at (400, 320) leaves the panel closed; the item at (600, 120) opens
		// it.
		tap(400, 320);
		assertFalse(texts(scene()).contains(OPTIONS_TEXT));
		touch(MotionEvent.ACTION_DOWN, 600, 120);
		// While held, that item is scaled to 1.2, before the release opens the panel.
		assertEquals(1.2f, ((Entity) scene().getChildScene().getChildByIndex(1)).getScaleX(), 0);
		touch(MotionEvent.ACTION_UP, 600, 120);
		assertTrue(texts(scene()).contains(OPTIONS_TEXT));
		// With the panel open, another tap closes it and the menu stays current.
		tap(400, 320);
		assertFalse(texts(scene()).contains(OPTIONS_TEXT));
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
	}

	@Test
	public void levelSelectShowsTheReachedLevelsOnTheirPage() {
		prefs().edit().putInt("maxlevel", 10).commit();
		openLevelSelect();
		assertTrue(texts(scene()).contains("选择关卡"));
		assertEquals(21, scene().getChildCount());
		int shown = 0;
		for (int i = 0; i < scene().getChildCount(); i++) {
			shown += scene().getChildByIndex(i).isVisible() ? 1 : 0;
		}
		// With maxlevel 10, 11 of the 21 children are visible.
		assertEquals(11, shown);
		// Centre 1200 is the second page, 400 + 800, where level 10 lies, since boxes come nine to
		// a page.
		assertEquals(1200, camera().getCenterX(), 0);
		assertTrue(camera().getHUD().getChildByIndex(1).isVisible());
	}

	@Test
	public void arrowsAndSwipesTurnPages() {
		openLevelSelect();
		tap(720, 240);
		assertEquals(1200, camera().getCenterX(), 0);
		tap(80, 240);
		assertEquals(400, camera().getCenterX(), 0);
		// HUD child 1 is visible on the second page and hidden on the first.
		assertFalse(camera().getHUD().getChildByIndex(1).isVisible());
		// A 250-unit drag left turns forward and a 200-unit drag right turns back, while a
		// 100-unit drag right leaves the page.
		drag(500, 380, 250, 380);
		assertEquals(1200, camera().getCenterX(), 0);
		drag(300, 380, 400, 380);
		assertEquals(1200, camera().getCenterX(), 0);
		drag(200, 380, 400, 380);
		assertEquals(400, camera().getCenterX(), 0);
	}

	@Test
	public void aTapOnAShownBoxPlaysItsLevel() {
		openLevelSelect();
		// (600, 290) is level 3's box, not reached with the default maxlevel, so nothing happens.
		// (400, 290) is level 2, which saves currentlevel 2 and loads a level with two boxes.
		tap(600, 290);
		assertEquals(SceneType.SCENE_LEVEL, scene().getSceneType());
		tap(400, 290);
		assertEquals(2, prefs().getInt("currentlevel", 0));
		assertEquals(SceneType.SCENE_GAME, scene().getSceneType());
		assertEquals(2, ((GameScene) scene()).boxShapeList.size());
	}

	@Test
	public void backKeyOnLevelSelectReturnsToTheMenuOnItsFirstPage() {
		openLevelSelect();
		tap(720, 240);
		tap(720, 240);
		back();
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
		// Back resets the camera to the first page even after two page turns, and reopening the
		// select keeps it there.
		assertEquals(400, camera().getCenterX(), 0);
		tap(200, 120);
		assertEquals(400, camera().getCenterX(), 0);
		assertTrue(((ButtonSprite) scene().getChildByIndex(0)).isVisible());
	}
}
