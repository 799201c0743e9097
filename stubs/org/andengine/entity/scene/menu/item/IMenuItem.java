// Stand-in for AndEngine's IMenuItem.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.shape.IShape;

public interface IMenuItem extends IShape {
	int getID();

	void onSelected();

	void onUnselected();
}
