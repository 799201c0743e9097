// Stand-in for AndEngine's Engine: ticks on the main thread's Looper while started (queued
// runnables, update handlers, then the scene, then the camera's HUD) and maps the view's touches
// onto the camera.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long TICK_MILLISECONDS = 16;

	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	/**
	 * Ticks run on the main Looper instead of AndEngine's own update thread, so idling that Looper
	 * advances the game.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastTickMilliseconds;
	private final Runnable mTick = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTickMilliseconds) / 1000f);
			mLastTickMilliseconds = now;
			mHandler.postDelayed(this, TICK_MILLISECONDS);
		}
	};

	/**
	 * Keeps only the camera from the options, where AndEngine's Engine also applies its touch,
	 * audio and rendering settings.
	 */
	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		mLastTickMilliseconds = SystemClock.uptimeMillis();
		mHandler.removeCallbacks(mTick);
		mHandler.postDelayed(mTick, TICK_MILLISECONDS);
	}

	public void stop() {
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (Runnable runnable : new ArrayList<Runnable>(mUpdateThreadRunnables)) {
			mUpdateThreadRunnables.remove(runnable);
			runnable.run();
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	/** Runs the runnable at the start of the next update, before the scene and its physics. */
	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	/** The view's pixels map onto the camera, y flipped; the HUD gets the touch first. */
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		float x = mCamera.getXMin() + pMotionEvent.getX() * mCamera.getWidth() / pView.getWidth();
		float y = mCamera.getYMin() + (1 - pMotionEvent.getY() / pView.getHeight()) * mCamera.getHeight();
		TouchEvent touchEvent = TouchEvent.obtain(x, y, pMotionEvent.getActionMasked(), pMotionEvent.getPointerId(0), pMotionEvent);
		// Handles the touch at once on the calling thread and does not recycle the TouchEvent.
		return mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(touchEvent) || mScene != null && mScene.onSceneTouchEvent(touchEvent);
	}
}
