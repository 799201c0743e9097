// Stand-in for AndEngine's ITiledTextureRegion.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	ITextureRegion getTextureRegion(int pTileIndex);

	int getTileCount();

	int getCurrentTileIndex();

	void setCurrentTileIndex(int pCurrentTileIndex);
}
