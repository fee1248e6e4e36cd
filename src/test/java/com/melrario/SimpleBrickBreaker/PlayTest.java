/*
 * Plays through the real activity: starting a stage, launching, dragging the racket, breaking
 * bricks, clearing a stage that still holds an unbreakable brick, each power-up, pause and resume,
 * and the sound toggle. Each test builds a new Game, runs frames at 60 per simulated second and
 * taps at world coordinates. Timing checks therefore come in pairs, one just under a limit and one
 * just over it.
 */
package com.melrario.SimpleBrickBreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	@Test
	public void startingAStageSetsTheResumeFlagAndWaitsForTheAdsBeforeReady() {
		Game game = new Game();
		game.tap(GameState.menuScreen.stageButton).tap(GameState.stageSelectScreen.startButton);
		assertEquals(1, GameState.menuScreen.resumeFlag);
		assertEquals(GameMode.STAGE_START, game.layout());
		// 0.9 s and then 0.2 s more fall on either side of the 1 s wait before READY.
		game.seconds(0.9);
		assertEquals(GameMode.STAGE_START, game.layout());
		game.seconds(0.2);
		assertEquals(GameMode.READY, game.layout());

		// a banner still loading holds the stage start up to 10 s
		GameState.controller.selectMode(GameMode.STAGE_START);
		// With adLoaded at 0 the wait stretches: after 9.9 s the game is still in STAGE_START, and
		// after 10.1 s it reaches READY.
		GameState.gameRenderer.adLoaded = 0;
		game.seconds(9.9);
		assertEquals(GameMode.STAGE_START, game.layout());
		game.seconds(0.2);
		assertEquals(GameMode.READY, game.layout());
	}

	@Test
	public void tapLaunchesDragMovesTheRacketBricksBreakAndUnbreakableOnesStay() {
		Game game = new Game().toReady().launch();
		assertEquals(GameMode.PLAYING, game.layout());
		assertEquals(1, game.activeBalls());
		assertTrue(GameState.balls[0].dy > 0);

		game.drag(0.1, -0.1);
		// A drag to touch x 0.1 puts the racket at 0.1 / worldScale.
		assertEquals(0.1 / GameState.worldScale, GameState.racket.x, 1e-9);

		// the ball rises straight into the lowest brick of a column
		int row = 24;
		// Walks up from row 24 to the first active brick in column 4, so nothing stands between
		// the ball and the target.
		while (GameState.bricks[row][4].active == 0) {
			row--;
		}
		Brick2 target = GameState.bricks[row][4];
		int before = game.bricksLeft();
		Ball ball = GameState.balls[0];
		ball.x = target.x;
		// The ball is placed 1.0 under the target and moves straight up, so it hits the target
		// within the 0.2 s run.
		ball.y = target.y - 1.0;
		ball.dx = 0;
		ball.dy = 8;
		game.seconds(0.2);
		assertEquals(0, target.active);
		assertEquals(before - 1, game.bricksLeft());

		// with only an unbreakable brick left the stage is clear, and that brick stays
		Game.brick(0, 20, 11);
		// leaveOneBrick turns off every breakable brick but one, and this line turns that one off
		// too. Only the kind 11 brick at row 20, column 0 remains.
		game.leaveOneBrick().active = 0;
		game.frames(1);
		assertEquals(GameMode.STAGE_CLEAR, game.layout());
		assertEquals(1, GameState.bricks[20][0].active);
	}

	// a power-up of the given type falls onto the racket and is caught
	private static void catchPowerUp(Game game, int type) {
		// Slot 0 is always used. It is placed on the racket and falling, so one frame is enough to
		// catch it.
		PowerUp powerUp = GameState.powerUps[0];
		powerUp.active = 1;
		powerUp.powerUpType = type;
		powerUp.x = GameState.racket.x;
		powerUp.y = GameState.racket.y;
		powerUp.dy = -2.0;
		game.frames(1);
		assertEquals(0, powerUp.active);
	}

	@Test
	public void eachPowerUpHasItsEffect() {
		Game game = new Game().toReady().launch();
		Ball ball = GameState.balls[0];
		double speed = GameState.gameRenderer.ballSpeed;
		catchPowerUp(game, 0);
		assertEquals(speed + 1, GameState.gameRenderer.ballSpeed, 1e-9);
		// Type 0 raises ballSpeed by 1 and also rescales the live ball's velocity to the new
		// speed.
		assertEquals(speed + 1, Math.hypot(ball.dx, ball.dy), 1e-6);

		catchPowerUp(game, 1);
		// Type 1 takes one ball to 4, and type 6 then takes 4 balls to 16.
		assertEquals(4, game.activeBalls());
		catchPowerUp(game, 6);
		assertEquals(16, game.activeBalls());

		double width = GameState.racket.width;
		catchPowerUp(game, 2);
		// Type 2 widens the racket by 0.2; type 5 below adds one life.
		assertEquals(width + 0.2, GameState.racket.width, 1e-9);

		int lives = GameState.gameRenderer.lives;
		catchPowerUp(game, 5);
		assertEquals(lives + 1, GameState.gameRenderer.lives);

		// guns: bullets rise from the racket and break the brick above it, for 3 s
		game.clearBoard();
		// Only balls[0] stays. It is parked at x -5 and drifts so slowly that it hits nothing
		// during the gun check.
		for (int i = 1; i < 30; i++) {
			GameState.balls[i].active = 0;
		}
		ball.x = -5;
		ball.y = 0;
		ball.dx = 0;
		ball.dy = 0.01;
		GameState.racket.x = 0;
		Game.brick(4, 15, 1);
		// The far brick at row 0 keeps the board from counting as cleared once the target breaks.
		Game.brick(0, 0, 1);
		catchPowerUp(game, 4);
		game.seconds(1);
		assertEquals(0, GameState.bricks[15][4].active);
		// a power-up that the broken brick may have dropped would be caught too
		for (PowerUp dropped : GameState.powerUps) {
			dropped.active = 0;
		}
		game.seconds(2.1);
		// 3.1 s after the catch, the guns have run out.
		assertEquals(0, GameState.racket.guns);

		// magnet: the racket holds the ball, which follows a drag, for 20 s
		catchPowerUp(game, 3);
		// The ball is 0.3 right of the racket's centre, just above its top and falling, so within
		// two frames it lands and sticks.
		ball.x = GameState.racket.x + 0.3;
		ball.y = GameState.racket.y + GameState.racket.height / 2 + ball.radius + 0.05;
		ball.dx = 0;
		ball.dy = -8;
		game.frames(2);
		assertEquals(1, ball.sticky);
		game.drag(0.05, -0.1);
		// A drag moves the racket and the held ball together, keeping the 0.3 offset within 0.05.
		assertEquals(GameState.racket.x + 0.3, ball.x, 0.05);
		// After 19 s the ball is still held; by 20.1 s it has been released and sent upward.
		game.seconds(19);
		assertEquals(1, ball.sticky);
		game.seconds(1.1);
		assertEquals(0, ball.sticky);
		assertTrue(ball.dy > 0);
	}

	@Test
	public void pauseAndResumeFromReadyAndFromPlayAndLeavingTheAppPauses() {
		Game game = new Game().toReady();
		GameRenderer renderer = GameState.gameRenderer;
		game.tap(renderer.pauseButton);
		// Pausing from READY gives READY_PAUSED and shows the second banner; resuming hides it
		// again.
		assertEquals(GameMode.READY_PAUSED, game.layout());
		assertTrue(Game.shown(GameState.secondBannerAd));
		game.tap(renderer.resumeButton);
		assertEquals(GameMode.READY, game.layout());
		assertFalse(Game.shown(GameState.secondBannerAd));

		game.launch().tap(renderer.pauseButton);
		assertEquals(GameMode.PAUSED, game.layout());
		double y = GameState.balls[0].y;
		game.seconds(0.5);
		// While the game is PAUSED, frames leave the ball's y unchanged.
		assertEquals(y, GameState.balls[0].y, 0);
		game.tap(renderer.resumeButton);
		assertEquals(GameMode.PLAYING, game.layout());

		// controller.pause runs the activity's onPause; the next frame finds the game PAUSED with
		// the second banner shown.
		game.controller.pause();
		game.frames(1);
		assertEquals(GameMode.PAUSED, game.layout());
		assertTrue(Game.shown(GameState.secondBannerAd));
	}

	@Test
	public void soundToggleSwitchesTheIconAndEffectsPlayOnlyWhileOn() {
		Game game = new Game().toReady();
		GameRenderer renderer = GameState.gameRenderer;
		// Reads the first SoundPool from SoundPlayer's private sounds field, which is the pool the
		// brick sound is checked on.
		SoundPool brickSound = ((SoundPool[]) ReflectionHelpers.getField(GameState.sound, "sounds"))[0];
		assertEquals(1, renderer.soundOn);
		Brick2 brick = game.leaveOneBrick();
		// Turns the brick's world position back into a column and row by inverting x = column *
		// 1.25 - 5 and y = fieldLowestY + (25 - row) * 0.5.
		Ball.destroyBrick((int) Math.round((brick.x + 5) / 1.25), (int) Math.round(25 - (brick.y - GameState.fieldLowestY) / 0.5));
		assertTrue(shadowOf(brickSound).wasResourcePlayed(R.raw.pi40));

		game.tap(renderer.soundButton);
		assertEquals(0, renderer.soundOn);
		game.bound.clear();
		game.frames(1);
		// With sound off the frame binds slot 53 and not slot 52.
		assertTrue(game.bound.contains(GameState.textures[53]));
		assertFalse(game.bound.contains(GameState.textures[52]));
		shadowOf(brickSound).clearPlayed();
		// With sound off, destroying a cell must play no brick sound.
		Ball.destroyBrick(0, 0);
		assertFalse(shadowOf(brickSound).wasResourcePlayed(R.raw.pi40));

		game.tap(renderer.soundButton);
		assertEquals(1, renderer.soundOn);
	}
}
