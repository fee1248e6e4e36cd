/*
 * Draws one frame on each screen and checks, through the textures recorded by Game's proxy GL,
 * that the frame bound the atlas slot expected for that screen. It also checks the shapes of two
 * MeshData quads.
 */
package com.melrario.SimpleBrickBreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {

	// the atlas each screen draws its controls from
	@Test
	public void everyScreenDrawsAFrameThroughTheRenderers() {
		Game game = new Game().toReady().launch();
		// An active power-up and an active bullet make the frames take their draw paths too.
		GameState.powerUps[0].active = 1;
		GameState.bullets[0].active = 1;
		// Each pair is a mode and the texture slot its frame must bind; the last four modes are
		// paired with slot 0.
		int[][] screens = { { GameMode.MENU, 62 }, { GameMode.STAGE_SELECT, 81 }, { GameMode.STAGE_START, 56 },
				{ GameMode.READY, 51 }, { GameMode.PLAYING, 51 }, { GameMode.READY_PAUSED, 51 }, { GameMode.PAUSED, 51 },
				{ GameMode.AD_START, 55 }, { GameMode.LEVEL_COMPLETE, 51 }, { GameMode.AD_END, 55 },
				{ GameMode.LEVEL_CLEAR, 56 }, { GameMode.STAGE_CLEAR, 0 }, { GameMode.INTRO, 0 }, { GameMode.GAME_OVER, 0 },
				{ GameMode.AD_OUT, 0 } };
		for (int[] screen : screens) {
			GameState.controller.selectMode(screen[0]);
			// The list is cleared before each frame so that a texture bound on an earlier screen
			// can't satisfy this one.
			game.bound.clear();
			game.renderer.onDrawFrame(game.gl);
			assertTrue("screen " + screen[0], game.bound.contains(GameState.textures[screen[1]]));
		}
	}

	@Test
	public void thePauseIconAndTheStageSelectStartButtonHaveTheirOwnShapes() {
		// x and y of the upper right corner (vertex 2) of each quad
		assertEquals(MeshData.pauseVertices[6], MeshData.pauseVertices[7], 0);
		// quad(1, 0.1) puts vertex 2 at (0.5, 0.05), a ratio of 10. The pause quad is square, so
		// its x equals its y.
		assertEquals(10.0, MeshData.startVertices[6] / MeshData.startVertices[7], 1e-5);
	}
}
