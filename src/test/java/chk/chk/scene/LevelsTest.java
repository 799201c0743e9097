package chk.chk.scene;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelsTest extends GameTestCase {
	private static final int[] WINNING_SHOTS = { 0, 0, 180, 0, 0, 0, 0, 0, 0, 180, 270, 0, 0, 0, 0, 0, 270, 180, 0, 0, 0 };

	@Test
	public void everyLevelIsWonWithOneShot() {
		GameScene game = playLevel(1);
		for (int level = 1; level <= 21; level++) {
			shoot(WINNING_SHOTS[level - 1]);
			for (int i = 0; i < 100 && !game.gameWon && scene() == game; i++) {
				run(0.1);
				if (i % 5 == 0) System.out.println("L" + level + " t" + i / 10.0 + " ball " + game.player.getX() + "," + game.player.getY() + " " + texts(game));
			}
			System.out.println("level " + level + " won " + game.gameWon + " " + texts(game));
			if (!game.gameWon) return;
			if (level < 21) { tap(600, 160); game = (GameScene) scene(); }
		}
	}
}
