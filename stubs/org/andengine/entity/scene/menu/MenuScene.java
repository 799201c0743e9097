// Stand-in for AndEngine's MenuScene: a down selects the item under the finger, an up on the same
// item calls the click listener.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene {
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(Camera pCamera) {
		super(pCamera);
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Puts the items in a column at the camera's horizontal centre, centred on its height. */
	public void buildAnimations() {
		float height = 0;
		for (IMenuItem item : mMenuItems) {
			height += item.getHeight();
		}
		float top = (mCamera.getHeight() + height) / 2;
		for (IMenuItem item : mMenuItems) {
			item.setPosition(mCamera.getWidth() / 2, top - item.getHeight() / 2);
			top -= item.getHeight();
		}
	}

	@Override
	protected boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
		IMenuItem item = (IMenuItem) pTouchArea;
		if (pSceneTouchEvent.isActionDown()) {
			select(item);
		} else if (pSceneTouchEvent.isActionUp() && item == mSelectedMenuItem) {
			select(null);
			float[] local = item.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			// The listener is called without a null check, whereas AndEngine's MenuScene returns
			// false when none is set.
			return mOnMenuItemClickListener.onMenuItemClicked(this, item, local[0], local[1]);
		} else if (item != mSelectedMenuItem) {
			select(null);
		}
		return true;
	}

	private void select(IMenuItem pMenuItem) {
		if (mSelectedMenuItem != null) {
			mSelectedMenuItem.onUnselected();
		}
		mSelectedMenuItem = pMenuItem;
		if (pMenuItem != null) {
			pMenuItem.onSelected();
		}
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
