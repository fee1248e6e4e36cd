/*
 * Checks one frame of ball physics on a board emptied by Game.clearBoard: bounces off the wall and
 * the ceiling, the racket angle set by where the ball lands, and hits on a brick face or corner.
 * Each case places balls[0] by hand through shoot, runs exactly one frame, and then reads the
 * ball's new velocity and the brick's active flag.
 */
package com.melrario.SimpleBrickBreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BallBounceTest {

	private Game game;

	@Before
	public void playOnAnEmptyBoard() {
		game = new Game().toReady().launch().clearBoard();
		Game.brick(0, 0, 1); // far from every shot, keeps the stage from clearing
	}

	// moves balls[0] for one frame from (x, y) with velocity (dx, dy)
	private Ball shoot(double x, double y, double dx, double dy) {
		Ball ball = GameState.balls[0];
		ball.x = x;
		ball.y = y;
		ball.dx = dx;
		ball.dy = dy;
		// sticky is cleared so the ball is not held on the racket and moves freely during the
		// frame.
		ball.sticky = 0;
		game.frames(1);
		return ball;
	}

	private static double speed(Ball ball) {
		return Math.hypot(ball.dx, ball.dy);
	}

	@Test
	public void wallsTurnTheBallBackInsideAtTheSameSpeed() {
		double width = GameState.gameRenderer.boardWidth;
		double top = GameState.gameRenderer.menuY;
		// The ball starts 0.25 inside the left wall and moves left, so one frame takes it into the
		// wall: dx must flip, dy keeps its sign and the speed stays hypot(6, 5).
		Ball ball = shoot(-width + 0.25, 0.0, -6.0, 5.0);
		assertTrue(ball.dx > 0 && ball.dy > 0);
		assertTrue(ball.x - ball.radius >= -width);
		assertEquals(Math.hypot(6.0, 5.0), speed(ball), 1e-9);

		// The same check against the ceiling at menuY: dy flips, dx keeps its sign and the speed
		// stays hypot(2, 6).
		ball = shoot(0.0, top - 0.25, 2.0, 6.0);
		assertTrue(ball.dy < 0 && ball.dx > 0);
		assertTrue(ball.y + ball.radius <= top);
		assertEquals(Math.hypot(2.0, 6.0), speed(ball), 1e-9);
	}

	@Test
	public void racketSendsTheBallOffAtAnAngleSetByWhereItLands() {
		Racket racket = GameState.racket;
		double above = racket.y + racket.height / 2.0 + 0.25;
		// A ball landing on the racket's centre goes back straight up: dx 0 and dy 8.
		Ball ball = shoot(racket.x, above, 0.0, -8.0);
		assertEquals(0.0, ball.dx, 1e-9);
		assertEquals(8.0, ball.dy, 1e-9);

		double offset = 0.5;
		ball = shoot(racket.x + offset, above, 0.0, -8.0);
		// The expected angle is atan(offset) divided by racket height plus ball radius. Its sine
		// is compared with dx over speed, so only the direction changes and the speed stays 8.
		double spin = Math.atan(offset) / (racket.height + ball.radius);
		assertEquals(Math.sin(spin), ball.dx / speed(ball), 1e-9);
		assertTrue(ball.dy > 0);
		assertEquals(8.0, speed(ball), 1e-9);
	}

	@Test
	public void faceHitsReverseTheCrossingComponentAndBreakTheBrick() {
		Brick2 under = Game.brick(4, 12, 1);
		// The ball starts 0.5 below the brick, just right of its centre, and rises steeply, so it
		// strikes the underside: dy flips and dx keeps its sign.
		Ball ball = shoot(under.x + 0.1, under.y - 0.5, 1.0, 8.0);
		assertTrue(ball.dy < 0 && ball.dx > 0);
		assertEquals(0, under.active);

		Brick2 side = Game.brick(4, 12, 1);
		// The ball starts 0.855 left of the centre, barely above it, and moves mostly right, so it
		// strikes the left face: dx flips.
		ball = shoot(side.x - 0.855, side.y + 0.05, 8.0, 1.0);
		assertTrue(ball.dx < 0 && ball.dy > 0);
		assertEquals(0, side.active);
	}

	@Test
	public void outerCornerHitSendsTheBallAwayAndOnlyBreakableBricksBreak() {
		// Each component of a speed-8 shot at 45 degrees is 8 / sqrt(2), about 5.657.
		double d = 8.0 / Math.sqrt(2.0);
		Brick2 brick = Game.brick(4, 12, 1);
		Ball ball = shoot(brick.x - 0.625 - 0.25, brick.y - 0.25 - 0.25, d, d);
		// head on at the corner: straight back along its path, give or take the 2% nudge
		assertTrue(ball.dx < 0 && ball.dy < 0);
		assertEquals(1.0, ball.dx / ball.dy, 0.03);
		assertEquals(8.0, speed(ball), 1e-9);
		assertEquals(0, brick.active);

		// Game.brick places kind 11 with hitPoints 0. The ball still bounces back off it, but the
		// brick keeps active 1.
		Brick2 steel = Game.brick(4, 12, 11);
		ball = shoot(steel.x - 0.625 - 0.25, steel.y - 0.25 - 0.25, d, d);
		assertTrue(ball.dx < 0 && ball.dy < 0);
		assertEquals(1, steel.active);
	}
}
