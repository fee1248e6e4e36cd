/*
 * Follows a round past its end: game over through the continue screen, a stage clear that unlocks
 * and saves the next stage, and which ads show at each step. Each timing check sits just past a
 * wait: 1.1 s from GAME_OVER or STAGE_CLEAR to the next screen, then 0.6 s more to the ad screen
 * with the banner. Each menu button is tapped after a fresh selectMode, because every tap leaves
 * the menu.
 */
package com.melrario.SimpleBrickBreaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdListener;

import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {

	// the ball falls past the racket
	private static void loseTheBall(Game game) {
		Ball ball = GameState.balls[0];
		ball.x = 0;
		ball.y = GameState.racket.y - 0.9;
		ball.dx = 0;
		ball.dy = -8;
		// The ball starts 0.9 under the racket at speed 8, inside the 0.95 that LivesTest keeps in
		// play, so a second frame is needed to carry it past the loss line.
		game.frames(2);
	}

	@Test
	public void gameOverLeadsThroughTheContinueScreenToItsMenu() {
		Game game = new Game().toReady().launch();
		GameRenderer renderer = GameState.gameRenderer;
		renderer.lives = 0;
		loseTheBall(game);
		assertEquals(GameMode.GAME_OVER, game.layout());
		game.seconds(1.1);
		assertEquals(GameMode.AD_OUT, game.layout());
		game.seconds(0.6);
		assertEquals(GameMode.AD_END, game.layout());
		assertTrue(Game.shown(GameState.bannerAd));
		game.tap(renderer.continueButton);
		assertEquals(GameMode.LEVEL_CLEAR, game.layout());

		game.tap(renderer.retryButton);
		assertEquals(GameMode.READY, game.layout());
		// Retry reloads the same stage, so the number of breakable bricks matches stage0.
		assertEquals(game.bricksLeft(), countBreakable(LevelPackA.stage0));
		GameState.controller.selectMode(GameMode.LEVEL_CLEAR);
		game.tap(renderer.restartButton);
		assertEquals(GameMode.STAGE_START, game.layout());
		GameState.controller.selectMode(GameMode.LEVEL_CLEAR);
		game.tap(renderer.menuButton);
		assertEquals(GameMode.MENU, game.mode());
	}

	private static int countBreakable(int[][] grid) {
		int count = 0;
		for (int[] row : grid) {
			for (int kind : row) {
				// Kinds 0 and 11 are left out, to match bricksLeft, which counts only bricks with
				// hitPoints 1.
				count += kind != 0 && kind != 11 ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void clearingAStageUnlocksAndSavesTheNextAndItsMenuGoesOn() throws IOException {
		Game game = new Game().toReady().launch();
		GameRenderer renderer = GameState.gameRenderer;
		game.leaveOneBrick().active = 0;
		game.frames(1);
		assertEquals(GameMode.STAGE_CLEAR, game.layout());
		// Clearing stage 0 raises maxStageNum to 1 and writes it to the file as the text "1,".
		assertEquals(1, renderer.maxStageNum);
		FileInputStream saved = game.activity.openFileInput("could_play_stage_num_max");
		assertEquals("1,", new String(saved.readAllBytes()));

		game.seconds(1.1);
		assertEquals(GameMode.INTRO, game.layout());
		game.seconds(0.6);
		assertEquals(GameMode.AD_START, game.layout());
		assertTrue(Game.shown(GameState.bannerAd));
		game.tap(renderer.continueButton);
		assertEquals(GameMode.LEVEL_COMPLETE, game.layout());

		game.tap(renderer.restartButton);
		assertEquals(GameMode.STAGE_START, game.layout());
		// Restart keeps stageNum at 0. Level up moves to stage 1, loads stage1 into levelGrid and
		// goes straight to READY.
		assertEquals(0, renderer.stageNum);
		GameState.controller.selectMode(GameMode.LEVEL_COMPLETE);
		game.tap(renderer.levelUpButton);
		assertEquals(GameMode.READY, game.layout());
		assertEquals(1, renderer.stageNum);
		assertArrayEquals(LevelPackA.stage1, GameState.levelGrid);
		GameState.controller.selectMode(GameMode.LEVEL_COMPLETE);
		game.tap(renderer.menuButton);
		assertEquals(GameMode.MENU, game.mode());
	}

	@Test
	public void bannersFollowTheScreenAndTheInterstitialOnlyFollowsLongStages() {
		Game game = new Game();
		int[] closed = new int[1];
		// closed counts onAdClosed calls; the test uses the count to tell how many times the
		// interstitial ran.
		GameState.interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				closed[0]++;
			}
		});
		assertFalse(Game.shown(GameState.bannerAd));
		assertFalse(Game.shown(GameState.secondBannerAd));

		// a short stage: no interstitial, the cleared menu shows the first banner
		game.toReady().launch().seconds(1);
		game.leaveOneBrick().active = 0;
		// 1.8 s covers the 1.1 s to INTRO plus the 0.6 s to AD_START.
		game.seconds(1.8);
		assertEquals(GameMode.AD_START, game.layout());
		assertEquals(0, closed[0]);
		game.tap(GameState.gameRenderer.continueButton);
		assertTrue(Game.shown(GameState.bannerAd));
		assertFalse(Game.shown(GameState.secondBannerAd));

		// a stage of 45 s: the interstitial shows once, the cleared menu has no banner
		game.tap(GameState.gameRenderer.levelUpButton).launch();
		assertFalse(Game.shown(GameState.bannerAd));
		// The ball is parked at the far left and barely moves, so it neither hits bricks nor falls
		// during the 45 s.
		GameState.balls[0].x = -5;
		GameState.balls[0].dx = 0;
		GameState.balls[0].dy = 0.001;
		game.seconds(45);
		game.leaveOneBrick().active = 0;
		game.seconds(1.8);
		// After the 45 s stage the interstitial has closed exactly once.
		assertEquals(1, closed[0]);
		game.tap(GameState.gameRenderer.continueButton);
		assertEquals(GameMode.LEVEL_COMPLETE, game.layout());
		// After the long stage the cleared menu stays without the first banner.
		assertFalse(Game.shown(GameState.bannerAd));
	}
}
