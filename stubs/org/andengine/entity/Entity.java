// Stand-in for AndEngine GLES2-AnchorCenter's Entity: renders nothing. x, y place the anchor (the
// centre by default) in the parent's space, whose origin is the parent's bottom-left corner.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	private float mX, mY, mWidth, mHeight;
	private float mAnchorCenterX = 0.5f, mAnchorCenterY = 0.5f;
	private float mRotation, mScaleX = 1, mScaleY = 1;
	private boolean mVisible = true;
	private int mTag, mZIndex;
	private Color mColor = Color.WHITE;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setAnchorCenter(float pAnchorCenterX, float pAnchorCenterY) {
		mAnchorCenterX = pAnchorCenterX;
		mAnchorCenterY = pAnchorCenterY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	/**
	 * The alpha is dropped here, whereas AndEngine's Entity stores it in the colour, so getColor
	 * never reflects it.
	 */
	public void setAlpha(float pAlpha) {
	}

	public Color getColor() {
		return mColor;
	}

	public void setColor(Color pColor) {
		mColor = pColor;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public int getTag() {
		return mTag;
	}

	public void setTag(int pTag) {
		mTag = pTag;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	/**
	 * This does nothing, whereas AndEngine's Entity marks itself disposed and throws if disposed
	 * twice.
	 */
	public void dispose() {
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(IEntity pEntity) {
		Entity child = (Entity) pEntity;
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean detachChild(IEntity pEntity) {
		((Entity) pEntity).mParent = null;
		return mChildren.remove(pEntity);
	}

	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			public int compare(Entity a, Entity b) {
				return Integer.compare(a.mZIndex, b.mZIndex);
			}
		});
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * Rotation is left out of both conversions here, whereas AndEngine's Entity applies its full
	 * transform, rotation included.
	 */
	public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY) {
		float x = mX + (pX - mAnchorCenterX * mWidth) * mScaleX;
		float y = mY + (pY - mAnchorCenterY * mHeight) * mScaleY;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return new float[] { (p[0] - mX) / mScaleX + mAnchorCenterX * mWidth, (p[1] - mY) / mScaleY + mAnchorCenterY * mHeight };
	}

	/** Whether the scene point lies in this entity's rectangle. */
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Entity modifiers first, then update handlers, then the children. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
