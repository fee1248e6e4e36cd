/*
 * Drives the title and stage-select screens through Game taps and frames, then reads the mode and
 * layout, the grid in GameState.levelGrid, the texture names in game.bound and the activities
 * started. Each drawing check clears game.bound and renders one frame, so the counts and positions
 * cover that frame only.
 */
package com.melrario.SimpleBrickBreaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {

	@Test
	public void launchShowsTheTitleAndContinueOnlyWithTheResumeFlag() {
		Game game = new Game().frames(1);
		assertEquals(GameMode.MENU, game.mode());
		assertEquals(GameMode.DEFAULT_LAYOUT, game.layout());
		int atlas = GameState.textures[62];

		// logo, start and more games
		game.bound.clear();
		game.frames(1);
		assertEquals(3, Collections.frequency(game.bound, atlas));
		game.tap(GameState.menuScreen.continueButton);
		// With resumeFlag 0 the continue button does nothing, and the atlas is bound three times;
		// setting the flag adds a fourth bind.
		assertEquals(GameMode.MENU, game.mode());

		GameState.menuScreen.resumeFlag = 1;
		game.bound.clear();
		game.frames(1);
		assertEquals(4, Collections.frequency(game.bound, atlas));
	}

	@Test
	public void startOpensStageSelectWithTheSavedStageAndBackReturns() {
		Game game = new Game();
		GameState.gameRenderer.stageNum = 4;
		GameState.gameRenderer.maxStageNum = 10;
		game.tap(GameState.menuScreen.stageButton);
		assertEquals(GameMode.STAGE_SELECT, game.mode());
		// Stage select starts at the saved stageNum rather than the furthest stage, and loads that
		// stage's grid at once.
		assertEquals(4, GameState.stageSelectScreen.selectedStage);
		assertArrayEquals(LevelPackA.stage4, GameState.levelGrid);

		// the number shown is 005
		game.bound.clear();
		game.frames(1);
		int size = game.bound.size();
		// The digits are the last three binds, hundreds first, showing stage 4 counted from one.
		assertEquals(Integer.valueOf(GameState.textures[90]), game.bound.get(size - 3));
		assertEquals(Integer.valueOf(GameState.textures[90]), game.bound.get(size - 2));
		assertEquals(Integer.valueOf(GameState.textures[95]), game.bound.get(size - 1));

		game.tap(GameState.stageSelectScreen.backButton);
		assertEquals(GameMode.MENU, game.mode());
	}

	@Test
	public void stepButtonsWrapAndClampWithinTheStagesReached() {
		Game game = new Game();
		GameState.gameRenderer.maxStageNum = 12;
		game.tap(GameState.menuScreen.stageButton);
		StageSelectScreen screen = GameState.stageSelectScreen;
		// With a maximum of 12: +10 gives 10, +10 clamps at 12, +1 wraps to 0, -1 wraps to 12, -10
		// gives 2, -10 clamps at 0, and +1 gives 1.
		int[] expected = { 10, 12, 0, 12, 2, 0, 1 };
		Hitbox[] buttons = { screen.plusTenButton, screen.plusTenButton, screen.plusOneButton, screen.minusOneButton,
				screen.minusTenButton, screen.minusTenButton, screen.plusOneButton };
		for (int i = 0; i < buttons.length; i++) {
			game.tap(buttons[i]);
			assertEquals("tap " + i, expected[i], screen.selectedStage);
		}
		// The grid follows each step, ending on stage 1.
		assertArrayEquals(LevelPackA.stage1, GameState.levelGrid);
	}

	@Test
	public void continueRestartsTheSavedStageAndMoreGamesAndRateOpenTheUrl() {
		Game game = new Game();
		game.tap(GameState.menuScreen.moreGamesButton);
		Intent browser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(GameState.adUrl, browser.getDataString());

		GameState.menuScreen.resumeFlag = 1;
		GameState.gameRenderer.stageNum = 3;
		// With the flag set, continue skips stage select and starts the saved stage 3.
		game.tap(GameState.menuScreen.continueButton);
		assertEquals(GameMode.NORMAL, game.mode());
		assertEquals(GameMode.STAGE_START, game.layout());
		assertArrayEquals(LevelPackA.stage3, GameState.levelGrid);

		// The rate button is tapped in the level-complete mode, where it opens the same address as
		// more games.
		GameState.controller.selectMode(GameMode.LEVEL_COMPLETE);
		game.tap(GameState.gameRenderer.rateButton);
		assertEquals(GameState.adUrl, shadowOf(game.activity).getNextStartedActivity().getDataString());
		assertFalse(GameState.adUrl.isEmpty());
	}
}
