/*
 * Shows the splash sprite at the camera centre until disposed, freeing the sprite before the scene
 * itself.
 */
package chk.chk.scene;

import chk.chk.ricochet.base.BaseScene;
import chk.chk.ricochet.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;

/**
 * The ball, centred, while the menu's resources wait for the splash timer.
 */
public class SplashScene extends BaseScene {
	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(camera.getWidth() / 2, camera.getHeight() / 2, resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	/**
	 * An empty body, so the back key leaves the splash showing.
	 */
	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		detachChild(splash);
		splash.dispose();
		dispose();
	}
}
