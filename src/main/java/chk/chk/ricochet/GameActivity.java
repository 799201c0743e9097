/*
 * Wires the game into AndEngine's activity lifecycle. The engine options fix a landscape camera.
 * The resource hook hands the engine, this activity, that camera and the vertex buffer manager to
 * ResourcesManager before any scene is built. The scene hook has SceneManager build the splash,
 * and a one-shot timer registered while populating swaps in the menu two seconds later. The ad
 * banner sits over the game's view, starts hidden, and other code shows, hides or reloads it
 * through the three public methods.
 */
package chk.chk.ricochet;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import chk.chk.ricochet.manager.ResourcesManager;
import chk.chk.ricochet.manager.SceneManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher activity: an 800x480 landscape camera, the splash scene, then the menu after a short
 * timer; the back key goes to the current scene. It also owns the ad banner.
 */
public class GameActivity extends BaseGameActivity {
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	private static final float SPLASH_SECONDS = 2f;

	private Camera camera;
	private AdView adView;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera is kept in a field because onCreateResources later passes this same instance
		// on to ResourcesManager, and AndEngine calls this method first.
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	protected void onSetContentView() {
		// The superclass installs the render view first, so the banner added below becomes the
		// content frame's second child, which GameTestCase.adView reads as index 1.
		super.onSetContentView();
		adView = new AdView(this);
		// The banner starts hidden so it cannot cover play; the win panel shows it again through
		// enableAd.
		disableAd();
		addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Must run before the splash scene is created, because every BaseScene constructor reads
		// the engine, camera and buffer manager out of ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		mEngine.registerUpdateHandler(new TimerHandler(SPLASH_SECONDS, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Removes the timer from the engine's handler list before the menu is built, so it
				// does not stay registered after firing.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the key, so the activity never handles back itself; each
			// scene decides, and the splash, for example, ignores it.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void enableAd() {
		adView.setVisibility(View.VISIBLE);
	}

	public void disableAd() {
		adView.setVisibility(View.GONE);
	}

	public void getNewAd() {
		adView.loadAd(new AdRequest.Builder().build());
	}
}
