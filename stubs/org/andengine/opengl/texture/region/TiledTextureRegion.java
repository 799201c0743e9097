// Stand-in for AndEngine's TiledTextureRegion: tiles numbered row by row; its size is the current tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTextureRegions;
	private int mCurrentTileIndex;

	public TiledTextureRegion(ITexture pTexture, ITextureRegion... pTextureRegions) {
		mTexture = pTexture;
		mTextureRegions = pTextureRegions;
	}

	public static TiledTextureRegion create(ITexture pTexture, int pTextureX, int pTextureY, int pTextureWidth, int pTextureHeight, int pTileColumns, int pTileRows) {
		ITextureRegion[] textureRegions = new ITextureRegion[pTileColumns * pTileRows];
		int tileWidth = pTextureWidth / pTileColumns, tileHeight = pTextureHeight / pTileRows;
		for (int column = 0; column < pTileColumns; column++) {
			for (int row = 0; row < pTileRows; row++) {
				textureRegions[row * pTileColumns + column] = new TextureRegion(pTexture, pTextureX + column * tileWidth, pTextureY + row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new TiledTextureRegion(pTexture, textureRegions);
	}

	public ITextureRegion getTextureRegion(int pTileIndex) {
		return mTextureRegions[pTileIndex];
	}

	public int getTileCount() {
		return mTextureRegions.length;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	public float getWidth() {
		return mTextureRegions[mCurrentTileIndex].getWidth();
	}

	public float getHeight() {
		return mTextureRegions[mCurrentTileIndex].getHeight();
	}

	public ITexture getTexture() {
		return mTexture;
	}
}
