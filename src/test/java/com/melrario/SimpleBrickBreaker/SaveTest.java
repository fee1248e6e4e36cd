/*
 * Checks that progress survives a restart: each new Game reloads stage, furthest stage, sound,
 * ball speed, lives, racket width and resume flag from the app's files. Those files are written
 * when the game is paused and destroyed or a stage is cleared, or written here directly to test
 * what replaces bad values.
 */
package com.melrario.SimpleBrickBreaker;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

	private static void assertProgress(int stage, int max, int sound, double speed, int lives, double width, int resume) {
		GameRenderer renderer = GameState.gameRenderer;
		assertEquals(stage, renderer.stageNum);
		assertEquals(max, renderer.maxStageNum);
		assertEquals(sound, renderer.soundOn);
		assertEquals(speed, renderer.ballSpeed, 1e-9);
		assertEquals(lives, renderer.lives);
		assertEquals(width, GameState.racket.width, 1e-9);
		assertEquals(resume, GameState.menuScreen.resumeFlag);
	}

	@Test
	public void progressIsSavedOnPauseAndOnClearAndLoadedAtLaunch() {
		Game game = new Game();
		// A fresh install starts at stage 0 with sound on, speed 8.0, three lives and width 2.0.
		assertProgress(0, 0, 1, 8.0, 3, 2.0, 0);

		game.toReady().launch();
		GameState.gameRenderer.lives = 5;
		GameState.gameRenderer.ballSpeed = 10.0;
		GameState.racket.width = 2.4;
		game.tap(GameState.gameRenderer.soundButton);
		game.controller.pause().stop().destroy();
		new Game();
		// Sound was toggled to 0, and leaving in the middle of a stage set the resume flag to 1.
		assertProgress(0, 0, 0, 10.0, 5, 2.4, 1);

		game = new Game().toReady().launch();
		// Clearing the last brick in one frame saves the furthest stage as 1 without a pause.
		game.leaveOneBrick().active = 0;
		game.frames(1);
		new Game();
		assertEquals(1, GameState.gameRenderer.maxStageNum);
	}

	@Test
	public void storedValuesOutOfRangeFallBack() throws IOException {
		Context context = RuntimeEnvironment.getApplication();
		String[][] stored = { { "first_boot_flag", "dummy" }, { "stage_num", "150," }, { "could_play_stage_num_max", "200," },
				{ "main_gamen_sound_button_flag", "7," }, { "main_gamen_ball_speed", "30.0," }, { "main_gamen_life_num", "-1," },
				{ "racket_width", "9.0," }, { "start_gamen_resume_flag", "5," } };
		for (String[] file : stored) {
			FileOutputStream output = context.openFileOutput(file[0], Context.MODE_PRIVATE);
			output.write(file[1].getBytes());
			output.close();
		}
		new Game();
		// Stages 150 and 200 clamp to 119 and sound 7 becomes 0; speed, lives, width and the
		// resume flag return to their defaults.
		assertProgress(119, 119, 0, 8.0, 3, 2.0, 0);

		// unreadable values take the first-launch defaults
		for (String[] file : stored) {
			FileOutputStream output = context.openFileOutput(file[0], Context.MODE_PRIVATE);
			output.write("x,".getBytes());
			output.close();
		}
		new Game();
		assertProgress(0, 0, 1, 8.0, 3, 2.0, 0);
	}
}
