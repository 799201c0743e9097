/*
 * Base of the game's scenes: the constructor copies the shared engine, activity, buffer manager
 * and camera out of the prepared ResourcesManager, then builds the scene through createScene.
 */
package chk.chk.ricochet.base;

import android.app.Activity;

import chk.chk.ricochet.manager.ResourcesManager;
import chk.chk.ricochet.manager.SceneManager.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Every scene of the game: takes the shared objects from ResourcesManager, then builds itself.
 */
public abstract class BaseScene extends Scene {
	protected Engine engine;
	protected Activity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// Runs before a subclass's own field initialisers, so fields set in createScene must not
		// also carry initialisers, or those would overwrite them.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public abstract void disposeScene();
}
