/*
 * Switches the engine between splash, menu, level, game and loading scenes and tracks which one is
 * shown, loading each scene's resources through ResourcesManager before building it and unloading
 * them after disposing it. setScene both hands a scene to the engine and records it as current;
 * the load methods compare currentScene with the stored scenes to decide what to tear down.
 * createSplashScene must come first and createMenuScene next, since the menu step disposes the
 * splash scene and creates the loading scene the load methods switch to.
 */
package chk.chk.ricochet.manager;

import chk.chk.ricochet.base.BaseScene;
import chk.chk.scene.GameScene;
import chk.chk.scene.LevelScene;
import chk.chk.scene.LoadingScene;
import chk.chk.scene.MainMenuScene;
import chk.chk.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager  {
	//---------------------------------------------
	// SCENES
	//---------------------------------------------
	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene levelScene;
	private BaseScene gameScene;
	private BaseScene loadingScene;
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	private static final SceneManager INSTANCE = new SceneManager();

	/**
	 * Starts as SCENE_SPLASH because createSplashScene sets currentScene without going through
	 * setScene.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	private BaseScene currentScene;

	/**
	 * Read once when the singleton is built, so ResourcesManager.prepareManager must run before
	 * this class is first used or engine stays null.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_LEVEL, SCENE_GAME, SCENE_LOADING
	}

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	public BaseScene getGameScene() {
		return gameScene;
	}

	public void setGameScene(BaseScene gameScene) {
		this.gameScene = gameScene;
	}

	public void setScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
		// A scene not yet created fails by this line at the latest, so a type's scene must exist
		// before switching to it.
		currentSceneType = scene.getSceneType();
	}

	public void setScene(SceneType sceneType) {
		switch (sceneType) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_LEVEL:
			setScene(levelScene);
			break;
		case SCENE_GAME:
			setScene(gameScene);
			break;
		case SCENE_LOADING:
			setScene(loadingScene);
			break;

		default:
			break;
		}
	}

	// ---------------------------------------------
	// SCENE CREATION AND LOADING
	// ---------------------------------------------

	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		loadingScene = new LoadingScene();
		// The splash is disposed only after the menu is on screen.
		getInstance().setScene(menuScene);
		disposeSplashScene();
	}

	public void createLevelScene() {
		ResourcesManager.getInstance().loadLevelResources();
		levelScene = new LevelScene();
		// Replaces the loading scene made by createMenuScene with a new one.
		loadingScene = new LoadingScene();
		getInstance().setScene(levelScene);
	}

	public void createSplashScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// Not passed to setScene: the callback hands the scene to the engine, and currentSceneType
		// already starts as SCENE_SPLASH.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashScreen();
		// A second createMenuScene call fails here, since splashScene is already null.
		splashScene.disposeScene();
		splashScene = null;
	}

	public void loadGameScene(final Engine mEngine) {
		ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	// Posted to the UI thread, so it may run after the scene switch below.
	        	ResourcesManager.getInstance().activity.disableAd();
	        }

	    });
		// Coming from the menu, neither branch runs and the menu scene stays intact.
		if (currentScene == gameScene) {
			gameScene.disposeScene();
			ResourcesManager.getInstance().unloadGameTextures();
		} else if (currentScene == levelScene) {
			levelScene.disposeScene();
			ResourcesManager.getInstance().unloadLevelGraphics();
		}
		ResourcesManager.getInstance().loadGameResources();
		gameScene = new GameScene();
		setScene(gameScene);
	}
	
	public void loadMenuScene(final Engine mEngine) {
		if(currentScene == gameScene) {
			// The loading scene goes up first so the engine no longer shows the game scene while
			// it is disposed and its textures unloaded.
			setScene(loadingScene);
			gameScene.disposeScene();
			ResourcesManager.getInstance().unloadGameTextures();
			ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		        	ResourcesManager.getInstance().activity.getNewAd();
		        }

		    });
		} else if(currentScene == levelScene) {
			levelScene.disposeScene();
			ResourcesManager.getInstance().unloadLevelGraphics();
		} 
	    // The existing menuScene is shown again; its resources are never unloaded here.
	    setScene(menuScene);
	}
	
	public void loadLevelScene(final Engine mEngine) {
		setScene(loadingScene);
		menuScene.disposeScene();
		ResourcesManager.getInstance().unloadMenuTextures();
		ResourcesManager.getInstance().loadLevelTextures();
		createLevelScene();
		// createLevelScene already switches to levelScene, so this repeats the same switch.
		setScene(levelScene);
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}
}
