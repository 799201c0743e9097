/*
 * Gives each test a freshly launched GameActivity and helpers that drive it as a player would.
 * Touches go to the content frame's first child, the render view, with y flipped so callers give
 * camera units. Time passes by idling Robolectric's main Looper, on which the engine ticks. Scene,
 * preference, ad and text helpers read the resulting state back.
 */
package chk.chk.scene;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import chk.chk.ricochet.GameActivity;
import chk.chk.ricochet.base.BaseScene;
import chk.chk.ricochet.manager.ResourcesManager;
import chk.chk.ricochet.manager.SceneManager;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs GameActivity under Robolectric and plays it through its view and keys, in camera units. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	protected GameActivity activity;

	/** A launch as after a new process: the managers' singletons take this activity's engine. */
	@Before
	public void launch() throws Exception {
		// ResourcesManager is a static singleton that outlives each launched activity, so its
		// music is cleared before this launch.
		ResourcesManager.getInstance().mMusic = null;
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Reflection writes SceneManager's private engine field. Renaming that field makes every
		// test fail at launch with NoSuchFieldException.
		Field engine = SceneManager.class.getDeclaredField("engine");
		engine.setAccessible(true);
		engine.set(SceneManager.getInstance(), activity.getEngine());
	}

	protected void run(double seconds) {
		// With the engine ticking every 16 ms on this Looper, run(0.2) idles 200 ms, or about 12
		// ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected ResourcesManager resourcesManager() {
		return ResourcesManager.getInstance();
	}

	protected SharedPreferences prefs() {
		return activity.getSharedPreferences("LevelPrefs", 0);
	}

	protected AdView adView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Index 1 holds only because GameActivity adds the banner after the render view.
		return (AdView) content.getChildAt(1);
	}

	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Coordinates are sent as view pixels flipped against 480, so they are camera units only
		// while the view matches the 800x480 camera. For example, y 120 becomes pixel 360, which
		// Engine.onTouch maps back to (1 - 360/480) * 480 = 120.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 480 - y, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Lets about three ticks pass, so work a button queued for the next update has run before
		// the caller checks.
		run(0.05);
	}

	protected void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// Ten evenly spaced moves; drag(500, 380, 250, 380) passes x 475, 450 and so on down to
		// 250.
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The texts of the visible entities under the root, its child scene and the camera's HUD. */
	protected List<String> texts(Scene root) {
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		// getChildScene may be null, which collect skips.
		collect(root.getChildScene(), texts);
		collect(activity.getEngine().getCamera().getHUD(), texts);
		return texts;
	}

	private static void collect(IEntity entity, List<String> texts) {
		// An invisible entity hides its whole subtree, so its texts are not listed even if its
		// children are visible.
		if (entity == null || !entity.isVisible()) {
			return;
		}
		if (entity instanceof Text) {
			texts.add(((Text) entity).getText().toString());
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChildByIndex(i), texts);
		}
	}

	/** From the splash through the menu and level select into the given level. */
	protected GameScene playLevel(int level) {
		// Stores level - 1, but at least 1: level 1 stores 1 and level 4 stores 3.
		prefs().edit().putInt("maxlevel", Math.max(1, level - 1)).commit();
		// Five seconds cover the two-second splash and the menu's build.
		run(5);
		tap(200, 120);
		int box = (level - 1) % 9;
		// Boxes sit three per row, 200 apart, rows 110 lower each. Level 5 is box 4, tapped at x
		// (4 % 3 + 1) * 200 = 400 and y 400 - (4 / 3 + 1) * 110 = 180.
		tap((box % 3 + 1) * 200, 400 - (box / 3 + 1) * 110);
		return (GameScene) scene();
	}

	/** Drags from the ball and lets go so that it flies off at the given angle. */
	protected void shoot(double degrees) {
		GameScene game = (GameScene) scene();
		float x = game.player.getX(), y = game.player.getY();
		// The finger ends 60 units from the ball, opposite the flight angle. shoot(0) drags to (x
		// - 60, y), and shoot(90) drags to (x, y - 60).
		drag(x, y, x - 60 * (float) Math.cos(Math.toRadians(degrees)), y - 60 * (float) Math.sin(Math.toRadians(degrees)));
	}
}
