/*
 * Builds the level-select screen: 21 numbered boxes spread over three 800-pixel pages, under a HUD
 * whose title and left/right arrows stay fixed while the camera pans. Progress comes from the
 * "LevelPrefs" preferences, where "maxlevel" decides which boxes show and which page opens first.
 * Arrow clicks and finger drags both turn pages and share the page field, which also sets which
 * arrows are visible. The scroll callbacks move the camera with the finger and, on release, snap
 * it to a whole page. Tapping a box stores "currentlevel" and asks SceneManager for the game
 * scene.
 */
package chk.chk.scene;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import chk.chk.ricochet.base.BaseScene;
import chk.chk.ricochet.manager.SceneManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.util.adt.align.HorizontalAlign;

public class LevelScene extends BaseScene implements ScrollDetector.IScrollDetectorListener, ButtonSprite.OnClickListener, IOnSceneTouchListener{

	/**
	 * Three columns by three rows gives nine box slots per page, the divisor used to pick the
	 * opening page.
	 */
	private static final int LEVEL_COLUMNS_PER_SCREEN = 3;
	private static final int LEVEL_ROWS_PER_SCREEN = 3;
	private static final int LEVEL_PAGES = 3;
	private static final int CAMERA_WIDTH = 800;

	SharedPreferences sharedPrefs;
	private int page;
	private int maxLevelReached = 30;
	ButtonSprite leftButton;
	ButtonSprite rightButton;
	/**
	 * Minimum horizontal drag, in pixels, before a released drag turns the page instead of
	 * springing back.
	 */
	private static final int TURN_PAGE_DISTANCE = 150;
	private SurfaceScrollDetector surfaceScrollDetector;
	/**
	 * Total horizontal drag of the current gesture, summed in onScroll so onScrollFinished can
	 * choose a page and undo the finger movement.
	 */
	private float distanceX;
	private HUD levelHUD;
	private Text levelText;

	private static final String TAG = "levelscene";
	
	@Override
	public void createScene() {
		registerUpdateHandler(new FPSLogger());
		SpriteBackground bg = new SpriteBackground(new Sprite(400, 240, resourcesManager.backgroundTextureRegion, vbom));
		setBackground(bg);
		createHUD();
		surfaceScrollDetector = new SurfaceScrollDetector(this);
		setOnSceneTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        // Preferences must be opened before createLevelBoxes and moveToHighestPage, since both
        // read "maxlevel", and createHUD must run first so leftButton exists for the page check
        // below.
        sharedPrefs = activity.getSharedPreferences("LevelPrefs", Activity.MODE_PRIVATE);
        createLevelBoxes();
        moveToHighestPage();
		if(this.page == 0)
			this.leftButton.setVisible(false);
	}
	
	private void moveToHighestPage()
    {	    
	    // Integer division by the nine slots per page. With the default maxlevel of 1 the page is
	    // 0, and with 10 it is 1, so the camera moves right by 800.
	    this.page = sharedPrefs.getInt("maxlevel", 1)/(LEVEL_COLUMNS_PER_SCREEN*LEVEL_ROWS_PER_SCREEN) ;
	    camera.offsetCenter(page * CAMERA_WIDTH, 0);
    }
	
	private void createHUD(){
    	levelHUD = new HUD();
        // Tag values 1000 and 2000 on the arrows keep them apart from the level boxes in onClick,
        // because the boxes are tagged with level indexes 0 to 20.
        levelText = new Text(CAMERA_WIDTH, 420, resourcesManager.levelFont, "选择关卡", new TextOptions(HorizontalAlign.LEFT), vbom);
        levelText.setAnchorCenter(0, 0);
        levelText.setPosition((camera.getWidth()/2) - (levelText.getWidth()/2), camera.getHeight()/4 * 3);
        
        leftButton = new ButtonSprite(camera.getWidth()/10, camera.getHeight()/2, resourcesManager.leftTiledTextureRegion, resourcesManager.leftTiledTextureRegion.getTextureRegion(1), resourcesManager.leftTiledTextureRegion, vbom, this);
        leftButton.setTag(1000);
        levelHUD.registerTouchArea(leftButton);
        rightButton = new ButtonSprite(camera.getWidth()/10*9, camera.getHeight()/2, resourcesManager.rightTiledTextureRegion, resourcesManager.rightTiledTextureRegion.getTextureRegion(1), resourcesManager.rightTiledTextureRegion, vbom, this);
        rightButton.setTag(2000);
        levelHUD.registerTouchArea(rightButton);
        
        levelHUD.attachChild(levelText);
        levelHUD.attachChild(leftButton);
        levelHUD.attachChild(rightButton);

        camera.setHUD(levelHUD);
    }
    
