/*
 * Starts level 1 and, for each of the 21 levels, plays that level's listed shot and allows ten
 * seconds of play. It then checks the win and taps "下一关" at (600, 160). The ad must be shown on
 * each win panel and hidden again once play resumes.
 */
package chk.chk.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

/** Every level is won with one shot, and "next" leads through all 21 to the closing text. */
public class LevelsTest extends GameTestCase {
	/**
	 * Shot angles in degrees for shoot, indexed by level - 1; level 3 uses 180 and level 11 uses
	 * 270.
	 */
	private static final int[] WINNING_SHOTS = { 0, 0, 180, 0, 0, 0, 0, 0, 0, 180, 270, 0, 0, 0, 0, 0, 270, 180, 0, 0, 0 };

	@Test
	public void nextLeadsThroughEveryLevelEachWonWithOneShot() {
		GameScene game = playLevel(1);
		for (int level = 1; level <= 21; level++) {
			shoot(WINNING_SHOTS[level - 1]);
			run(10);
			assertTrue("level " + level, game.gameWon);
			if (level < 21) {
				assertTrue(texts(game).contains("关卡 " + level + " 完成"));
				assertEquals(View.VISIBLE, adView().getVisibility());
				tap(600, 160);
				assertEquals(View.GONE, adView().getVisibility());
				game = (GameScene) scene();
			}
		}
		assertTrue(texts(game).contains("Congratulations!\nYou Beat Ricochet!"));
		assertFalse(texts(game).contains("下一关"));
	}
}
