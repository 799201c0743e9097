// Stand-in for AndEngine's ScaleMenuItemDecorator: an item of the decorated item's size, holding it
// at its centre, scaled while selected.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.Shape;

public class ScaleMenuItemDecorator extends Shape implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float mSelectedScale, mUnselectedScale;

	public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
		// AndEngine's decorator forwards calls to the wrapped item, whereas this one is its own
		// shape holding the item as a child.
		super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
		mMenuItem = pMenuItem;
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		pMenuItem.setPosition(getWidth() / 2, getHeight() / 2);
		attachChild(pMenuItem);
		setScale(pUnselectedScale);
	}

	public int getID() {
		return mMenuItem.getID();
	}

	public void onSelected() {
		setScale(mSelectedScale);
		mMenuItem.onSelected();
	}

	public void onUnselected() {
		setScale(mUnselectedScale);
		mMenuItem.onUnselected();
	}
}
