/*
 * Draws a rotated, tiled platform sprite that can carry a hit count. When the count given at
 * construction is above zero, the platform is marked as disappearing and a text child at its
 * center shows the number, turned to match the sprite. setNumOfHits changes the count and its text
 * only for such platforms, so other platforms keep their constructed count.
 */
package chk.chk.ricochet.object;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class PlatformSprite extends TiledSprite {

	private int numOfHits;
	private Text timesHitText;
	private boolean disappears = false;
	
	public PlatformSprite(float pX, float pY, float pWidth, float pHeight,
			int numOfHits,
			float rotation,
			Font font,//if numOfHits > 0
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.numOfHits = numOfHits;
		setRotation(rotation);
		// A count of zero or less creates no text, which is why setNumOfHits checks disappears
		// before it touches timesHitText.
		if(this.numOfHits > 0)
		{
			disappears = true;
			// Half the width and height puts the text at the sprite's center in the sprite's own
			// coordinates.
			timesHitText = new Text(getWidth()/2, getHeight()/2, font, String.valueOf(numOfHits), new TextOptions(HorizontalAlign.LEFT), pVertexBufferObjectManager);
			timesHitText.setRotation(getRotation());
			attachChild(timesHitText);
		}
	}

	public int getNumOfHits(){return numOfHits;}	
	public void setNumOfHits(int numOfHits)
	{
		if(disappears)
		{
			this.numOfHits = numOfHits;
			timesHitText.setText(String.valueOf(this.numOfHits));
		}
	}
}
