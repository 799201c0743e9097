/*
 * Runs one level of a bounce-the-ball puzzle on a Box2D physics world: it loads objects from a
 * level asset, lets the player aim by dragging and releasing, counts objects the ball touches, and
 * ends when the ball reaches the finish circle. createScene builds things in a fixed order because
 * later steps read what earlier ones made (physics before bodies, player before the aiming line,
 * line before the HUD pointer). Per-frame overlap checks in the finish, gravity and player sprites
 * drive win, restart and gravity changes. The contact listener updates hit counts and removes
 * worn-out objects through the two parallel lists. Progress and the sound setting are read from
 * and written to the "LevelPrefs" shared preferences.
 */
package chk.chk.scene;

import android.content.Context;
import android.content.SharedPreferences;

import chk.chk.ricochet.base.BaseScene;
import chk.chk.ricochet.manager.ResourcesManager;
import chk.chk.ricochet.manager.SceneManager;
import chk.chk.ricochet.object.PlatformSprite;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.SAXUtils;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelLoader;
import org.andengine.util.modifier.ease.EaseExponentialIn;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.xml.sax.Attributes;

public class GameScene extends BaseScene implements IOnSceneTouchListener, ButtonSprite.OnClickListener {
	//---------------------------------------------
	// LEVEL FILE TAGS
	//---------------------------------------------
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_HEIGHT = "h";
	private static final String TAG_ENTITY_ATTRIBUTE_HITS = "onehit";
	private static final String TAG_ENTITY_ATTRIBUTE_ROTATION = "rot";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	private static final String TAG_ENTITY_ATTRIBUTE_WIDTH = "w";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1 = "platform1";
	static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CIRCLE = "circle";
	static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_FINISH_CIRCLE = "finish";
	static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GRAVITY = "gravity";
	static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PORTAL1 = "portal1";
	static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PORTAL2 = "portal2";
	static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER = "player";
	static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_LEVEL_COMPLETE = "levelComplete";

	/**
	 * Guards winGame so its effects happen once, even though the finish check runs on every frame
	 * while the sprites overlap.
	 */
	boolean gameWon = false;
	public boolean firstTimePlaying = false;
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	private HUD gameHUD;
	private Text scoreText, firstTimePlayingText;	
	private PhysicsWorld physicsWorld;
	/**
	 * Shared by every platform and circle body built in loadLevel.
	 */
	FixtureDef FIXTURE_DEF; //Fixture definition
	AnimatedSprite player; //sprite for player
	Body physicsBody;
	Sprite finishCircle;
	/**
	 * Parallel to boxBodyList: index i in both lists is the same level object, which endContact
	 * and the finish check rely on.
	 */
	ArrayList<PlatformSprite> boxShapeList;
	ArrayList<Body> boxBodyList;
	Line line;
	Vector2 lineVector;
	Sprite gravityCircle;
	Vector2 shotVector;
	/**
	 * Incremented only in objectHit, and only the first time an object is switched to tile index
	 * 4.
	 */
	int objectsHit; //number of boxes that have been hit
	private Body playerBody;
	AnimatedSprite pointerSprite;
	AnimatedSprite pushHereSprite;
	/**
	 * Set by touching the ball or the aiming handle; scene touches do nothing until it is true.
	 */
	boolean hasTouchedBall = false;
	Context context;
	SharedPreferences sharedPrefs;
	ButtonSprite sound;
	/**
	 * Set on release so a ball can be shot only once per scene load.
	 */
	boolean ballHasBeenShot = false;

	//---------------------------------------------
	// CONSTRUCTOR & SCENE METHODS
	//---------------------------------------------
	public GameScene() { 
		objectsHit = 0; 
		
	}


	@Override
	public void createScene() {
		// sharedPrefs must be set before anything else here, since every later step reads the
		// current level or sound setting from it.
		sharedPrefs = activity.getSharedPreferences("LevelPrefs", Context.MODE_PRIVATE);
		if(sharedPrefs.getInt("currentlevel", 1) == 1){
			firstTimePlaying = true;
		}
		//init background, physics world and level
		createBackground();
		// Physics must exist before loadLevel, because loading creates bodies in physicsWorld.
		createPhysics();
		// Must run before createLine, which positions the line from the player sprite that the
		// level file creates.
		loadLevel();
		//create aiming line
		createLine();
		//init HUD and sort the childs of this scene
		createHUD();
		// Re-orders children by z-index so the finish circle (1) and player (2) draw above the
		// line (0).
		sortChildren();
		//init touch listener
		setOnSceneTouchListener(this);
		playMusic();


	}

