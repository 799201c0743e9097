// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads each image's size from its
// PNG asset and refuses a region that does not fit its atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		int width, height;
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(sAssetBasePath + pAssetPath))) {
			// Reads the size from the PNG header only, unlike AndEngine, which decodes the image
			// with Android's bitmap decoder, so other image formats work there.
			in.skipBytes(16); // PNG signature, IHDR length and type
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
		}
		if (pTextureX + width > pBitmapTextureAtlas.getWidth() || pTextureY + height > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " does not fit its atlas");
		}
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, width, height);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY,
			int pTileColumns, int pTileRows) {
		TextureRegion region = createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return TiledTextureRegion.create(pBitmapTextureAtlas, pTextureX, pTextureY, (int) region.getWidth(), (int) region.getHeight(), pTileColumns, pTileRows);
	}
}
