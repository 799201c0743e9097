// Stand-in for AndEngine's ButtonSprite: tiles 0, 1, 2 are its normal, pressed and disabled
// regions; a down shows pressed, an up over it shows normal and then calls onClick.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends TiledSprite {
	private final OnClickListener mOnClickListener;
	private boolean mPressed;

	public ButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion, ITextureRegion pDisabledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		// There is no enabled state here, so tile 2 is never shown, whereas AndEngine shows it
		// when the button is disabled.
		super(pX, pY, pNormalTextureRegion.getWidth(), pNormalTextureRegion.getHeight(),
				new TiledTextureRegion(pNormalTextureRegion.getTexture(), pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion), pVertexBufferObjectManager);
		mOnClickListener = pOnClickListener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			mPressed = true;
			setCurrentTileIndex(1);
		} else if (pSceneTouchEvent.isActionCancel() || !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			mPressed = false;
			setCurrentTileIndex(0);
		} else if (pSceneTouchEvent.isActionUp() && mPressed) {
			mPressed = false;
			setCurrentTileIndex(0);
			// The listener is called without a null check, whereas AndEngine skips a missing
			// listener.
			mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}

	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
