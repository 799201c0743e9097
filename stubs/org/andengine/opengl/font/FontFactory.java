// Stand-in for AndEngine's FontFactory: opens the font asset, so a missing one fails.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createStrokeFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias,
			int pColor, float pStrokeWidth, int pStrokeColor) {
		try {
			pAssetManager.open(sAssetBasePath + pAssetPath).close();
		} catch (IOException e) {
			throw new RuntimeException("Font asset not found: " + sAssetBasePath + pAssetPath, e);
		}
		// Ignores the texture, colours and stroke, unlike AndEngine, which builds a stroked font.
		return new Font(pSize);
	}
}
