package chk.chk.scene;

import chk.chk.ricochet.base.BaseScene;
import chk.chk.ricochet.manager.SceneManager.SceneType;

import org.andengine.entity.text.Text;

/**
 * A loading text, shown while one scene is disposed and the next one built.
 */
public class LoadingScene extends BaseScene {
	@Override
	public void createScene() {
		attachChild(new Text(camera.getWidth() / 2, camera.getHeight() / 2, resourcesManager.font, "Loading...", vbom));
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {
	}
}