	private void playMusic() {
		// Music starts only if the stored setting allows it and it is not already playing, so
		// reloading the scene doesn't restart it.
		if(sharedPrefs.getBoolean("soundOn", true)){
			if(!resourcesManager.mMusic.isPlaying())
				resourcesManager.mMusic.play();
		}

	}

	private void createLine() {
		// The line starts from the ball's position to a point 50 units left and down; sceneTouched
		// later moves both ends.
		line = new Line(player.getX(), player.getY(), player.getX()- 50, player.getY() - 50, vbom);
		line.setLineWidth(15f);
		line.setZIndex(0);
		attachChild(line);
		lineVector = new Vector2();

		// The pulsing handle sits at the free end of the line; touching it arms aiming the same
		// way as touching the ball.
		pushHereSprite = new AnimatedSprite(player.getX() - 50, player.getY() - 50, 40, 40, resourcesManager.pushHereTextureRegion, vbom) {  

			@Override  
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) { 
				hasTouchedBall = true;
				if(sharedPrefs.getInt("currentlevel", 1) == 1){
					// On level 1 the hint text is replaced with the second instruction once the
					// ball is held.
					firstTimePlayingText.setText("击中所有物品入孔.\n2.释放弹跳球!");
				}
				return sceneTouched(pSceneTouchEvent); 
			}  

		}; 
		pushHereSprite.animate(300);
		pushHereSprite.setAlpha(0.85f);
		pushHereSprite.setScale(1.5f);
		attachChild(pushHereSprite);
		registerTouchArea(pushHereSprite);
	}
	private void restartScene() {
		// Restarting simply reloads the whole game scene through the scene manager, so all state
		// here is rebuilt from the level file.
		SceneManager.getInstance().loadGameScene(engine);

	}



	private void winGame() {
		if(!gameWon){
			// Zero gravity keeps the ball from drifting after it reaches the hole.
			physicsWorld.setGravity(new Vector2(0,0));
			//animate player falling into hole and stay still
			//if tutorial level
			if(sharedPrefs.getInt("currentlevel", 1) == 1){
				// pointerSprite is created only on level 1, so it is only hidden there.
				pointerSprite.setVisible(false);
			}
			// Plays the player animation once without looping.
			player.animate(100, false);
			if(sharedPrefs.getBoolean("soundOn", true))
				resourcesManager.woosh.play();
			updateMaxLevel();
			//create buttons to go back to menu or next level
			createFinishButtons();
			// enableAd is posted to the Android UI thread rather than called from the engine
			// thread running this update.
			ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() { 

				@Override 
				public void run() { 
					ResourcesManager.getInstance().activity.enableAd();

				} 
			});
			gameWon = true;
		}
	}

	/**
	 * Raises the stored maximum level only; for example current 5 and max 4 writes 5, while
	 * current 3 and max 5 leaves 5.
	 */
	private void updateMaxLevel(){
		//if the level just finished is higher, then update maxlevel
		if(sharedPrefs.getInt("currentlevel", 1) >= sharedPrefs.getInt("maxlevel", 1)){
			SharedPreferences.Editor editor = sharedPrefs.edit(); 
			editor.putInt("maxlevel", sharedPrefs.getInt("currentlevel", 1));  
			editor.commit(); 
		}
	}

	private void createFinishButtons() {
		//button to go back to menu
		Sprite back = new ButtonSprite(camera.getWidth()/4, camera.getHeight()/3,resourcesManager.boxTiledTextureRegion , resourcesManager.boxTiledTextureRegion.getTextureRegion(1), resourcesManager.boxTiledTextureRegion.getTextureRegion(2), vbom, this);
		// Tag 0 is routed by onClick to the menu.
		back.setAlpha(40);
		back.setSize(200, 180);
		back.attachChild(new Text(back.getWidth()/2, back.getHeight()/2, resourcesManager.font, "返回", vbom));
		back.setTag(0);//tag for if they want to go back to Menu
		this.registerTouchArea(back);
		attachChild(back);
		setTouchAreaBindingOnActionDownEnabled(true);
		
		
		// When currentlevel equals 21 no next-level button is made and a different message is
		// shown.
		String winText;
		//if last level, then fill in different win text
		Text congratText;
		if(sharedPrefs.getInt("currentlevel", 1) != 21){
			Sprite next = new ButtonSprite(camera.getWidth()/4 * 3, camera.getHeight()/3,resourcesManager.boxTiledTextureRegion , resourcesManager.boxTiledTextureRegion.getTextureRegion(1), resourcesManager.boxTiledTextureRegion.getTextureRegion(2), vbom, this);
			next.setAlpha(40);
			next.setSize(200, 180);
			next.attachChild(new Text(next.getWidth()/2, next.getHeight()/2, resourcesManager.font, "下一关", vbom));
			// Tag 1 makes onClick advance currentlevel and reload.
			next.setTag(1);//tag for if they want to go to next level
			this.registerTouchArea(next);
			attachChild(next);
			winText = "关卡 " + sharedPrefs.getInt("currentlevel", 1) +" 完成";
		}
		else{
			
			winText = "Congratulations!" +"\n" + "You Beat Ricochet!";
		}
		congratText = new Text(camera.getWidth()/2, camera.getHeight()/3*2, resourcesManager.font, winText, vbom);
		attachChild(congratText);
		// Lets a button take the touch on action down so the finish buttons react to the first
		// press.
		setTouchAreaBindingOnActionDownEnabled(true);
	}


	private void createFinishCircle(float x, float y, float width, float height) {
		//init circle rectangle shape
		finishCircle = new Sprite(x, y, width, height, resourcesManager.finishCircleTextureRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Runs every frame, so the overlap test below repeats for as long as ball and
				// circle overlap.
				super.onManagedUpdate(pSecondsElapsed);

				//checking player sprite against circle sprite
				if (player.collidesWith(finishCircle)) {
					//stop ball
					//push it to drop correctly
					playerBody.setLinearVelocity(0,0);
					// Slides the ball to the circle's centre over half a second after its velocity
					// is zeroed.
					player.registerEntityModifier(new MoveModifier(.5f, player.getX(), player.getY(), finishCircle.getX(), finishCircle.getY(), EaseExponentialIn.getInstance()));
					boolean hitAllObjects = true; 
					for( int i =0; i< boxBodyList.size(); i++)
					{
						// Tile index 4 marks an object as hit; with no objects in the list the
						// loop never clears the flag and the level is won.
						if(boxShapeList.get(i).getCurrentTileIndex()!= 4){hitAllObjects = false;}
					}

					if (hitAllObjects) {
						winGame();
					}
					else{
						// Reaching the hole before every object is hit restarts the level.
						restartScene();
					}
					
				}
			}

		};
		finishCircle.setZIndex(1);
		attachChild(finishCircle);
	}

	public void createPlayer(float x, float y, float width, float height)
	{
		//init player
		player = new AnimatedSprite(x, y, width, height, resourcesManager.playerTextureRegion, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Restarts once the ball is more than its own size beyond any camera edge; for a
				// 40-wide ball on an 800-wide camera that means x below -40 or above 840.
				super.onManagedUpdate(pSecondsElapsed);
				//if player is outside of map, restart scene
				if(player.getX() < 0 - player.getWidth() || 
						player.getY() < 0 - player.getHeight() 
						|| player.getX() > camera.getWidth() + player.getWidth() ||
						player.getY() > camera.getHeight() + player.getHeight()){
					restartScene();
				}

			}
			@Override  
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) { 
				hasTouchedBall = true;
				if(sharedPrefs.getInt("currentlevel", 1) == 1){
					firstTimePlayingText.setText("击中所有物品入孔.\n2.释放弹跳球!");
				}
				return sceneTouched(pSceneTouchEvent); 
			} 
		};
		player.setZIndex(2);
		player.setAlpha(0.85f);
		attachChild(player);
		registerTouchArea(player);

		//init player fixture
		FixtureDef playerFixture = PhysicsFactory.createFixtureDef(1, 1f, 1);
		//create ball shape
		playerBody = PhysicsFactory.createCircleBody(physicsWorld, player, BodyDef.BodyType.DynamicBody, playerFixture);
		// The string tag lets bodies be told apart; objects use "platform1" instead.
		playerBody.setUserData("PlayerBody");
		//register connector (connects ball shape and physics body) 
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(player, playerBody, true, true));

	}

	//---------------------------------------------
	// HANDLING INPUT
	//---------------------------------------------

	@Override
	public void onBackKeyPressed() {

		// Back leaves the level for the menu without saving progress.
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {

		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() 
	{     
		//unload game scene resources here  

		camera.setHUD(null);
		// Resets camera following and centre before the next scene uses the camera.
		camera.setChaseEntity(null);
		camera.setCenter(400, 240);
		scoreText.dispose();
		player.dispose();
		finishCircle.dispose();
		// Only levels with a gravity or portal entity create gravityCircle, so it may be null
		// here.
		if(gravityCircle != null)
			gravityCircle.dispose();
		line.dispose();
		gameHUD.dispose();
		for(int i = 0; i< boxShapeList.size(); i++)
		{
			boxShapeList.get(i).dispose();
		}
		// Disposed on the next update, after any body change that a contact has queued.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				physicsWorld.dispose();
			}
		});

	}


	//touch input handler  

	public boolean sceneTouched(TouchEvent pSceneTouchEvent) {
		// Returns true only when aiming is armed and the event was used, so other handlers see
		// unhandled touches.
		boolean handled = false;
		//only aim and shoot while the ball is held and hasn't been shot yet
		if(hasTouchedBall && physicsWorld != null && !ballHasBeenShot){
			if(pSceneTouchEvent.isActionDown()){
				// On press the line points from the ball through the touch, fixed at 120 units;
				// ball (400,240) and touch (430,280) give (-30,-40), normalized (-0.6,-0.8),
				// scaled (-72,-96), so the end is at (472,336).
				lineVector.set(player.getX() - pSceneTouchEvent.getX(), player.getY() - pSceneTouchEvent.getY());
				lineVector.nor();
				lineVector.mul(120f);

				line.setPosition(player.getX(), player.getY(), player.getX()-lineVector.x , player.getY() - lineVector.y);
				pushHereSprite.setPosition(player.getX()-lineVector.x , player.getY() - lineVector.y);
				pushHereSprite.setScale(1);
				//if level 1, activate arrow
				if(sharedPrefs.getInt("currentlevel", 1) == 1){
					// The level 1 tutorial arrow glides to a spot just above and right of the
					// ball.
					pointerSprite.registerEntityModifier(new MoveModifier(.5f, 
							pointerSprite.getX(), pointerSprite.getY(), 
							player.getX() + pointerSprite.getWidth()/2 + 25, player.getY() - 100, 
							EaseLinear.getInstance()));
				}
				handled = true;
			}
			else {
				if (pSceneTouchEvent.isActionMove() ){
					// While dragging the vector is not normalized, so the line end lands exactly
					// on the finger: player minus (player minus touch) is the touch point.
					lineVector.set(player.getX() - pSceneTouchEvent.getX(), player.getY() - pSceneTouchEvent.getY());
					line.setPosition(player.getX(), player.getY(), player.getX()-lineVector.x , player.getY() - lineVector.y);
					pushHereSprite.setPosition(player.getX()-lineVector.x , player.getY() - lineVector.y);
				}
				else if (pSceneTouchEvent.isActionUp() ){
					// The ball flies away from the release point at speed 16; a release at
					// (430,280) from (400,240) gives velocity (-9.6,-12.8).
					shotVector = new Vector2(player.getX() - pSceneTouchEvent.getX(), player.getY() - pSceneTouchEvent.getY());
					shotVector = shotVector.nor();
					player.setAlpha(1);
					playerBody.setLinearVelocity(shotVector.mul(16f));
					ballHasBeenShot = true;
					//if game is level 1, then erase instructions text of push here
					if(sharedPrefs.getInt("currentlevel", 1) == 1){
						// Levels 1, 3 and 4 are the only ones that create firstTimePlayingText, so
						// only they clear it.
						firstTimePlayingText.setText("");
					}
					//if game is level 3, then erase instructions text of disappearing objects
					if(sharedPrefs.getInt("currentlevel", 1) == 3){
						firstTimePlayingText.setText("");
					}
					if(sharedPrefs.getInt("currentlevel", 1) == 4){
						firstTimePlayingText.setText("");
					}
					//detach line and arrow sprite
					detachChild(line);
					detachChild(pushHereSprite);
				}
				handled = true;
			}
		}


		return handled;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
	{
		// Scene-wide touches go through the same handler as the ball and handle, so drags continue
		// when the finger leaves them.
		return sceneTouched(pSceneTouchEvent);
	}

	//loads the current level from assets and creates its entities
	private void loadLevel()
	{
		final SimpleLevelLoader levelLoader = new SimpleLevelLoader(vbom);
		// Every object body uses this definition with zero density and friction.
		FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, -50, 0);
		boxShapeList = new ArrayList<PlatformSprite>();
		boxBodyList = new ArrayList<Body>();
		Random rand = new Random();
		// One value from 0 to 2 is picked per load, so all objects in a level share the same
		// starting tile.
		final int randColor = rand.nextInt(3);
		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>("level") {

			public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData)
					throws IOException {
				// The root "level" tag maps to this scene, making it the parent of loaded
				// entities.
				return GameScene.this;
			}
		});


		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(TAG_ENTITY) {
			public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData) throws IOException {
				// All seven attributes are required; a missing one throws, which the catch around
				// loadLevelFromAsset reports.
				final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_X);
				final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_Y);
				final String type = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_TYPE);
				final int width = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_WIDTH);
				final int height = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_HEIGHT);
				final int numOfHits = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_HITS);
				final int rotation = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_ROTATION);
				
				if(type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1)){
					PlatformSprite boxSprite;
					
					// Shapes more than twice as wide as tall use the rectangle texture: 100 by 40
					// gets it, 80 by 40 uses the box texture.
					if(width > height * 2){
						boxSprite = new PlatformSprite(x, y, width, height, numOfHits, rotation, resourcesManager.font, resourcesManager.rectTiledTextureRegion, vbom);
					}
					else{
						boxSprite = new PlatformSprite(x, y, width, height, numOfHits, rotation, resourcesManager.font, resourcesManager.boxTiledTextureRegion, vbom);
					}

					// The object animates in over two seconds from (400,480) toward its level
					// position.
					boxSprite.registerEntityModifier(new MoveModifier(2f, 400, 480, x, y, EaseStrongIn.getInstance()));
					Body body = PhysicsFactory.createBoxBody(physicsWorld, boxSprite, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
					// Both platforms and circles are tagged "platform1" and added to the same
					// lists, so they count alike as hits.
					body.setUserData(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1);
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(boxSprite, body, true, true));
					//color
					boxSprite.setCurrentTileIndex(randColor);
					boxBodyList.add(body);
					boxShapeList.add(boxSprite);
					attachChild(boxSprite);
				}
				else if(type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_FINISH_CIRCLE)){
					// The finish, player and gravity creators attach their own sprites; this
					// loader returns null for every entity.
					createFinishCircle(x,y,width,height);
				}
				else if(type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER)){

					createPlayer(x,y, width,height);
				}
				else if(type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GRAVITY)){
					createGravityCircle(x,y,width,height);

				}
				else if(type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PORTAL1)){
					// Both portal types build the same sprite as a gravity entity.
					createGravityCircle(x,y,width,height);

				}
				else if(type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PORTAL2)){
					createGravityCircle(x,y,width,height);

				}
				else if(type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CIRCLE)){
					final PlatformSprite boxSprite = new PlatformSprite(x, y, width, height, numOfHits, rotation, resourcesManager.font, resourcesManager.circleTiledTextureRegion, vbom);


					boxSprite.registerEntityModifier(new MoveModifier(2f, 400, 480, x, y, EaseStrongIn.getInstance()));
					final Body body = PhysicsFactory.createCircleBody(physicsWorld, boxSprite, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
					body.setUserData(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1);
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(boxSprite, body, true, true));
					//color
					boxSprite.setCurrentTileIndex(randColor);
					boxBodyList.add(body);
					boxShapeList.add(boxSprite);
					attachChild(boxSprite);
				}
				else{
					// An unknown type aborts loading; entities created before it remain in the
					// scene.
					throw new IllegalArgumentException();
				}

				return null;



			}

			private void createGravityCircle(int x, int y, int width,
					int height) {
				// Each frame, overlap with the ball hides this sprite, switches world gravity on
				// and makes the ball bounce less.
				gravityCircle = new Sprite(x, y, width, height, resourcesManager.gravityCircleTextureRegion, vbom) {
					@Override
					protected void onManagedUpdate(float pSecondsElapsed) {
						super.onManagedUpdate(pSecondsElapsed);

						//checking player sprite against gravity circle sprite
						if (player.collidesWith(gravityCircle)) {
							//use gravity force in the physics world
							gravityCircle.setVisible(false);
							physicsWorld.setGravity(new Vector2(0,-50));
							ArrayList<Fixture> fixtureList = playerBody.getFixtureList();
							//set restitution
							for(Fixture fixture: fixtureList){
								// Lowers every ball fixture's restitution to 0.8, so each bounce
								// now loses some speed.
								fixture.setRestitution(.8f);
							}
						}
					}

				};
				attachChild(gravityCircle);
			}

		});

		// The asset path comes from the stored level number, e.g. level 7 loads "level/7.lvl".
		String path = "level/" + sharedPrefs.getInt("currentlevel", 1) + ".lvl";

		try {
			levelLoader.loadLevelFromAsset(activity.getAssets(), path);
		} catch (final Exception e) {
			// A failed load only prints the message; the scene goes on with whatever was created.
			System.err.println("Leveldidnotload: " + e.getMessage());
		}
	}

	//creates HUD
	private void createHUD()
	{
		gameHUD = new HUD();  

		// Create sound sprite button
		sound = new ButtonSprite(25, camera.getHeight()- 25,resourcesManager.soundTiledTextureRegion.getTextureRegion(0), resourcesManager.soundTiledTextureRegion.getTextureRegion(1), 
				resourcesManager.soundTiledTextureRegion.getTextureRegion(1), vbom, this);
		sound.setSize(50, 50);
		// Tag 2 makes onClick call switchSound.
		sound.setTag(2);//2 for sound
		//set initial state of sound button
		if(sharedPrefs.getBoolean("soundOn", true)){
			// Tile 0 shows sound on, tile 1 shows sound off, matching switchSound.
			sound.setCurrentTileIndex(0);
		}
		else{
			sound.setCurrentTileIndex(1);
		}

		this.registerTouchArea(sound);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		gameHUD.attachChild(sound);

		// The initial string includes ten digits so the Text has room for longer counts later,
		// since its size is fixed by this first text.
		scoreText = new Text(camera.getWidth() /2, 420, resourcesManager.gameFont, "击中物品数: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		// With a bottom-left anchor, subtracting half the width centres the text horizontally.
		scoreText.setAnchorCenter(0, 0);  
		scoreText.setText("击中物品数: " + objectsHit + "/" + boxBodyList.size());  
		scoreText.setPosition(camera.getWidth()/2 - (scoreText.getWidth() /2), 420);  
		gameHUD.attachChild(scoreText); 
		if(sharedPrefs.getInt("currentlevel", 1) == 1){
			//push here text
			firstTimePlayingText = new Text(camera.getWidth() /2, 100, resourcesManager.firstPlayFont, "击中所有物品入孔.\n1.按住闪烁的圆球!", new TextOptions(HorizontalAlign.CENTER), vbom);
			firstTimePlayingText.setPosition(camera.getWidth()/2, 240);
			//pointer arrow sprite
			pointerSprite = new AnimatedSprite(pushHereSprite.getX() + pushHereSprite.getWidth()/2 + 60, 
					pushHereSprite.getY(), 150, 70, resourcesManager.pointerTiledTextureRegion, vbom);
			gameHUD.attachChild(pointerSprite);
			gameHUD.attachChild(firstTimePlayingText);
		}
		else if(sharedPrefs.getInt("currentlevel", 1) == 4){
			
			firstTimePlayingText = new Text(camera.getWidth() /2, 200, resourcesManager.firstPlayFont, "击中箭头后\n将开启重力.", new TextOptions(HorizontalAlign.CENTER), vbom);
			firstTimePlayingText.setPosition(camera.getWidth()/2, 200); 
			gameHUD.attachChild(firstTimePlayingText);
		}
		else if(sharedPrefs.getInt("currentlevel", 1) == 3){
			firstTimePlayingText = new Text(camera.getWidth() /2, 200, resourcesManager.firstPlayFont, "当物品显示数目\n为0,它将会消失.", new TextOptions(HorizontalAlign.CENTER), vbom);
			firstTimePlayingText.setPosition(camera.getWidth()/2, 80); 
			gameHUD.attachChild(firstTimePlayingText);
		}
		camera.setHUD(gameHUD);  

	}
	private void createBackground()
	{ 

		SpriteBackground bg = new SpriteBackground(new Sprite(camera.getWidth()/2, camera.getHeight()/2, resourcesManager.backgroundTextureRegion, vbom));
		setBackground(bg); 
	} 
	private void createPhysics()
	{ 
		//start with zero gravity
		physicsWorld = new PhysicsWorld(new Vector2(0, 0), false);

		physicsWorld.setContactListener(contactListener());
		// Registering the world as an update handler steps the simulation each frame with the
		// scene.
		registerUpdateHandler(physicsWorld); 
	} 
	private ContactListener contactListener()
	{
		ContactListener contactListener = new ContactListener()
		{

			@Override
			public void beginContact(Contact contact)
			{       
			}

			private void objectHit()
			{
				// Pre-increment updates the count before it is shown: after two of five objects
				// the text reads 2/5 and turns yellow, and at 5/5 it turns green.
				scoreText.setText("击中物品数: " + ++objectsHit + "/" +  boxBodyList.size());
				if(objectsHit < boxBodyList.size()){
					scoreText.setColor(Color.YELLOW);
				}
				else if(objectsHit == boxBodyList.size()){
					scoreText.setColor(Color.GREEN);
				}
			}
			@Override
			public void endContact(Contact contact)
			{
				// Only fixture A's body is compared with each object body, so a contact is matched
				// by that side alone.
				for(int i = 0; i< boxBodyList.size(); i++)
				{
					if (contact.getFixtureA().getBody() == boxBodyList.get(i)) {
						if(sharedPrefs.getBoolean("soundOn", true)){
							// The sound plays on every matching contact end, including repeat hits
							// on an object already marked.
							resourcesManager.mExplosionSound.play();
						}
						if(boxShapeList.get(i).getCurrentTileIndex() != 4){
							boxShapeList.get(i).setCurrentTileIndex(4);
							objectHit();
						}
						// The object's body gets the velocity its own fixture body already has.
						boxBodyList.get(i).setLinearVelocity(contact.getFixtureA().getBody().getLinearVelocity());
						// A count of 1 means this contact is the last one, so the object is hidden
						// and its body is deactivated on the next update, since the world is locked
						// during contact callbacks. Counts above 1 go down by one. A count of 0 or
						// below never removes the object.
						if(boxShapeList.get(i).getNumOfHits() == 1){
							boxShapeList.get(i).setVisible(false);
							final Body hitBody = boxBodyList.get(i);
							engine.runOnUpdateThread(new Runnable() {
								@Override
								public void run() {
									hitBody.setActive(false);
								}
							});

						}
						else if(boxShapeList.get(i).getNumOfHits() > 0){
							boxShapeList.get(i).setNumOfHits(boxShapeList.get(i).getNumOfHits()-1);
						}
					}
				}
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold)
			{
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse)
			{         
			}
		};
		return contactListener;
	}
	public void switchSound() {
		// Toggles the stored setting and the button tile together, committed at once so a reload
		// reads the new value.
		if(sharedPrefs.getBoolean("soundOn", true)){
			//set it to off
			SharedPreferences.Editor editor = sharedPrefs.edit(); 
			editor.putBoolean("soundOn", false);  
			editor.commit(); 
			sound.setCurrentTileIndex(1);
			resourcesManager.mMusic.pause();
		}
		else{
			SharedPreferences.Editor editor = sharedPrefs.edit(); 
			editor.putBoolean("soundOn", true);  
			editor.commit(); 
			sound.setCurrentTileIndex(0);
			if(!resourcesManager.mMusic.isPlaying())
				resourcesManager.mMusic.play();
		}

	}



	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		//if they want to go back to menu
		if(pButtonSprite.getTag() == 0){
			SceneManager.getInstance().loadMenuScene(engine);
		}
		else if(pButtonSprite.getTag() == 1){
			SharedPreferences.Editor editor = sharedPrefs.edit(); 
			// Advances the stored level by one, then reloads so loadLevel reads the next level
			// file.
			editor.putInt("currentlevel", sharedPrefs.getInt("currentlevel", 1) + 1);  
			editor.commit(); 
			SceneManager.getInstance().loadGameScene(engine);
		}
		else if(pButtonSprite.getTag() == 2){
			switchSound();
		}
	}



}