    private void createLevelBoxes(){
    	int level = 0;
    	for(int k = 0; k < LEVEL_PAGES; k++)
    	{
    		int offX = k * CAMERA_WIDTH;
    		for(int j = 0; j < LEVEL_ROWS_PER_SCREEN; j++)
    		{
    			for(int i = 0; i < LEVEL_COLUMNS_PER_SCREEN; i++)
    			{
    				int levelToLoad = level;
    				// The check is at the top of the inner loop, so once index 21 is reached every
    				// later slot breaks at once. Only indexes 0 to 20 get boxes, which means the
    				// third page shows only its top row of three.
    				if(level == 21) break;
    				// Each page's columns sit at x = offX + 200, 400 and 600, and its rows at y =
    				// 290, 180 and 70.
    				Sprite levelButtonSprite = new ButtonSprite(offX + (i+1) * 200, 400 - (j + 1) * 110, resourcesManager.boxTiledTextureRegion, resourcesManager.boxTiledTextureRegion.getTextureRegion(2), resourcesManager.boxTiledTextureRegion.getTextureRegion(2), vbom, this);
    				levelButtonSprite.setSize(120, 100);
    				// The tag is the 0-based index, while the label below shows index + 1.
    				levelButtonSprite.setTag(levelToLoad);
    				// The 0-based index is compared with maxlevel directly. With the default of 1,
    				// the boxes with indexes 0 and 1 (labels 1 and 2) stay visible.
    				if(levelToLoad > sharedPrefs.getInt("maxlevel", 1))
    				{
    					levelButtonSprite.setVisible(false);
    				}
    				attachChild(levelButtonSprite);
    				// A locked, hidden box takes no touch.
    				if(levelButtonSprite.isVisible())
    					registerTouchArea(levelButtonSprite);
    				levelButtonSprite.attachChild(new Text(levelButtonSprite.getWidth()/2, levelButtonSprite.getHeight()/2, resourcesManager.font, String.valueOf(level + 1), vbom));
    				level++;
    				if(level > 21) break;
    			}
    			if(level > 21) break;
    		}
    	}
    	
    }
	
	@Override
	public void onBackKeyPressed() {
		// The back key returns to the main menu instead of leaving the app.
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LEVEL;
	}

	@Override
	public void disposeScene() {
		levelText.dispose();
		levelHUD.dispose();
		// Detaches the HUD so the arrows and title stop drawing once this scene is gone, and
		// brings the camera back from the pages it was moved to.
		camera.setHUD(null);
		camera.setCenter(400, 240);
	}
	
	private void loadLevel(int levelID)
    {
		// No box is tagged -1, so this guard only stops a call that passes -1 directly.
		if(levelID == -1) return;
		//storing the current level
		SharedPreferences.Editor editor = sharedPrefs.edit();
		// Stored as index + 1, so "currentlevel" matches the number printed on the box.
		editor.putInt("currentlevel", levelID + 1);
		editor.commit();
		//loading scene
		SceneManager.getInstance().loadGameScene(engine);
    }

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Every scene touch goes to the scroll detector, and returning true keeps the event from
		// being handled further.
		surfaceScrollDetector.onTouchEvent(pSceneTouchEvent);
        return true;
	}

	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		distanceX = 0;
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		// The camera moves opposite to the finger, so the content follows the drag.
		camera.offsetCenter(-pDistanceX, 0);
        this.distanceX += pDistanceX;
	}

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		Log.d(TAG, "page: " + this.page);
		// Dragging right by more than 150 goes back a page. With distanceX = 200 the camera has
		// already moved -200, and offsetCenter(200 - 800) adds -600, so the total move is -800,
		// exactly one page.
		if(distanceX > TURN_PAGE_DISTANCE && this.page > 0)
		{
			// Turning left
			Log.d(TAG, "x");
			this.page--;

            // Turning left leaves a page to the right, so the right arrow is always shown again.
            camera.offsetCenter(distanceX - CAMERA_WIDTH, 0);
            if(this.page == 0)
            	leftButton.setVisible(false);
            else
            	leftButton.setVisible(true);
            rightButton.setVisible(true);
		}
		else if(distanceX < -TURN_PAGE_DISTANCE && this.page < LEVEL_PAGES - 1)
		{
			// Turning right
			Log.d(TAG, "x");
			this.page++;

            camera.offsetCenter(distanceX + CAMERA_WIDTH, 0);
            leftButton.setVisible(true);
            rightButton.setVisible(this.page < LEVEL_PAGES - 1);
		}
		else
		{
			// Not turning the page at all
			Log.d(TAG, "x");
			// Offsetting by the summed drag cancels the movement made in onScroll, returning the
			// camera to the current page.
			camera.offsetCenter(distanceX, 0);
			
			if (this.page == 0) {
				leftButton.setVisible(false);
			}
			else if(this.page == LEVEL_PAGES - 1){
				rightButton.setVisible(false);
			}
		}
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Arrow clicks move the camera by exactly one page width and keep page between 0 and
		// LEVEL_PAGES - 1. Unlike drags, they involve no partial offset to undo.
		if(pButtonSprite.getTag() == 1000)//left button
		{
			if(this.page > 0)
			{
	            this.page--;
	            camera.offsetCenter(- CAMERA_WIDTH, 0);
	            if(this.page == 0)
	            	leftButton.setVisible(false);
	            else
	            	leftButton.setVisible(true);
	            rightButton.setVisible(true);
			}
		}
		else if(pButtonSprite.getTag() == 2000)//right button
		{
			if(this.page < LEVEL_PAGES - 1)
			{
				this.page++;
	            camera.offsetCenter(CAMERA_WIDTH, 0);
	            if(this.page == 0)
	            	leftButton.setVisible(false);
	            else
	            	leftButton.setVisible(true);
	            rightButton.setVisible(this.page < LEVEL_PAGES - 1);
			}
		}
		else
		{
			// Any other tag is a level box, and its tag is the 0-based level index.
			loadLevel(pButtonSprite.getTag());
		}
	}
}
