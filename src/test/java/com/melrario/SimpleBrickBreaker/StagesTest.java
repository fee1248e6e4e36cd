/*
 * Loads each of the 120 stages into GameState.bricks and checks that its board can be cleared. A
 * breadth-first search runs over the 25-by-9 grid, and only active bricks with hitPoints 0 block
 * the way.
 */
package com.melrario.SimpleBrickBreaker;

import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StagesTest {

	// every stage has a breakable brick, and a ball coming up from below reaches each one
	// through cells no unbreakable brick fills
	@Test
	public void everyStageBuildsABoardThatCanBeCleared() {
		// Sets up GameState, whose bricks and racket loadLevel and the checks below read.
		new Game();
		for (int stage = 0; stage < 120; stage++) {
			GameRenderer.loadLevel(stage);
			boolean[][] reached = new boolean[25][9];
			ArrayDeque<int[]> open = new ArrayDeque<>();
			for (int column = 0; column < 9; column++) {
				// Seeds every column of row 24, the row the ball enters from.
				open.add(new int[] { 24, column });
			}
			while (!open.isEmpty()) {
				int[] cell = open.poll();
				int row = cell[0];
				int column = cell[1];
				// Cells outside the grid or already reached are dropped when polled, so a
				// neighbour queued twice does no harm.
				if (row < 0 || row > 24 || column < 0 || column > 8 || reached[row][column]) {
					continue;
				}
				Brick2 brick = GameState.bricks[row][column];
				if (brick.active == 1 && brick.hitPoints == 0) {
					continue;
				}
				reached[row][column] = true;
				open.add(new int[] { row - 1, column });
				open.add(new int[] { row + 1, column });
				open.add(new int[] { row, column - 1 });
				open.add(new int[] { row, column + 1 });
			}
			int breakable = 0;
			for (int row = 0; row < 25; row++) {
				for (int column = 0; column < 9; column++) {
					Brick2 brick = GameState.bricks[row][column];
					if (brick.active == 1 && brick.hitPoints == 1) {
						breakable++;
						assertTrue("stage " + stage + " row " + row + " column " + column, reached[row][column]);
						// Each breakable brick must also sit more than 1 unit above the racket's
						// y.
						assertTrue("stage " + stage + " row " + row, brick.y > GameState.racket.y + 1);
					}
				}
			}
			assertTrue("stage " + stage, breakable > 0);
		}
	}
}
