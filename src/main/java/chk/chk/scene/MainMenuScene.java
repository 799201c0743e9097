/*
 * Shows the main menu as a MenuScene child centered on the 800x480 screen, with play, options and
 * a titled ball item that slide in using elastic easing. Clicks are sent through menu item IDs:
 * play loads the level scene, options shows a hidden information panel, and a click anywhere on
 * that panel hides it again. The panel is added as a menu item so it receives clicks like the
 * others, and the back key ends the process.
 */
package chk.chk.scene;

import chk.chk.ricochet.base.BaseScene;
import chk.chk.ricochet.manager.SceneManager;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener{

    private MenuScene menuChildScene;
    /**
     * These constants are the menu item IDs that onMenuItemClicked switches on. They must stay
     * distinct.
     */
    private final int MENU_PLAY = 0;
    private final int MENU_OPTIONS = 1;
    private final int RICOCHET_BALL = 2;
    private final int ESCAPE_X = 3;
    
    IMenuItem optionsPanelMenuItem;
    IMenuItem exitButton;
    Sprite optionsSprite;
    
    @Override
    public void createScene() {
        createBackground();
        createMenuChildScene();
    }
    
    @Override
    public void onBackKeyPressed() {
        System.exit(0);
    }
    
    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }
        
    @Override
    public void disposeScene() {
        
    }
    
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        switch (pMenuItem.getID()) {
        case MENU_PLAY:
            SceneManager.getInstance().loadLevelScene(engine);
            return true;
        case MENU_OPTIONS:
            optionsPanelMenuItem.setVisible(true);
            return true;
        // The panel's item carries this ID, so tapping anywhere on it closes it, not just the
        // drawn close mark. After hiding, the case falls through to return false.
        case ESCAPE_X:
        	removeOptions();
        // RICOCHET_BALL also ends up here, so that item reacts only with its scale effect.
        default:
            return false;
        }
    }
	
	private void removeOptions()
	{
		optionsPanelMenuItem.setVisible(false);
	}

    private void createBackground()
    {
    	SpriteBackground bg = new SpriteBackground(new Sprite(400, 240, resourcesManager.backgroundTextureRegion, vbom));
    	setBackground(bg);
    }
    
    private void createMenuChildScene()
    {
    	menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(400, 240);
        
        IMenuItem play = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.2f, 1);
        play.setZIndex(-1);
        IMenuItem options = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_OPTIONS, resourcesManager.options_region, vbom), 1.2f, 1);
        IMenuItem ricochetBall = new ScaleMenuItemDecorator(new SpriteMenuItem(RICOCHET_BALL, resourcesManager.ricochetBall_region, vbom), 1.2f, 1);
        ricochetBall.attachChild(new Text(ricochetBall.getWidth()/2, ricochetBall.getHeight()/2, resourcesManager.font, "弹跳球", vbom));
        
        optionsPanelMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(ESCAPE_X, resourcesManager.options_menu_region, vbom), 1f, 1);
        
        menuChildScene.addMenuItem(play);
        menuChildScene.addMenuItem(options);
        menuChildScene.addMenuItem(ricochetBall);
        menuChildScene.addMenuItem(optionsPanelMenuItem);
        
        // buildAnimations lays out the items, so every position set or animated below must come
        // after it or the layout would override it.
        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);
        
        menuChildScene.setOnMenuItemClickListener(this);
        
        setChildScene(menuChildScene);
        
        // Coordinates are relative to the menu scene, which is placed at (400, 240). Play slides
        // over two seconds from (800, 480) to half its laid-out x and a quarter of the camera
        // height below center, and options slides in the same way from the mirrored left side.
        play.registerEntityModifier(new MoveModifier(2, 800, 480, - (play.getX()/2), - (camera.getHeight()/4), EaseElasticOut.getInstance()));
        options.registerEntityModifier(new MoveModifier(2, - options.getX(), 480, options.getX()/2, - (camera.getHeight()/4), EaseElasticOut.getInstance()));
        
        // (0, 0) relative to the menu scene puts the panel at the screen center, over the other
        // items.
        optionsPanelMenuItem.setX(0);
        optionsPanelMenuItem.setY(0);
        
        optionsPanelMenuItem.attachChild(new Text(optionsPanelMenuItem.getWidth()/2, optionsPanelMenuItem.getHeight()/2, resourcesManager.optionsFont, "感谢下载本游戏！\n本游戏为益智休闲类小游戏\n适合各年龄段人员玩耍\n请不要过于沉迷哦！", vbom));
        // Placing the close mark at width minus half its own width, and the same for height, lines
        // its right and top edges up with the panel's corner.
        optionsPanelMenuItem.attachChild(new Sprite(optionsPanelMenuItem.getWidth() - resourcesManager.x_region.getWidth()/2, optionsPanelMenuItem.getHeight() - resourcesManager.x_region.getHeight()/2, resourcesManager.x_region, vbom));
        optionsPanelMenuItem.setVisible(false);
        
        // The ball item drops from the top of the camera to one sixth of its height above the menu
        // center over three seconds.
        ricochetBall.registerEntityModifier(new MoveModifier(3, 0, camera.getHeight(), 0, camera.getHeight()/6, EaseElasticOut.getInstance()));
        
    }

}
