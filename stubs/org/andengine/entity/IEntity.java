// Stand-in for AndEngine GLES2-AnchorCenter's IEntity: the members called through it.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	float getRotation();

	void setRotation(float pRotation);

	boolean isVisible();

	void setVisible(boolean pVisible);

	void setZIndex(int pZIndex);

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void attachChild(IEntity pEntity);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);

	float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);
}
