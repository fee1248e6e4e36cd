/*
 * Checks how broken bricks choose a power-up type. The weights in GameState.dropWeights,
 * normalised by PowerUp.normalizeWeights, set each type's share, and a drop is lost when every
 * slot is busy. The weights are saved before each test and restored after it, because they are
 * static and shared with later tests.
 */
package com.melrario.SimpleBrickBreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerUpDropTest {

	private double[] savedWeights;

	@Before
	public void startGame() {
		new Game();
		savedWeights = GameState.dropWeights.clone();
	}

	@After
	public void restoreWeights() {
		System.arraycopy(savedWeights, 0, GameState.dropWeights, 0, savedWeights.length);
		PowerUp.normalizeWeights();
	}

	private static void weigh(double... weights) {
		// Copies exactly 7 weights and then renormalises; normalizeWeights must run after every
		// change to the weights.
		System.arraycopy(weights, 0, GameState.dropWeights, 0, 7);
		PowerUp.normalizeWeights();
	}

	// counts the types dropped by `rolls` broken bricks, freeing the slot after each drop
	private static int[] drops(int rolls) {
		int[] count = new int[7];
		for (int i = 0; i < rolls; i++) {
			// Every roll uses the same cell (4, 3); only whether a power-up drops, and of which
			// type, is counted.
			PowerUp.maybeDropPowerUp(4, 3);
			for (PowerUp powerUp : GameState.powerUps) {
				if (powerUp.active == 1) {
					count[powerUp.powerUpType]++;
					powerUp.active = 0;
				}
			}
		}
		return count;
	}

	@Test
	public void dropTypesFollowTheWeights() {
		weigh(0, 0, 0, 0, 0, 0, 1);
		int[] only = drops(2000);
		assertTrue(only[6] > 0);
		assertEquals(only[6], Arrays.stream(only).sum());

		// Weights of 1 and 3 give type 2 an expected share of 1/4. The range 0.17 to 0.33 allows
		// for chance over 5000 rolls.
		weigh(0, 0, 1, 0, 0, 3, 0);
		int[] count = drops(5000);
		int total = Arrays.stream(count).sum();
		assertEquals(total, count[2] + count[5]);
		double share = count[2] / (double) total;
		assertTrue("share of type 2: " + share, share > 0.17 && share < 0.33);
	}

	@Test
	public void dropIsLostWhenEverySlotIsBusy() {
		for (PowerUp powerUp : GameState.powerUps) {
			powerUp.active = 1;
			powerUp.powerUpType = 5;
			// A y of 99 marks each slot, so any drop written into a busy slot would change its
			// type or its y.
			powerUp.y = 99.0;
		}
		for (int i = 0; i < 2000; i++) {
			PowerUp.maybeDropPowerUp(4, 3);
		}
		for (PowerUp powerUp : GameState.powerUps) {
			assertEquals(5, powerUp.powerUpType);
			assertEquals(99.0, powerUp.y, 0.0);
		}
	}
}
