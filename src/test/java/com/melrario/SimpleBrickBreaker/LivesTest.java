/*
 * Tests what happens when balls fall below the racket: which of them are lost, how a life is
 * spent, and how running out of lives resets the stats. fallAt drops a ball straight down at speed
 * 8 a chosen distance under the racket's y. One frame later the test reads lives, layout and the
 * balls' active flags.
 */
package com.melrario.SimpleBrickBreaker;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivesTest {

	private Game game;

	@Before
	public void play() {
		game = new Game().toReady().launch();
	}

	private static void fallAt(Ball ball, double belowRacket) {
		ball.active = 1;
		ball.x = GameState.racket.x;
		ball.y = GameState.racket.y - belowRacket;
		ball.dx = 0.0;
		ball.dy = -8.0;
	}

	@Test
	public void onlyABallBelowTheLineIsLost() {
		// Distances of 1.05 and 0.95 under the racket sit on either side of the loss line, so only
		// balls[0] goes. balls[1] is still in play, so no life is spent and play goes on.
		fallAt(GameState.balls[0], 1.05);
		fallAt(GameState.balls[1], 0.95);
		game.frames(1);
		assertEquals(0, GameState.balls[0].active);
		assertEquals(1, GameState.balls[1].active);
		assertEquals(GameMode.PLAYING, game.layout());
		assertEquals(3, GameState.gameRenderer.lives);
	}

	@Test
	public void losingTheLastBallCostsALifeAndClearsShotsAndPowerUps() {
		// With one life left, losing the only ball takes lives to 0 and returns to READY. Guns,
		// every bullet and the power-up at x 4 must all be cleared.
		GameState.gameRenderer.lives = 1;
		GameState.racket.guns = 1;
		GameState.racket.gunTimer = 3.0;
		GameState.bullets[0].active = 1;
		GameState.powerUps[0].active = 1;
		GameState.powerUps[0].x = 4.0;
		GameState.powerUps[0].y = 0.0;
		fallAt(GameState.balls[0], 1.05);
		game.frames(1);
		assertEquals(0, GameState.gameRenderer.lives);
		assertEquals(GameMode.READY, game.layout());
		assertEquals(0, GameState.racket.guns);
		for (Bullet bullet : GameState.bullets) {
			assertEquals(0, bullet.active);
		}
		for (PowerUp powerUp : GameState.powerUps) {
			assertEquals(0, powerUp.active);
		}
	}

	@Test
	public void losingTheLastBallWithNoLivesLeftEndsAndResetsTheGame() {
		// With no lives left the game ends. The test expects lives, ball speed and racket width
		// back at 3, 8.0 and 2.0, after raising speed to 11.0 and width to 2.6.
		GameState.gameRenderer.lives = 0;
		GameState.gameRenderer.ballSpeed = 11.0;
		GameState.racket.width = 2.6;
		fallAt(GameState.balls[0], 1.05);
		game.frames(1);
		assertEquals(GameMode.GAME_OVER, game.layout());
		assertEquals(3, GameState.gameRenderer.lives);
		assertEquals(8.0, GameState.gameRenderer.ballSpeed, 0.0);
		assertEquals(2.0, GameState.racket.width, 0.0);
	}
}
