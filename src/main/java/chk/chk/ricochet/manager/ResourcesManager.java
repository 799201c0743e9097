/*
 * Holds, as one shared instance, the texture regions, fonts, sounds and music that the scenes draw
 * or play, grouped into splash, menu, level and game phases. prepareManager must run first to
 * store the engine, activity, camera and vertex buffer manager, because every loader reads
 * activity for its texture, font and sound managers. Each load method builds atlases, cuts regions
 * from assets at 0,0, then loads the atlases; the unload methods release them again. A field
 * refers to loaded data only after its phase's load has run and until the matching unload.
 */
package chk.chk.ricochet.manager;

import chk.chk.ricochet.GameActivity;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
	// ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------
	
    static final ResourcesManager INSTANCE = new ResourcesManager();
    /**
     * engine, activity, camera and vbom are set only by prepareManager and stay null until then,
     * so any loader called earlier throws at its first activity call.
     */
    public Engine engine;
    public GameActivity activity;
    public Camera camera;
    public VertexBufferObjectManager vbom;
    
    // TEXTURES
    public BitmapTextureAtlas playRegionTexture;
    public ITextureRegion play_region;
    
    public BitmapTextureAtlas ricochetBallRegionTexture;
    public ITextureRegion ricochetBall_region;    
    
    public BitmapTextureAtlas xRegionTexture;
    public ITextureRegion x_region;
   
    public BitmapTextureAtlas optionsMenuRegionTexture;
    public ITextureRegion options_menu_region;
    
    public BitmapTextureAtlas optionsRegionTexture;
    public ITextureRegion options_region;
    
    /**
     * No method here assigns complete_stars_region or menu_background_region.
     */
    public ITiledTextureRegion complete_stars_region;
    
    public ITextureRegion menu_background_region;
    
    public BitmapTextureAtlas rectTexture;
    public TiledTextureRegion rectTiledTextureRegion;
    
    public BitmapTextureAtlas leftTexture;
    public TiledTextureRegion leftTiledTextureRegion;
    
    public BitmapTextureAtlas rightTexture;
    public TiledTextureRegion rightTiledTextureRegion;
    
    public BitmapTextureAtlas circleTexture;
    public TiledTextureRegion circleTiledTextureRegion;
        
    public BitmapTextureAtlas pointerTexture;
    public TiledTextureRegion pointerTiledTextureRegion;
    
    public BitmapTextureAtlas boxTexture;
    public TiledTextureRegion boxTiledTextureRegion;
    
    public BitmapTextureAtlas playerTexture;
    public TiledTextureRegion playerTextureRegion;
    
    public BitmapTextureAtlas finishCircleTexture;
    public ITextureRegion finishCircleTextureRegion;
    
    public BitmapTextureAtlas gravityCircleTexture;
    public ITextureRegion gravityCircleTextureRegion;
    
    public BitmapTextureAtlas soundTexture;
    public TiledTextureRegion soundTiledTextureRegion;
    
    public BitmapTextureAtlas pushHereTexture;
    public TiledTextureRegion pushHereTextureRegion;
   
    public BitmapTextureAtlas particleTexture;
    public ITextureRegion particleTextureRegion;    
    
    public BitmapTextureAtlas backgroundTexture;
    public ITextureRegion backgroundTextureRegion;
    
    //splash scene
    private BitmapTextureAtlas splashTextureAtlas;
    public ITextureRegion splash_region;
    
    /**
     * font and optionsFont come from loadMenuFonts, levelFont from loadLevelFonts, and gameFont
     * and firstPlayFont from loadGameFonts.
     */
    public Font font;
    public Font optionsFont;
    public Font gameFont;
    public Font firstPlayFont;
    public Font levelFont;
    
    //audio
    public Music mMusic;
    public Sound mExplosionSound;
    public Sound woosh;
    
    /**
     * Not assigned by any method here.
     */
    Body playerBody;
    Sprite player;
    
    // ---------------------------------------------
    // LOAD RESOURCES
    // ---------------------------------------------
    
    public void loadMenuResources() {
        // The graphics step unloads backgroundTexture before replacing it, so loadSplashScreen
        // must have run first or that call hits a null field.
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }
    
    public void loadLevelResources() {
       // backgroundTexture is replaced here without unloading the menu's atlas, which is why
       // unloadLevelGraphics leaves the menu background loaded.
       loadLevelGraphics();
       loadLevelAudio();
       loadLevelFonts();
    }
    
    public void loadGameResources() {
        // The graphics step also resets the camera, so calling this changes the view before any
        // game scene is built.
        loadGameGraphics();
        loadGameFonts();
        loadGameAudio();
    }
    
    private void loadMenuGraphics() {
    	
    	// The base path is static and shared by all later createFromAsset calls, so every loader
    	// sets it again before creating regions.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
    	
    	// Each region is placed at 0,0 with one image per atlas, so every atlas must be at least
    	// as large as its image. The splash's background atlas is released before it is replaced.
    	backgroundTexture.unload();
    	backgroundTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, activity, "metalbg.png", 0, 0);

        // No TextureOptions is passed, so this atlas uses the library default filtering rather
        // than the BILINEAR used for the background.
        playRegionTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 128);
        play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playRegionTexture, activity, "play.png", 0,0);
        
        optionsRegionTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 128);
        options_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsRegionTexture, activity, "options.png", 0,0);
    
        ricochetBallRegionTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512);
        ricochetBall_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ricochetBallRegionTexture, activity, "ball.png", 0,0);
        
        optionsMenuRegionTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 512);
        options_menu_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsMenuRegionTexture, activity, "options_box.png", 0,0);
        
        xRegionTexture = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128);
        x_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(xRegionTexture, activity, "x.png", 0,0);
        
        // Regions were defined above; these calls hand each atlas to the texture manager so its
        // bitmap is uploaded and the regions become drawable.
        backgroundTexture.load();
        playRegionTexture.load();
        ricochetBallRegionTexture.load();
        optionsRegionTexture.load();
        xRegionTexture.load();
        optionsMenuRegionTexture.load();
    }
    
    private void loadMenuAudio() {
    }
    
    private void loadMenuFonts() {
        FontFactory.setAssetBasePath("font/");
        // Each font gets its own atlas; glyphs are rendered into it as text needs them, so its
        // size caps how many glyphs fit at that point size.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 	256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final ITexture optionsFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        // white text with a black stroke
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(),  "font.ttf", 50, true, -1, 2, -16777216);
        font.load();
        
        // Same face and stroke as font, at 30 points; after the size, createStrokeFromAsset takes
        // antialiasing, fill color, stroke width and stroke color.
        optionsFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), optionsFontTexture, activity.getAssets(),  "font.ttf", 30, true, -1, 2, -16777216);
        optionsFont.load();
    }
    
    private void loadLevelFonts() {
    	FontFactory.setAssetBasePath("font/");
    	// The atlas is held only through levelFont; no other field keeps a reference to it.
    	final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	
    					
    	levelFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(),  "font.ttf", 50, true, -1, 2, -16777216);
    	levelFont.load();
    }
    
    private void loadLevelAudio() {
    	
    }
    
    private void loadLevelGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        // The same 1024x1024 metalbg atlas as the splash and menu is built again as a new object;
        // the previous one is not unloaded here.
        backgroundTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, activity, "metalbg.png", 0, 0);
        
        boxTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 256, TextureOptions.BILINEAR);
        // box.png is split into 5 columns and 1 row, so each tile is one fifth of the image's
        // width.
        boxTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(boxTexture, activity, "box.png", 0, 0, 5, 1);
        
        leftTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 64, TextureOptions.BILINEAR);
        // left.png and right.png are each split into two tiles side by side.
        leftTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(leftTexture, activity, "left.png", 0, 0, 2, 1);

        rightTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 64, TextureOptions.BILINEAR);
        rightTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rightTexture, activity, "right.png", 0, 0, 2, 1);

        leftTexture.load();
        rightTexture.load();
        backgroundTexture.load();
        boxTexture.load();
        // Selects the second of the five box tiles, index 1, after loading; loadGameGraphics
        // builds a new region, so this choice does not carry into the game.
        boxTiledTextureRegion.setCurrentTileIndex(1);
    }
    
    @SuppressWarnings("deprecation")
	private void loadGameGraphics() {
        // Sets the camera bounds to run from 0,0 to 800,480, undoing any earlier change to them
        // before the game scene is built.
        camera.set(0, 0, 800, 480);
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        
        backgroundTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, activity, "metalbg.png", 0, 0);
        
        playerTexture = new BitmapTextureAtlas(activity.getTextureManager(), 2048, 512, TextureOptions.BILINEAR);
        // player3.png is cut into a 5 by 2 grid, ten frames in all; the 2048x512 atlas must hold
        // the whole sheet since it is placed at 0,0.
        playerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(playerTexture, activity, "player3.png", 0, 0, 5, 2);
        
        finishCircleTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512);
        finishCircleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(finishCircleTexture, activity, "finish.png", 0,0);

        gravityCircleTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512);
        gravityCircleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gravityCircleTexture, activity, "gravity.png", 0,0);
        
        boxTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 256, TextureOptions.BILINEAR);
        boxTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(boxTexture, activity, "box.png", 0, 0, 5, 1);
        
        rectTexture = new BitmapTextureAtlas(activity.getTextureManager(), 4096, 512, TextureOptions.BILINEAR);
        // At 4096 wide this is the widest atlas here; rectangle10.png is cut into five tiles in
        // one row.
        rectTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rectTexture, activity, "rectangle10.png", 0, 0, 5, 1);
        
        circleTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 256, TextureOptions.BILINEAR);
        circleTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(circleTexture, activity, "circle.png", 0, 0, 5, 1);

        soundTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 256, TextureOptions.BILINEAR);
        // Two tiles side by side in one region.
        soundTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(soundTexture, activity, "soundOnOff.png", 0, 0, 2, 1);
        
        pushHereTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 256, TextureOptions.BILINEAR);
        pushHereTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pushHereTexture, activity, "pushhere.png", 0, 0, 3, 1);
        
        pointerTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 64, TextureOptions.BILINEAR);
        // Reuses left.png in an atlas the same size as leftTexture, so it has the same two tiles
        // but is not touched by unloadLevelGraphics, which releases leftTexture only.
        pointerTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(pointerTexture, activity, "left.png", 0, 0, 2, 1);

        // Only 32x32, sized for the single particle image, with premultiplied alpha like the font
        // atlases.
        particleTexture = new BitmapTextureAtlas(activity.getTextureManager(), 32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        particleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(particleTexture, activity, "particle_point.png", 0,0);
     
        
        // All loads share one try: an exception from one atlas is logged, and the atlases after it
        // in this list stay unloaded.
        try {
            backgroundTexture.load();
            playerTexture.load();
            finishCircleTexture.load();
            gravityCircleTexture.load();
            boxTexture.load();
            rectTexture.load();
            circleTexture.load();
            soundTexture.load();
            particleTexture.load();
            pushHereTexture.load();
            pointerTexture.load();
        } catch(Exception e) {
            Debug.e(e);
        }
    }
    
    private void loadGameFonts() {
        FontFactory.setAssetBasePath("font/");
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final ITexture firstPlayFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        firstPlayFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), firstPlayFontTexture, activity.getAssets(),  "font.ttf", 50, true, -1, 2, -16777216);
        firstPlayFont.load();
        
        gameFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(),  "font.ttf", 50, true, -1, 2, -16777216);
        gameFont.load();
   }
    
    private void loadGameAudio() {
        SoundFactory.setAssetBasePath("sounds/");
        try {
        	// Sounds are recreated on every game load and released by unloadGameTextures. If creation
        	// fails, the exception is only logged and the field keeps its previous value, which is
        	// null on the first load.
        	mExplosionSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "ding.wav");
        	mExplosionSound.setVolume(.3f);
        } catch (final IOException e) {
            Debug.e(e);
        }
        
        try {
        	woosh = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "woosh.wav");
        	woosh.setVolume(.3f);
        } catch (final IOException e) {
            Debug.e(e);
        }
        
        MusicFactory.setAssetBasePath("sounds/");
        try {
        	// Music is created only on the first game load and then reused across games; if
        	// creation fails the field stays null, so the next game load tries again.
        	if(mMusic == null){
        		mMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "the_latest_gadget.mp3");
        		mMusic.setLooping(true);
        	}
        } catch (final IOException e) {
            Debug.e(e);
        }
        
    }
    
    /**
     * Requires loadGameResources to have run, since every field here is dereferenced without a
     * null check. Both game fonts and both sounds are released here too; levelFont and the menu
     * atlases are not.
     */
    public void unloadGameTextures() {
    	playerTexture.unload();
    	finishCircleTexture.unload();
    	gravityCircleTexture.unload();
    	backgroundTexture.unload();
    	boxTexture.unload();
    	circleTexture.unload();
    	rectTexture.unload();
    	gameFont.unload();
    	firstPlayFont.unload();
    	soundTexture.unload();
    	particleTexture.unload();
    	pushHereTexture.unload();
    	pointerTexture.unload();
    	// Sounds are released rather than unloaded; loadGameAudio creates new ones on the next
    	// game load.
    	mExplosionSound.release();
    	woosh.release();
    }
    
    /**
     * metalbg.png goes into backgroundTexture here. The menu, level and game loaders each replace
     * that field with a new atlas; unloadSplashScreen releases only the ball atlas, and
     * loadMenuGraphics this one.
     */
    public void loadSplashScreen() {
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
    	// ball.png gets its own 512x512 atlas here, apart from ricochetBallRegionTexture, so the
    	// splash image can be released without touching the menu's copy.
    	this.splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        this.splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashTextureAtlas, activity, "ball.png", 0,0);
        this.backgroundTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, activity, "metalbg.png", 0, 0);
        backgroundTexture.load();
        splashTextureAtlas.load();
    }
    
    public void unloadSplashScreen() {
       // Requires loadSplashScreen to have run; the region is cleared together with its atlas.
       splashTextureAtlas.unload();
       splash_region = null;
    }
    
    /**
     * Empty body; loadLevelScene calls it, so the menu's atlases and fonts stay loaded while a
     * level is shown.
     */
    public void unloadMenuTextures(){ }
    
    /**
     * Empty body; level graphics are loaded by loadLevelResources instead.
     */
    public void loadLevelTextures() { }
    // ---------------------------------------------
    // SETUP
    // ---------------------------------------------
    // accessing resources
    public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom) {
        // Must run before any loader and before SceneManager is first used, since SceneManager
        // copies engine into its own field when its singleton is created.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }
    //--------------------------------------------
    //GETTERS AND SETTERS
    //---------------------------------------------
    public static ResourcesManager getInstance() {
        return INSTANCE;
    }


	/**
	 * Releases levelFont and the level atlases; the menu's background atlas stays loaded.
	 */
	public void unloadLevelGraphics() {
		// Requires loadLevelResources to have run, as each field is dereferenced with no null
		// check.
		levelFont.unload();
		backgroundTexture.unload();
		boxTexture.unload();
		leftTexture.unload();
		rightTexture.unload();
	}
}
