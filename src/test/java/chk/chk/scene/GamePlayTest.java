/*
 * Plays real levels through GameTestCase's touch and clock helpers. It then checks the game scene,
 * the HUD, the saved preferences, the ad view and the sound play flags. Each test enters its level
 * with playLevel, so the run durations below count the engine's ticks after that entry.
 */
package chk.chk.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import chk.chk.ricochet.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;
import org.junit.Test;

/** Playing a level: aim, shoot, hits, gravity, the hole, back and sound. */
public class GamePlayTest extends GameTestCase {
	private Text score() {
		// HUD index 1 is read as the score text and index 0 as the sound button, so these tests
		// depend on the order the HUD's children are attached in.
		return (Text) activity.getEngine().getCamera().getHUD().getChildByIndex(1);
	}

	@Test
	public void aimFromTheBallAndShootOnTheTutorialLevel() {
		GameScene game = playLevel(1);
		assertTrue(texts(game).contains("击中所有物品入孔.\n1.按住闪烁的圆球!"));
		// On level 1 the ball starts at (200, 240); pressing on it moves the hint to its second
		// step.
		touch(MotionEvent.ACTION_DOWN, 200, 240);
		assertTrue(texts(game).contains("击中所有物品入孔.\n2.释放弹跳球!"));
		touch(MotionEvent.ACTION_MOVE, 150, 260);
		assertEquals(150, game.line.getX2(), 0.01);
		assertEquals(260, game.line.getY2(), 0.01);
		touch(MotionEvent.ACTION_UP, 150, 260);
		run(0.2);
		// The ball flies opposite the drag: the finger went left and up from (200, 240) to (150,
		// 260), so the ball ends right of 230 and below 230.
		assertTrue(game.player.getX() > 230 && game.player.getY() < 230);
		assertTrue(texts(game).contains(""));
		// A drag starting on the flying ball must leave the aim line's end at 150, since no new
		// aim begins mid-flight.
		drag(game.player.getX(), game.player.getY(), 100, 100);
		assertEquals(150, game.line.getX2(), 0.01);
	}

	@Test
	public void hitsCountOnceAndANumberedPlatformVanishes() {
		GameScene game = playLevel(3);
		assertTrue(texts(game).contains("当物品显示数目\n为0,它将会消失."));
		drag(250, 190, 360, 240);
		run(0.6);
		// The first hit turns the score yellow at 1/2; hitting all items turns it green at 2/2.
		assertEquals("击中物品数: 1/2", score().getText().toString());
		assertEquals(Color.YELLOW, score().getColor());
		assertEquals(4, game.boxShapeList.get(0).getCurrentTileIndex());
		assertTrue(resourcesManager().mExplosionSound.isPlaying());
		run(0.9);
		assertEquals("击中物品数: 2/2", score().getText().toString());
		assertEquals(Color.GREEN, score().getColor());
		assertEquals(1, game.boxShapeList.get(1).getNumOfHits());
		run(1.5);
		// Once the numbered item vanishes, both its shape and its physics body are off. The score
		// stays at 2/2, so later contacts add nothing.
		assertFalse(game.boxShapeList.get(1).isVisible());
		assertFalse(game.boxBodyList.get(1).isActive());
		assertEquals("击中物品数: 2/2", score().getText().toString());
	}

	@Test
	public void theGravityCircleTurnsGravityOn() {
		GameScene game = playLevel(4);
		assertTrue(texts(game).contains("击中箭头后\n将开启重力."));
		shoot(0);
		run(1.3);
		assertFalse(game.gravityCircle.isVisible());
		float y = game.player.getY();
		run(0.1);
		// After the gravity circle is hit and hidden, the ball falls more than 5 units within 0.1
		// s.
		assertTrue(game.player.getY() < y - 5);
	}

	@Test
	public void theHoleWinsWithAllHitAndRestartsOtherwise() {
		GameScene game = playLevel(2);
		// Each of the first two shots ends with a different GameScene instance as current, that
		// is, the level was rebuilt. Only the third shot wins.
		shoot(180);
		run(0.5);
		assertNotSame(game, scene());
		game = (GameScene) scene();
		shoot(90);
		run(1);
		assertNotSame(game, scene());
		game = (GameScene) scene();
		assertEquals(View.GONE, adView().getVisibility());
		shoot(0);
		run(3);
		assertTrue(texts(game).containsAll(java.util.Arrays.asList("关卡 2 完成", "返回", "下一关")));
		// playLevel stored maxlevel 1, so 2 here shows the win saved the level.
		assertEquals(2, prefs().getInt("maxlevel", 0));
		assertEquals(View.VISIBLE, adView().getVisibility());
		assertTrue(resourcesManager().woosh.isPlaying());
		// (200, 160) is the win panel's "返回" button; (200, 120) then opens the level select from
		// the menu.
		tap(200, 160);
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
		tap(200, 120);
		assertTrue(scene().getChildByIndex(2).isVisible());
	}

	@Test
	public void backKeyInAGameReturnsToTheMenuAndAsksForANewAd() {
		playLevel(1);
		assertFalse(adView().isLoading());
		back();
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
		// The ad is only requested once the menu is reached, and the game's HUD is removed from
		// the camera.
		assertTrue(adView().isLoading());
		assertEquals(null, activity.getEngine().getCamera().getHUD());
	}

	@Test
	public void theSoundButtonSwitchesSoundAndMusic() {
		GameScene game = playLevel(1);
		ButtonSprite sound = (ButtonSprite) activity.getEngine().getCamera().getHUD().getChildByIndex(0);
		assertTrue(resourcesManager().mMusic.isPlaying());
		// (25, 455) is the sound button in the top-left corner; it toggles the soundOn preference,
		// the button's tile and the music together. Hits still change a box's tile while the
		// explosion stays silent.
		tap(25, 455);
		assertFalse(prefs().getBoolean("soundOn", true));
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(resourcesManager().mMusic.isPlaying());
		shoot(0);
		run(1);
		assertEquals(4, game.boxShapeList.get(0).getCurrentTileIndex());
		assertFalse(resourcesManager().mExplosionSound.isPlaying());
		tap(25, 455);
		assertTrue(prefs().getBoolean("soundOn", false));
		assertEquals(0, sound.getCurrentTileIndex());
		assertTrue(resourcesManager().mMusic.isPlaying());
	}
}
