// Stand-in for AndEngine's AnimatedSprite: steps through its tiles at a fixed frame duration.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long mFrameDuration;
	private boolean mLoop, mAnimationRunning;
	private float mAnimationSeconds;

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, true);
	}

	public void animate(long pFrameDurationEach, boolean pLoop) {
		mFrameDuration = pFrameDurationEach;
		mLoop = pLoop;
		mAnimationSeconds = 0;
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mAnimationRunning) {
			mAnimationSeconds += pSecondsElapsed;
			int tileCount = getTiledTextureRegion().getTileCount();
			int frame = (int) (mAnimationSeconds * 1000 / mFrameDuration);
			if (mLoop) {
				frame %= tileCount;
			} else if (frame >= tileCount - 1) {
				frame = tileCount - 1;
				mAnimationRunning = false;
			}
			setCurrentTileIndex(frame);
		}
	}
}
