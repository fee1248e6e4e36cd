/*
 * Runs a brick-breaking game on OpenGL ES 1.x. It loads stages, advances the simulation one fixed
 * step per frame, draws the scene, and turns touches into mode changes. Most state is static in
 * GameState and is shared by loadLevel, onTouch and onDrawFrame: a 25-row by 9-column brick grid
 * plus pools of 30 balls, 20 bullets and 10 power-ups, each entry switched on and off by its
 * active flag. This renderer's own fields hold the on-screen buttons, the sound toggle, lives,
 * stage numbers and the timers for each mode. In onDrawFrame the simulation step comes first, and
 * only when GameState.ready is 1. It chooses its branch from controller.layout, then draws the
 * world scaled by worldScale and, last, the buttons for the current layout in unscaled view units.
 * loadLevel fills the brick grid, so it has to run before a stage is played.
 */
package com.melrario.SimpleBrickBreaker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class GameRenderer {

	/**
	 * Set once in the constructor. onTouch uses it to start the rate activity, and onDrawFrame
	 * casts it to MainActivity to call saveState when a stage is cleared.
	 */
	private Context context;

	// variables

	int interstitialLoaded;
	/**
	 * Drawn and hit-tested only in the PLAYING and READY layouts. Touching it selects PAUSED or
	 * READY_PAUSED to match the current layout.
	 */
	Hitbox pauseButton;
	Hitbox soundButton;
	/**
	 * 1 means sound on. Each playSound call in onDrawFrame is gated on this value, read through
	 * GameState.gameRenderer, and drawSoundButton picks texture 52 or 53 from it. onTouch flips it
	 * between 0 and 1.
	 */
	int soundOn;
	Hitbox helpButton;
	Hitbox quitButton;
	Hitbox rateButton;
	Hitbox menuButton;
	Hitbox restartButton;
	Hitbox resumeButton;
	Hitbox levelUpButton;
	Hitbox retryButton;
	Hitbox continueButton;
	ScaledSprite gameLogo;
	ScaledSprite hintLabel;
	ScaledSprite titleBanner;
	Hitbox scoreBar;
	/**
	 * Seconds spent in STAGE_START. It is reset to 0 whenever that layout moves on to READY.
	 */
	double adTimer;
	/**
	 * This field and secondAdLoaded must both be 1 for STAGE_START to use the short 1 s wait
	 * instead of the 10 s limit.
	 */
	int adLoaded;
	int secondAdLoaded;
	/**
	 * Seconds spent in INTRO. It is cleared when the 0.5 s wait ends and again when STAGE_CLEAR
	 * hands over to INTRO.
	 */
	double introTimer;
	/**
	 * Seconds spent in AD_OUT. It is cleared when the 0.5 s wait ends and again when GAME_OVER
	 * hands over to AD_OUT.
	 */
	double transitionTimer;
	/**
	 * Index of the stage being played. loadLevel turns it into a stage table, and the level-up
	 * button raises it by 1 only while the result is at most 119.
	 */
	int stageNum;
	/**
	 * Highest unlocked stage. The stage-clear branch of onDrawFrame raises it before calling
	 * saveState.
	 */
	int maxStageNum;
	/**
	 * Lives left. The extra-life pickup stops adding at 49, and drawLifeIcons shows at most 10
	 * icons. Losing the last ball from 0 makes it -1, which triggers game over and a reset to 3.
	 */
	int lives;
	double boardWidth;
	/**
	 * Copied from GameState.fieldUpperY. It sets the backdrop's vertical position and the height
	 * limit for bullets, which vanish above 1.5 times this value.
	 */
	double menuY;
	/**
	 * Target speed for the speed-up pickup. Game over resets it to 8, and the pickup raises it
	 * only while the result stays under 15.
	 */
	double ballSpeed;
	double elapsed;
	int visible;
	/**
	 * Seconds spent in STAGE_CLEAR or GAME_OVER. Both branches leave after just over 1 s and reset
	 * it. It is also zeroed when either mode is entered.
	 */
	double fadeTimer;
	double lastTouchX;
	double lastTouchY;

	// world management

	public static void loadLevel(final int level) {

		// clear out gameplay elements for a level

		// reset power-ups

		for (int numberA = 0; numberA < 10; numberA++) {

			// loadLevel starts by switching off every pooled object: the 10 power-ups here, then
			// the 20 bullets, all 225 bricks and the 30 balls. This stops anything from the
			// previous stage from being updated or drawn. The loop bounds match the pool sizes
			// that onDrawFrame iterates.
			GameState.powerUps[numberA].active = 0;

		}

		// reset bullets

		for (int numberA = 0; numberA < 20; numberA++) {

			GameState.bullets[numberA].active = 0;

		}

		// reset bricks

		for (int column = 0; column < 9; column++) {

			for (int row = 0; row < 25; row++) {

				// Bricks are indexed [row][column] with 25 rows and 9 columns, and every grid loop
				// in this class uses that order.
				GameState.bricks[row][column].active = 0;

			}

		}

		// reset paddle

		GameState.racket.x = 0;
		// The paddle returns to centre, the start height and kind 6. guns 0 turns them off.
		GameState.racket.y = GameState.fieldLowerY;
		GameState.racket.z = 0;
		// setBrickColor draws the paddle, so kind 6 gives a white paddle.
		GameState.racket.kind = 6;
		// With magnet 0, onDrawFrame skips the magnet countdown, and balls that touch the paddle
		// are bounced instead of caught.
		GameState.racket.magnet = 0;

		GameState.racket.guns = 0;

		// reset balls

		for (int numberA = 0; numberA < 30; numberA++) {

			GameState.balls[numberA].active = 0;
			// Each ball slot gets its own depth, 0.05 apart: slot 0 sits at z 0 and slot 29 at z
			// 1.45. Overlapping balls therefore never share a depth.
			GameState.balls[numberA].z = 0 + numberA * 0.05;

		}

		// reset backdrop

		GameState.backdrop.x = 0;
		GameState.backdrop.y = -5.5;
		GameState.backdrop.z = -10;

		// load level

		for (int column = 0; column < 9; column++) {

			for (int row = 0; row < 25; row++) {

				// The switch runs for every cell. Stages 0–34 and 65–79 are read from LevelPackA,
				// 35–64 and 80–99 from LevelPackB, and 100–119 from LevelPackC.
				switch (level) {

				case 0: {

					GameState.levelGrid[row][column] = LevelPackA.stage0[row][column];

					break;

				}

				case 1: {

					GameState.levelGrid[row][column] = LevelPackA.stage1[row][column];

					break;

				}

				case 2: {

					GameState.levelGrid[row][column] = LevelPackA.stage2[row][column];

					break;

				}

				case 3: {

					GameState.levelGrid[row][column] = LevelPackA.stage3[row][column];

					break;

				}

				case 4: {

					GameState.levelGrid[row][column] = LevelPackA.stage4[row][column];

					break;

				}

				case 5: {

					GameState.levelGrid[row][column] = LevelPackA.stage5[row][column];

					break;

				}

				case 6: {

					GameState.levelGrid[row][column] = LevelPackA.stage6[row][column];

					break;

				}

				case 7: {

					GameState.levelGrid[row][column] = LevelPackA.stage7[row][column];

					break;

				}

				case 8: {

					GameState.levelGrid[row][column] = LevelPackA.stage8[row][column];

					break;

				}

				case 9: {

					GameState.levelGrid[row][column] = LevelPackA.stage9[row][column];

					break;

				}

				case 10: {

					GameState.levelGrid[row][column] = LevelPackA.stage10[row][column];

					break;

				}

				case 11: {

					GameState.levelGrid[row][column] = LevelPackA.stage11[row][column];

					break;

				}

				case 12: {

					GameState.levelGrid[row][column] = LevelPackA.stage12[row][column];

					break;

				}

				case 13: {

					GameState.levelGrid[row][column] = LevelPackA.stage13[row][column];

					break;

				}

				case 14: {

					GameState.levelGrid[row][column] = LevelPackA.stage14[row][column];

					break;

				}

				case 15: {

					GameState.levelGrid[row][column] = LevelPackA.stage15[row][column];

					break;

				}

				case 16: {

					GameState.levelGrid[row][column] = LevelPackA.stage16[row][column];

					break;

				}

				case 17: {

					GameState.levelGrid[row][column] = LevelPackA.stage17[row][column];

					break;

				}

				case 18: {

					GameState.levelGrid[row][column] = LevelPackA.stage18[row][column];

					break;

				}

				case 19: {

					GameState.levelGrid[row][column] = LevelPackA.stage19[row][column];

					break;

				}

				case 20: {

					GameState.levelGrid[row][column] = LevelPackA.stage20[row][column];

					break;

				}

				case 21: {

					GameState.levelGrid[row][column] = LevelPackA.stage21[row][column];

					break;

				}

				case 22: {

					GameState.levelGrid[row][column] = LevelPackA.stage22[row][column];

					break;

				}

				case 23: {

					GameState.levelGrid[row][column] = LevelPackA.stage23[row][column];

					break;

				}

				case 24: {

					GameState.levelGrid[row][column] = LevelPackA.stage24[row][column];

					break;

				}

				case 25: {

					GameState.levelGrid[row][column] = LevelPackA.stage25[row][column];

					break;

				}

				case 26: {

					GameState.levelGrid[row][column] = LevelPackA.stage26[row][column];

					break;

				}

				case 27: {

					GameState.levelGrid[row][column] = LevelPackA.stage27[row][column];

					break;

				}

				case 28: {

					GameState.levelGrid[row][column] = LevelPackA.stage28[row][column];

					break;

				}

				case 29: {

					GameState.levelGrid[row][column] = LevelPackA.stage29[row][column];

					break;

				}

				case 30: {

					GameState.levelGrid[row][column] = LevelPackA.stage30[row][column];

					break;

				}

				case 31: {

					GameState.levelGrid[row][column] = LevelPackA.stage31[row][column];

					break;

				}

				case 32: {

					GameState.levelGrid[row][column] = LevelPackA.stage32[row][column];

					break;

				}

				case 33: {

					GameState.levelGrid[row][column] = LevelPackA.stage33[row][column];

					break;

				}

				case 34: {

					GameState.levelGrid[row][column] = LevelPackA.stage34[row][column];

					break;

				}

				case 35: {

					GameState.levelGrid[row][column] = LevelPackB.stage35[row][column];

					break;

				}

				case 36: {

					GameState.levelGrid[row][column] = LevelPackB.stage36[row][column];

					break;

				}

				case 37: {

					GameState.levelGrid[row][column] = LevelPackB.stage37[row][column];

					break;

				}

				case 38: {

					GameState.levelGrid[row][column] = LevelPackB.stage38[row][column];

					break;

				}

				case 39: {

					GameState.levelGrid[row][column] = LevelPackB.stage39[row][column];

					break;

				}

				case 40: {

					GameState.levelGrid[row][column] = LevelPackB.stage40[row][column];

					break;

				}

				case 41: {

					GameState.levelGrid[row][column] = LevelPackB.stage41[row][column];

					break;

				}

				case 42: {

					GameState.levelGrid[row][column] = LevelPackB.stage42[row][column];

					break;

				}

				case 43: {

					GameState.levelGrid[row][column] = LevelPackB.stage43[row][column];

					break;

				}

				case 44: {

					GameState.levelGrid[row][column] = LevelPackB.stage44[row][column];

					break;

				}

				case 45: {

					GameState.levelGrid[row][column] = LevelPackB.stage45[row][column];

					break;

				}

				case 46: {

					GameState.levelGrid[row][column] = LevelPackB.stage46[row][column];

					break;

				}

				case 47: {

					GameState.levelGrid[row][column] = LevelPackB.stage47[row][column];

					break;

				}

				case 48: {

					GameState.levelGrid[row][column] = LevelPackB.stage48[row][column];

					break;

				}

				case 49: {

					GameState.levelGrid[row][column] = LevelPackB.stage49[row][column];

					break;

				}

				case 50: {

					GameState.levelGrid[row][column] = LevelPackB.stage50[row][column];

					break;

				}

				case 51: {

					GameState.levelGrid[row][column] = LevelPackB.stage51[row][column];

					break;

				}

				case 52: {

					GameState.levelGrid[row][column] = LevelPackB.stage52[row][column];

					break;

				}

				case 53: {

					GameState.levelGrid[row][column] = LevelPackB.stage53[row][column];

					break;

				}

				case 54: {

					GameState.levelGrid[row][column] = LevelPackB.stage54[row][column];

					break;

				}

				case 55: {

					GameState.levelGrid[row][column] = LevelPackB.stage55[row][column];

					break;

				}

				case 56: {

					GameState.levelGrid[row][column] = LevelPackB.stage56[row][column];

					break;

				}

				case 57: {

					GameState.levelGrid[row][column] = LevelPackB.stage57[row][column];

					break;

				}

				case 58: {

					GameState.levelGrid[row][column] = LevelPackB.stage58[row][column];

					break;

				}

				case 59: {

					GameState.levelGrid[row][column] = LevelPackB.stage59[row][column];

					break;

				}

				case 60: {

					GameState.levelGrid[row][column] = LevelPackB.stage60[row][column];

					break;

				}

				case 61: {

					GameState.levelGrid[row][column] = LevelPackB.stage61[row][column];

					break;

				}

				case 62: {

					GameState.levelGrid[row][column] = LevelPackB.stage62[row][column];

					break;

				}

				case 63: {

					GameState.levelGrid[row][column] = LevelPackB.stage63[row][column];

					break;

				}

				case 64: {

					GameState.levelGrid[row][column] = LevelPackB.stage64[row][column];

					break;

				}

				case 65: {

					GameState.levelGrid[row][column] = LevelPackA.stage65[row][column];

					break;

				}

				case 66: {

					GameState.levelGrid[row][column] = LevelPackA.stage66[row][column];

					break;

				}

				case 67: {

					GameState.levelGrid[row][column] = LevelPackA.stage67[row][column];

					break;

				}

				case 68: {

					GameState.levelGrid[row][column] = LevelPackA.stage68[row][column];

					break;

				}

				case 69: {

					GameState.levelGrid[row][column] = LevelPackA.stage69[row][column];

					break;

				}

				case 70: {

					GameState.levelGrid[row][column] = LevelPackA.stage70[row][column];

					break;

				}

				case 71: {

					GameState.levelGrid[row][column] = LevelPackA.stage71[row][column];

					break;

				}

				case 72: {

					GameState.levelGrid[row][column] = LevelPackA.stage72[row][column];

					break;

				}

				case 73: {

					GameState.levelGrid[row][column] = LevelPackA.stage73[row][column];

					break;

				}

				case 74: {

					GameState.levelGrid[row][column] = LevelPackA.stage74[row][column];

					break;

				}

				case 75: {

					GameState.levelGrid[row][column] = LevelPackA.stage75[row][column];

					break;

				}

				case 76: {

					GameState.levelGrid[row][column] = LevelPackA.stage76[row][column];

					break;

				}

				case 77: {

					GameState.levelGrid[row][column] = LevelPackA.stage77[row][column];

					break;

				}

				case 78: {

					GameState.levelGrid[row][column] = LevelPackA.stage78[row][column];

					break;

				}

				case 79: {

					GameState.levelGrid[row][column] = LevelPackA.stage79[row][column];

					break;

				}

				case 80: {

					GameState.levelGrid[row][column] = LevelPackB.stage80[row][column];

					break;

				}

				case 81: {

					GameState.levelGrid[row][column] = LevelPackB.stage81[row][column];

					break;

				}

				case 82: {

					GameState.levelGrid[row][column] = LevelPackB.stage82[row][column];

					break;

				}

				case 83: {

					GameState.levelGrid[row][column] = LevelPackB.stage83[row][column];

					break;

				}

				case 84: {

					GameState.levelGrid[row][column] = LevelPackB.stage84[row][column];

					break;

				}

				case 85: {

					GameState.levelGrid[row][column] = LevelPackB.stage85[row][column];

					break;

				}

				case 86: {

					GameState.levelGrid[row][column] = LevelPackB.stage86[row][column];

					break;

				}

				case 87: {

					GameState.levelGrid[row][column] = LevelPackB.stage87[row][column];

					break;

				}

				case 88: {

					GameState.levelGrid[row][column] = LevelPackB.stage88[row][column];

					break;

				}

				case 89: {

					GameState.levelGrid[row][column] = LevelPackB.stage89[row][column];

					break;

				}

				case 90: {

					GameState.levelGrid[row][column] = LevelPackB.stage90[row][column];

					break;

				}

				case 91: {

					GameState.levelGrid[row][column] = LevelPackB.stage91[row][column];

					break;

				}

				case 92: {

					GameState.levelGrid[row][column] = LevelPackB.stage92[row][column];

					break;

				}

				case 93: {

					GameState.levelGrid[row][column] = LevelPackB.stage93[row][column];

					break;

				}

				case 94: {

					GameState.levelGrid[row][column] = LevelPackB.stage94[row][column];

					break;

				}

				case 95: {

					GameState.levelGrid[row][column] = LevelPackB.stage95[row][column];

					break;

				}

				case 96: {

					GameState.levelGrid[row][column] = LevelPackB.stage96[row][column];

					break;

				}

				case 97: {

					GameState.levelGrid[row][column] = LevelPackB.stage97[row][column];

					break;

				}

				case 98: {

					GameState.levelGrid[row][column] = LevelPackB.stage98[row][column];

					break;

				}

				case 99: {

					GameState.levelGrid[row][column] = LevelPackB.stage99[row][column];

					break;

				}

				case 100: {

					GameState.levelGrid[row][column] = LevelPackC.stage100[row][column];

					break;

				}

				case 101: {

					GameState.levelGrid[row][column] = LevelPackC.stage101[row][column];

					break;

				}

				case 102: {

					GameState.levelGrid[row][column] = LevelPackC.stage102[row][column];

					break;

				}

				case 103: {

					GameState.levelGrid[row][column] = LevelPackC.stage103[row][column];

					break;

				}

				case 104: {

					GameState.levelGrid[row][column] = LevelPackC.stage104[row][column];

					break;

				}

				case 105: {

					GameState.levelGrid[row][column] = LevelPackC.stage105[row][column];

					break;

				}

				case 106: {

					GameState.levelGrid[row][column] = LevelPackC.stage106[row][column];

					break;

				}

				case 107: {

					GameState.levelGrid[row][column] = LevelPackC.stage107[row][column];

					break;

				}

				case 108: {

					GameState.levelGrid[row][column] = LevelPackC.stage108[row][column];

					break;

				}

				case 109: {

					GameState.levelGrid[row][column] = LevelPackC.stage109[row][column];

					break;

				}

				case 110: {

					GameState.levelGrid[row][column] = LevelPackC.stage110[row][column];

					break;

				}

				case 111: {

					GameState.levelGrid[row][column] = LevelPackC.stage111[row][column];

					break;

				}

				case 112: {

					GameState.levelGrid[row][column] = LevelPackC.stage112[row][column];

					break;

				}

				case 113: {

					GameState.levelGrid[row][column] = LevelPackC.stage113[row][column];

					break;

				}

				case 114: {

					GameState.levelGrid[row][column] = LevelPackC.stage114[row][column];

					break;

				}

				case 115: {

					GameState.levelGrid[row][column] = LevelPackC.stage115[row][column];

					break;

				}

				case 116: {

					GameState.levelGrid[row][column] = LevelPackC.stage116[row][column];

					break;

				}

				case 117: {

					GameState.levelGrid[row][column] = LevelPackC.stage117[row][column];

					break;

				}

				case 118: {

					GameState.levelGrid[row][column] = LevelPackC.stage118[row][column];

					break;

				}

				case 119: {

					GameState.levelGrid[row][column] = LevelPackC.stage119[row][column];

					break;

				}

				default: {

					// Any other level number, negative or above 119, loads stage 0.
					GameState.levelGrid[row][column] = LevelPackA.stage0[row][column];

					break;

				}

				}

			}

		}

		// create bricks from level

		for (int column = 0; column < 9; column++) {

			for (int row = 0; row < 25; row++) {

				// A grid value of 0 leaves the cell empty, so that brick stays inactive from the
				// reset above.
				if (GameState.levelGrid[row][column] != 0) {

					// Cells holding 11 get hitPoints 0. The clear check in onDrawFrame counts only
					// hitPoints 1 bricks, and bullets only deactivate bricks whose hitPoints is
					// not 0. Such bricks therefore never hold up a stage clear.
					if (GameState.levelGrid[row][column] == 11) {

						GameState.bricks[row][column].hitPoints = 0;

					} else {

						GameState.bricks[row][column].hitPoints = 1;

					}

					// The arguments go column first and row second, the reverse of the array
					// indexing. The raw grid value is passed on as the third argument.
					Brick2.placeBrick(column, row, GameState.levelGrid[row][column]);

				}

			}

		}

		// configure level

		GameState.adsDisabled = 0;

		// timers

		GameState.stageTimer = 0;

	}

	/**
	 * Sets the current GL colour from a kind number. It is used for every brick and once for the
	 * paddle. Kind 10 and any unlisted value fall back to white. The colour stays in GL state
	 * until the next glColor4f, so the textured drawing code sets white again before its sprites.
	 */
	private static void setBrickColor(final int brickKind, final GL10 gl) {

		switch (brickKind) {

		case 1: {

			// color green

			gl.glColor4f(0, 1, 0, 1);

			break;

		}

		case 2: {

			// color cyan

			gl.glColor4f(0, 1, 1, 1);

			break;

		}

		case 3: {

			// color yellow

			gl.glColor4f(1, 1, 0, 1);

			break;

		}

		case 4: {

			// color orange

			gl.glColor4f(1, 0.65f, 0, 1);

			break;

		}

		case 5: {

			// color violet

			gl.glColor4f(0.58f, 0, 0.83f, 1);

			break;

		}

		case 6: {

			// color white

			gl.glColor4f(1, 1, 1, 1);

			break;

		}

		case 7: {

			// color gray

			gl.glColor4f(0.54f, 0.54f, 0.54f, 1);

			break;

		}

		case 8: {

			// color black

			gl.glColor4f(0, 0, 0, 1);

			break;

		}

		case 9: {

			// color magenta

			gl.glColor4f(1, 0, 1, 1);

			break;

		}

		case 11: {

			// color dark gray

			gl.glColor4f(0.47f, 0.47f, 0.47f, 1);

			break;

		}

		case 12: {

			// color red

			gl.glColor4f(1, 0, 0, 1);

			break;

		}

		default: {

			// default color white

			gl.glColor4f(1, 1, 1, 1);

			break;

		}

		}

	}

	/**
	 * Draws one brick as a six-vertex quad, scaled by innerWidth and innerHeight around the
	 * brick's position. The caller must already have set the quad vertex and normal pointers and
	 * disabled texturing, as drawBoard does. The push/pop pair keeps the shared modelview matrix
	 * unchanged for the next brick.
	 */
	public static void drawObject(final Brick2 currentObject, final GL10 gl) {

		// set brick color

		GameRenderer.setBrickColor(currentObject.kind, gl);

		// draw object

		gl.glPushMatrix();

		gl.glTranslatef((float) currentObject.x, (float) currentObject.y, (float) currentObject.z);

		gl.glScalef((float) currentObject.innerWidth, (float) currentObject.innerHeight, 1);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

	}

	/**
	 * Only forwards to loadLevel. The LEVEL_CLEAR restart button uses it, while the other restart
	 * paths call loadLevel directly.
	 */
	private static void restartLevel(final int theLevel) {

		// reset for level

		loadLevel(theLevel);

	}

	/**
	 * Draws every brick whose active flag is 1, in flat colours with texturing off.
	 */
	public static void drawBoard(final GL10 gl) {

		// disable textures

		gl.glDisable(GL10.GL_TEXTURE_2D);

		// New float buffers are built from the MeshData arrays on each call, so a change to those
		// arrays shows up on the next frame.
		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.quadVertices);
		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.quadNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		// render bricks

		for (int column = 0; column < 9; column++) {

			for (int row = 0; row < 25; row++) {

				if (GameState.bricks[row][column].active == 1) {

					GameRenderer.drawObject(GameState.bricks[row][column], gl);

				}

			}

		}

	}

	private void drawLifeIcons(final GL10 gl) {

		// draw icons, at most 10

		int theLives;

		// For example, lives 12 draws 10 icons, lives -1 draws none and lives 3 draws 3. The count
		// also limits how many lifeIcons entries are read.
		if (lives > 10) {

			theLives = 10;

		} else if (lives < 0 || lives > 10) {

			theLives = 0;

		} else {

			theLives = lives;

		}

		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glEnable(GL10.GL_BLEND);

		gl.glColor4f(1, 1, 1, 1);

		// This blend adds the source colour unscaled and scales the destination by 1 minus the
		// source alpha. That suits textures whose colour is already multiplied by alpha. The same
		// blend is used for balls and every interface button.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.quadVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.quadTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.quadNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		// Texture slot 0 is shared by the life icons and the balls.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[0]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		// draw sprites

		for (int numberA = 0; numberA < theLives; numberA++) {

			// Life icons are stored as Ball objects, but only their position and size are read.
			// Their layout comes from GameState.
			final Ball currentLife = GameState.lifeIcons[numberA];

			gl.glPushMatrix();
			gl.glTranslatef((float) currentLife.x, (float) currentLife.y, (float) currentLife.z);
			gl.glScalef((float) currentLife.size, (float) currentLife.size, (float) currentLife.size);

			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

			gl.glPopMatrix();

		}

	}

	/**
	 * Draws the active bullets with the cube mesh, untextured and white. The cube has 36 vertices,
	 * which is 12 triangles. It is scaled by baseWidth and baseHeight, while collision in
	 * onDrawFrame uses width and height.
	 */
	private static void drawBullets(final GL10 gl) {

		// disable textures
		gl.glDisable(GL10.GL_TEXTURE_2D);

		gl.glColor4f(1, 1, 1, 1);

		// render

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.cubeVertices);
		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.cubeNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		for (int numberA = 0; numberA < 20; numberA++) {

			if (GameState.bullets[numberA].active == 1) {

				final Bullet currentBullet = GameState.bullets[numberA];

				gl.glPushMatrix();
				gl.glTranslatef((float) currentBullet.x, (float) currentBullet.y, (float) currentBullet.z);
				gl.glScalef((float) currentBullet.baseWidth, (float) currentBullet.baseHeight, 1);

				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 36);

				gl.glPopMatrix();

			}

		}

	}

	/**
	 * Draws each active ball as a textured quad scaled evenly by size. It resets texturing,
	 * blending and white colour itself, because the paddle and bullets are drawn just before it
	 * with texturing off.
	 */
	private static void drawBalls(final GL10 gl) {

		// balls

		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glEnable(GL10.GL_BLEND);

		gl.glColor4f(1, 1, 1, 1);

		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.quadVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.quadTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.quadNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[0]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		// render

		for (int index = 0; index < 30; index++) {

			// object

			if (GameState.balls[index].active == 1) {

				final Ball currentBall = GameState.balls[index];

				gl.glPushMatrix();
				gl.glTranslatef((float) currentBall.x, (float) currentBall.y, (float) currentBall.z);

				gl.glScalef((float) currentBall.size, (float) currentBall.size, (float) currentBall.size);

				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

				gl.glPopMatrix();

			}

		}

	}

	/**
	 * Each button method follows the same steps. It loads that button's own MeshData vertex,
	 * texture-coordinate and normal arrays, binds one texture slot, and draws a six-vertex quad at
	 * the hitbox position, scaled by size in x and y. Texturing and blending are expected to be on
	 * already, as onDrawFrame arranges before the interface pass.
	 */
	private void drawContinueButton(final GL10 gl) {

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.continueVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.continueTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.continueNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		// The continue button alone uses texture slot 55.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[55]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		gl.glPushMatrix();
		gl.glTranslatef((float) continueButton.x, (float) continueButton.y, (float) continueButton.z);
		gl.glScalef((float) continueButton.size, (float) continueButton.size, 1);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

	}

	private void drawRateButton(final GL10 gl) {

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.rateVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.rateTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.rateNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		// Rate, menu, resume, restart, pause and level-up all bind slot 51. What sets them apart
		// on screen is each method's own vertex and texture-coordinate arrays.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[51]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		gl.glPushMatrix();
		gl.glTranslatef((float) rateButton.x, (float) rateButton.y, (float) rateButton.z);
		gl.glScalef((float) rateButton.size, (float) rateButton.size, 1);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

	}

	private void drawMenuButton(final GL10 gl) {

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.menuVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.menuTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.menuNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[51]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		gl.glPushMatrix();
		gl.glTranslatef((float) menuButton.x, (float) menuButton.y, (float) menuButton.z);
		gl.glScalef((float) menuButton.size, (float) menuButton.size, 1);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

	}

	private void drawTitleBanner(final GL10 gl) {

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.titleVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.titleTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.titleNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		// The title banner and the retry button both bind slot 56.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[56]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		gl.glPushMatrix();
		gl.glTranslatef((float) titleBanner.x, (float) titleBanner.y, (float) titleBanner.z);
		gl.glScalef((float) titleBanner.size, (float) titleBanner.size, 1);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

	}

	private void drawRetryButton(final GL10 gl) {

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.retryVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.retryTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.retryNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[56]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		gl.glPushMatrix();
		gl.glTranslatef((float) retryButton.x, (float) retryButton.y, (float) retryButton.z);
		gl.glScalef((float) retryButton.size, (float) retryButton.size, 1);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

	}

	private void drawResumeButton(final GL10 gl) {

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.resumeVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.resumeTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.resumeNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[51]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		gl.glPushMatrix();
		gl.glTranslatef((float) resumeButton.x, (float) resumeButton.y, (float) resumeButton.z);
		gl.glScalef((float) resumeButton.size, (float) resumeButton.size, 1);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

	}

	private void drawRestartButton(final GL10 gl) {

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.restartVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.restartTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.restartNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[51]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		gl.glPushMatrix();
		gl.glTranslatef((float) restartButton.x, (float) restartButton.y, (float) restartButton.z);
		gl.glScalef((float) restartButton.size, (float) restartButton.size, 1);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

	}

	private void drawSoundButton(final GL10 gl) {

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.soundVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.soundTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.soundNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		// Sound on binds slot 52 and sound off binds slot 53, so the icon follows the toggle on
		// the very next frame.
		if (soundOn == 1) {

			gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[52]);

		} else {

			gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[53]);

		}

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		gl.glPushMatrix();
		gl.glTranslatef((float) soundButton.x, (float) soundButton.y, (float) soundButton.z);
		gl.glScalef((float) soundButton.size, (float) soundButton.size, 1);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

	}

	private void drawPauseButton(final GL10 gl) {

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.pauseVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.pauseTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.pauseNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[51]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		gl.glPushMatrix();
		gl.glTranslatef((float) pauseButton.x, (float) pauseButton.y, (float) pauseButton.z);
		gl.glScalef((float) pauseButton.size, (float) pauseButton.size, 1);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

	}

	private void drawLevelUpButton(final GL10 gl) {

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.levelUpVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.levelUpTexCoords);

		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.levelUpNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[51]);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		gl.glPushMatrix();
		gl.glTranslatef((float) levelUpButton.x, (float) levelUpButton.y, (float) levelUpButton.z);
		gl.glScalef((float) levelUpButton.size, (float) levelUpButton.size, 1);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

	}

	/**
	 * Builds every button and label position once. It reads fieldUpperY and the GameState button
	 * rows only here, so those must be set before a renderer is built. It also fills the first 50
	 * GameState.scoreCells.
	 */
	GameRenderer(final Context context) {

		// store context

		this.context = context;

		// configuration

		boardWidth = 5.625;
		// The backdrop and the bullet height limit both depend on this value, so it is fixed at
		// construction.
		menuY = GameState.fieldUpperY;

		// Menu rows stack from baseY: quit +0.1, rate +0.05, menu 0, restart -0.05. Resume,
		// level up, retry and continue share -0.1, and no layout draws two of them together.
		final double baseY = GameState.gameLowerButtonY;

		// configure user interface

		// pause button

		pauseButton = new Hitbox(1.5 * 0.12, GameState.gameUpperButtonY, -0.2, 0.04, 0.04);
		// Pause and sound are the only buttons whose touch area is widened here, by half again in
		// each direction. This makes the small 0.04 icons easier to hit.
		pauseButton.hitboxWidth = pauseButton.width * 1.5;
		pauseButton.hitboxHeight = pauseButton.height * 1.5;

		// sound button

		soundButton = new Hitbox(1.5 * 0.12, GameState.gameButtonY, -0.2, 0.04, 0.04);
		soundButton.hitboxWidth = soundButton.width * 1.5;
		soundButton.hitboxHeight = soundButton.height * 1.5;

		// help button

		helpButton = new Hitbox(0, 0.2, -0.2, 0.4, 0.04);

		// quit button

		quitButton = new Hitbox(0, 0.1 + baseY, -0.2, 0.4, 0.04);

		// rate button

		rateButton = new Hitbox(0, 0.05 + baseY, -0.2, 0.4, 0.04);

		// menu button

		menuButton = new Hitbox(0, baseY - 0.0, -0.2, 0.4, 0.04);

		// restart button

		restartButton = new Hitbox(0, baseY - 0.05, -0.2, 0.4, 0.04);

		// resume button

		resumeButton = new Hitbox(0, baseY - 0.1, -0.2, 0.4, 0.04);

		// level up button

		levelUpButton = new Hitbox(0, baseY - 0.1, -0.2, 0.4, 0.04);

		// retry button

		retryButton = new Hitbox(0, baseY - 0.1, -0.2, 0.4, 0.04);

		// continue button

		continueButton = new Hitbox(0, baseY - 0.1, -0.2, 0.4, 0.04);

		// game logo

		gameLogo = new ScaledSprite(0, GameState.gameIconY, -0.2, 0.4, 0.08);

		// hint label

		hintLabel = new ScaledSprite(0, 0.17, -0.9, 0.4, 0.06);

		// title banner

		titleBanner = new ScaledSprite(0, GameState.gameTitleY, -0.2, 0.4, 0.04);

		// score bar

		scoreBar = new Hitbox(0, GameState.gameTextOffsetY, -0.2, 0.4 * GameState.gameTextScale, 0.125 * GameState.gameTextScale);

		// score displays

		for (int numberA = 0; numberA < 50; numberA++) {

			// Cells are laid out right to left, 0.05 apart, matching their 0.05 width. Cell 0 is
			// centred at 0.175, cell 1 at 0.125 and cell 49 at -2.275, all on the same row.
			GameState.scoreCells[numberA] = new ScaledSprite(0.2 - numberA * 0.05 - 0.025, 0.27499999999999997, -0.2, 0.05, 0.05);

		}

	}

	/**
	 * posX and posY are in the interface's unscaled view units, the same units as the hitboxes.
	 * The layout chooses which buttons are live. Within a layout the else-if order decides, so the
	 * first hitbox that contains the point wins.
	 */
	public final void onTouch(final double posX, final double posY) {

		if (GameState.controller.layout == GameMode.PLAYING) {

			// game buttons

			if (pauseButton.containsPoint(posX, posY) == 1) {

				// Pausing only changes the mode. In PAUSED the simulation branch of onDrawFrame
				// does not run, so balls stay where they are.
				GameState.controller.selectMode(GameMode.PAUSED);

			} else if (soundButton.containsPoint(posX, posY) == 1) {

				// The toggle flips soundOn between 1 and 0 and does not change the mode.
				if (soundOn == 1) {

					soundOn = 0;

				} else {

					soundOn = 1;

				}

			} else {

				// move paddle

				GameState.racket.x = posX / GameState.worldScale;

				if (GameState.racket.magnet == 1) {

				}

			}

		} else if (GameState.controller.layout == GameMode.READY) {

			// ready buttons

			if (pauseButton.containsPoint(posX, posY) == 1) {

				// Pausing from READY goes to READY_PAUSED, so resume returns to READY rather than
				// PLAYING.
				GameState.controller.selectMode(GameMode.READY_PAUSED);

			} else if (soundButton.containsPoint(posX, posY) == 1) {

				if (soundOn == 1) {

					soundOn = 0;

				} else {

					soundOn = 1;

				}

			} else {

				// In READY, any touch that misses both buttons launches a ball and starts play.
				Ball.launchBall();

				GameState.controller.selectMode(GameMode.PLAYING);

			}

		} else if (GameState.controller.layout == GameMode.READY_PAUSED) {

			// paused buttons

			if (resumeButton.containsPoint(posX, posY) == 1) {

				// resume

				GameState.controller.selectMode(GameMode.READY);

			} else if (restartButton.containsPoint(posX, posY) == 1) {

				// start a level

				// configure level

				loadLevel(stageNum);

				// Restart here reloads stageNum itself.
				GameState.controller.selectMode(GameMode.STAGE_START);

			} else if (menuButton.containsPoint(posX, posY) == 1) {

				// return to menu

				GameState.controller.selectMode(GameMode.MENU);

			}

		} else if (GameState.controller.layout == GameMode.PAUSED) {

			// paused buttons

			if (resumeButton.containsPoint(posX, posY) == 1) {

				// resume

				GameState.controller.selectMode(GameMode.PLAYING);

			} else if (restartButton.containsPoint(posX, posY) == 1) {

				// start a level

				// configure level

				loadLevel(stageNum);

				// Restart reloads the current stage and goes through STAGE_START, which waits for
				// the ads before moving to READY.
				GameState.controller.selectMode(GameMode.STAGE_START);

			} else if (menuButton.containsPoint(posX, posY) == 1) {

				// return to menu

				GameState.controller.selectMode(GameMode.MENU);

			}

		} else if (GameState.controller.layout == GameMode.LEVEL_COMPLETE) {

			// level cleared buttons

			if (restartButton.containsPoint(posX, posY) == 1) {

				// start a level

				// configure level

				loadLevel(stageNum);

				// Every restart option reloads the bricks but keeps lives and ballSpeed as they
				// were.
				GameState.controller.selectMode(GameMode.STAGE_START);

			} else if (menuButton.containsPoint(posX, posY) == 1) {

				// return to menu

				GameState.controller.selectMode(GameMode.MENU);

			} else if (levelUpButton.containsPoint(posX, posY) == 1) {

				// level up

				if (stageNum + 1 <= 119) {

					// For example, stageNum 118 moves to 119, but at 119 the touch does nothing;
					// onDrawFrame also hides this button then. Level up goes straight to READY and
					// skips STAGE_START.
					stageNum += 1;

					loadLevel(stageNum);

					GameState.controller.selectMode(GameMode.READY);

				}

			} else if (rateButton.containsPoint(posX, posY) == 1) {

				// rate game

				final Uri uri = Uri.parse(GameState.adUrl);

				// The rate button opens GameState.adUrl with ACTION_VIEW. startActivity throws
				// ActivityNotFoundException when no app can handle that URI.
				final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

				context.startActivity(intent);

			}

		} else if (GameState.controller.layout == GameMode.LEVEL_CLEAR) {

			// game over buttons

			if (restartButton.containsPoint(posX, posY) == 1) {

				// start a level

				// configure level

				restartLevel(stageNum);

				// Restart goes through STAGE_START. Retry, below, sets menuScreen.resumeFlag and
				// goes straight to READY after reloading the same stage.
				GameState.controller.selectMode(GameMode.STAGE_START);

			} else if (menuButton.containsPoint(posX, posY) == 1) {

				// return to menu

				GameState.controller.selectMode(GameMode.MENU);

			} else if (retryButton.containsPoint(posX, posY) == 1) {

				// retry the level

				GameState.menuScreen.resumeFlag = 1;

				loadLevel(stageNum);

				GameState.controller.selectMode(GameMode.READY);

			} else if (rateButton.containsPoint(posX, posY) == 1) {

				// rate game

				final Uri uri = Uri.parse(GameState.adUrl);

				final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

				context.startActivity(intent);

			}

		} else if (GameState.controller.layout == GameMode.AD_START) {

			// continue button

			if (continueButton.containsPoint(posX, posY) == 1) {

				// loadBanner is called before the mode changes, on both continue paths.
				GameState.controller.loadBanner();

				// Continue after AD_START leads to LEVEL_COMPLETE; after AD_END it leads to
				// LEVEL_CLEAR.
				GameState.controller.selectMode(GameMode.LEVEL_COMPLETE);

			}

		} else if (GameState.controller.layout == GameMode.AD_END) {

			// continue button

			if (continueButton.containsPoint(posX, posY) == 1) {

				GameState.controller.loadBanner();

				GameState.controller.selectMode(GameMode.LEVEL_CLEAR);

			}

		}

	}

	/**
	 * The simulation runs at most once per call. Drawing runs on every call, whatever the mode.
	 */
	public final void onDrawFrame(final GL10 gl) {

		// local variables

		Angle nextX;
		Angle nextY;
		int hit;
		Score firstC;
		Score lastC;
		Score firstR;
		Score lastR;
		double lineX;
		double lineY;
		double nextLineX;
		double nextLineY;
		double startX;
		double startY;
		int cornerBlocked;
		double spin;
		double speed;
		double relX;
		double relY;
		int bricksLeft;
		int ballsLeft;

		// The step is fixed at 1/60 s whatever the real frame interval, so game speed follows the
		// display frame rate.
		GameState.frameTime = 1 / 60.0;

		// ready for a loop?

		if (GameState.ready == 1) {

			// Logic updates go through GameState.gameRenderer, while the drawing code below reads
			// this object's own fields such as menuY, stageNum and the buttons.
			final GameRenderer renderer = GameState.gameRenderer;

			// active logic

			if (GameState.controller.mainMode == GameMode.NORMAL && GameState.controller.layout == GameMode.PLAYING) {

				// increment game time

				GameState.stageTimer += GameState.frameTime;

				for (int numberA = 0; numberA < 30; numberA++) {

					if (GameState.balls[numberA].active == 1) {

						final Ball currentBall = GameState.balls[numberA];

						// Only balls with sticky 0 move here. A ball caught by the paddle in
						// magnet mode has sticky 1 and stays skipped until the magnet countdown
						// runs out and clears it.
						if (currentBall.sticky == 0) {

							// new position

							nextX = new Angle();
							nextY = new Angle();
							// The tentative position is the current position plus velocity times
							// the step. For example, dx 6 moves 0.1 per frame. Collisions may
							// change nextX and nextY before they are stored.
							nextX.degrees = currentBall.x + currentBall.dx * GameState.frameTime;
							nextY.degrees = currentBall.y + currentBall.dy * GameState.frameTime;

							// bricks near the ball

							firstC = new Score();
							lastC = new Score();
							firstR = new Score();
							lastR = new Score();

							// The ball's offset from brick [0][0] is turned into a cell index,
							// with cells 1.25 wide and 0.5 high. y is negated because rows grow
							// downward.
							relX = currentBall.x - GameState.bricks[0][0].x;

							relY = -(currentBall.y - GameState.bricks[0][0].y);

							// The int cast truncates toward zero. For example, relX 3.0 gives
							// column 2 and relY 1.2 gives row 2. The ±3 window then covers columns
							// -1..5 and rows -1..5, which clamping makes 0..5.
							firstC.points = (int) (relX / 1.25);
							firstR.points = (int) (relY / 0.5);

							lastC.points = firstC.points + 3;
							lastR.points = firstR.points + 3;

							firstC.points = firstC.points - 3;
							firstR.points = firstR.points - 3;

							// Clamping keeps the window inside the 9-by-25 grid, so a ball far
							// outside the field still scans only valid cells.
							if (firstC.points < 0) {

								firstC.points = 0;

							} else if (firstC.points > 8) {

								firstC.points = 8;

							}

							if (lastC.points < 0) {

								lastC.points = 0;

							} else if (lastC.points > 8) {

								lastC.points = 8;

							}

							if (firstR.points < 0) {

								firstR.points = 0;

							} else if (firstR.points > 24) {

								firstR.points = 24;

							}

							if (lastR.points < 0) {

								lastR.points = 0;

							} else if (lastR.points > 24) {

								lastR.points = 24;

							}

							// The frame's displacement is split below into two halves, tested in
							// order.
							lineX = nextX.degrees - currentBall.x;
							lineY = nextY.degrees - currentBall.y;

							// collision check

							hit = 0;

							collision: {

								// The midpoint is tested before the endpoint. For example, dx 12
								// moves 0.2 in one step, which is checked at 0.1 and then at 0.2.
								// This helps keep a fast ball from skipping past a 0.5-high brick
								// between frames.
								for (int numberB = 0; numberB < 2; numberB++) {

									// split path in two halves

									nextLineX = currentBall.x + (numberB + 1) / 2.0 * lineX;
									nextLineY = currentBall.y + (numberB + 1) / 2.0 * lineY;

									nextX.degrees = nextLineX;
									nextY.degrees = nextLineY;

									// start of this half

									startX = currentBall.x + numberB / 2.0 * lineX;
									// The face tests below classify where this half started, not
									// where it ends.
									startY = currentBall.y + numberB / 2.0 * lineY;

									// test contact

									for (int column = firstC.points; column <= lastC.points; column++) {

										for (int row = firstR.points; row <= lastR.points; row++) {

											// check brick and test union

											if (GameState.bricks[row][column].active == 1
													&& nextX.degrees + currentBall.radius >= GameState.bricks[row][column].x - 0.625
													&& nextX.degrees - currentBall.radius <= GameState.bricks[row][column].x + 0.625
													&& nextY.degrees + currentBall.radius >= GameState.bricks[row][column].y - 0.25
													&& nextY.degrees - currentBall.radius <= GameState.bricks[row][column].y + 0.25) {

												hit = 1;

												// The overlap test above uses the brick's half-size
												// of 0.625 by 0.25 grown by the radius. Face
												// classification uses wider bands of 0.75 and 0.3.
												// For example, a start at y -0.5 and x 0.2 against a
												// brick at the origin counts as an under-face hit,
												// so dy flips.
												if (startY <= GameState.bricks[row][column].y - 0.3
														&& startX <= GameState.bricks[row][column].x + 0.75
														&& startX >= GameState.bricks[row][column].x - 0.75) {

													// under face hit

													currentBall.pushOutOfBrick(nextX, nextY, column, row);

													// After the hit brick, pushOutOfBrick also runs for
													// each cell of the 3×3 block around it. The same
													// sequence is repeated in all four face branches.
													for (int nearColumn = column - 1; nearColumn <= column + 1; nearColumn++) {

														for (int nearRow = row - 1; nearRow <= row + 1; nearRow++) {

															currentBall.pushOutOfBrick(nextX, nextY, nearColumn, nearRow);

														}

													}

													// The direction is randomised before the sign flip,
													// so the flip decides which way the ball finally
													// moves along the face normal.
													currentBall.randomizeDirection();

													currentBall.dy = -currentBall.dy;

													// destroy brick

													Ball.destroyBrick(column, row);

													// Leaving the labelled block ends both halves and
													// the brick scan. At most one brick per ball per
													// frame is destroyed here.
													break collision;

												} else if (startY >= GameState.bricks[row][column].y + 0.3
														&& startX <= GameState.bricks[row][column].x + 0.75
														&& startX >= GameState.bricks[row][column].x - 0.75) {

													// top face hit

													currentBall.pushOutOfBrick(nextX, nextY, column, row);

													for (int nearColumn = column - 1; nearColumn <= column + 1; nearColumn++) {

														for (int nearRow = row - 1; nearRow <= row + 1; nearRow++) {

															currentBall.pushOutOfBrick(nextX, nextY, nearColumn, nearRow);

														}

													}

													currentBall.randomizeDirection();

													currentBall.dy = -currentBall.dy;

													// destroy brick

													Ball.destroyBrick(column, row);

													break collision;

												} else if (startX <= GameState.bricks[row][column].x - 0.75
														&& startY <= GameState.bricks[row][column].y + 0.3
														&& startY >= GameState.bricks[row][column].y - 0.3) {

													// side face hit

													currentBall.pushOutOfBrick(nextX, nextY, column, row);

													for (int nearColumn = column - 1; nearColumn <= column + 1; nearColumn++) {

														for (int nearRow = row - 1; nearRow <= row + 1; nearRow++) {

															currentBall.pushOutOfBrick(nextX, nextY, nearColumn, nearRow);

														}

													}

													currentBall.randomizeDirection();

													currentBall.dx = -currentBall.dx;

													// destroy brick

													Ball.destroyBrick(column, row);

													break collision;

												} else if (startX >= GameState.bricks[row][column].x + 0.75
														&& startY <= GameState.bricks[row][column].y + 0.3
														&& startY >= GameState.bricks[row][column].y - 0.3) {

													// side face hit

													currentBall.pushOutOfBrick(nextX, nextY, column, row);

													for (int nearColumn = column - 1; nearColumn <= column + 1; nearColumn++) {

														for (int nearRow = row - 1; nearRow <= row + 1; nearRow++) {

															currentBall.pushOutOfBrick(nextX, nextY, nearColumn, nearRow);

														}

													}

													currentBall.randomizeDirection();

													currentBall.dx = -currentBall.dx;

													// destroy brick

													Ball.destroyBrick(column, row);

													break collision;

												} else if (startX > GameState.bricks[row][column].x + 0.625
														&& startY > GameState.bricks[row][column].y + 0.25) {

													// up and out bounce

													cornerBlocked = 0;

													// Corners bounce only when they are outer corners.
													// If the side neighbour, the row neighbour or the
													// diagonal brick at this corner is active, cornerBlocked
													// becomes 1 and nothing breaks out. The scan then
													// continues, and if no later brick resolves the hit,
													// the blanket reversal applies. Rows grow downward,
													// so row - 1 is the brick above.
													if (column + 1 <= 8 && GameState.bricks[row][column + 1].active == 1) {

														cornerBlocked = 1;

													}

													if (row - 1 >= 0 && GameState.bricks[row - 1][column].active == 1) {

														cornerBlocked = 1;

													}

													if (column + 1 <= 8 && row - 1 >= 0 && GameState.bricks[row - 1][column + 1].active == 1) {

														cornerBlocked = 1;

													}

													if (cornerBlocked == 0) {

														// bounce

														currentBall.pushOutOfBrick(nextX, nextY, column, row);

														// The last argument names the corner: 1 is
														// upper-right, 2 lower-right, 3 upper-left and 4
														// lower-left. clampAngle runs after the corner
														// bounce and before randomizeDirection.
														currentBall.bounceOffBrickCorner(nextX, nextY, column, row, 1);

														currentBall.clampAngle();

														currentBall.randomizeDirection();

														// destroy brick

														Ball.destroyBrick(column, row);

														break collision;

													}

												} else if (startX > GameState.bricks[row][column].x + 0.625
														&& startY < GameState.bricks[row][column].y - 0.25) {

													// down and out bounce

													cornerBlocked = 0;

													// Lower corners check the row below, row + 1, where
													// upper corners check row - 1. Each index is bounded
													// by the grid before it is read.
													if (column + 1 <= 8 && GameState.bricks[row][column + 1].active == 1) {

														cornerBlocked = 1;

													}

													if (row + 1 <= 24 && GameState.bricks[row + 1][column].active == 1) {

														cornerBlocked = 1;

													}

													if (column + 1 <= 8 && row + 1 <= 24 && GameState.bricks[row + 1][column + 1].active == 1) {

														cornerBlocked = 1;

													}

													if (cornerBlocked == 0) {

														// bounce

														currentBall.pushOutOfBrick(nextX, nextY, column, row);

														currentBall.bounceOffBrickCorner(nextX, nextY, column, row, 2);

														currentBall.clampAngle();

														currentBall.randomizeDirection();

														// destroy brick

														Ball.destroyBrick(column, row);

														break collision;

													}

												} else if (startX < GameState.bricks[row][column].x - 0.625
														&& startY > GameState.bricks[row][column].y + 0.25) {

													// up and out bounce

													cornerBlocked = 0;

													// The left-side corners check column - 1 in place of
													// column + 1, with the same lower bound of 0.
													if (column - 1 >= 0 && GameState.bricks[row][column - 1].active == 1) {

														cornerBlocked = 1;

													}

													if (row - 1 >= 0 && GameState.bricks[row - 1][column].active == 1) {

														cornerBlocked = 1;

													}

													if (column - 1 >= 0 && row - 1 >= 0 && GameState.bricks[row - 1][column - 1].active == 1) {

														cornerBlocked = 1;

													}

													if (cornerBlocked == 0) {

														// bounce

														currentBall.pushOutOfBrick(nextX, nextY, column, row);

														currentBall.bounceOffBrickCorner(nextX, nextY, column, row, 3);

														currentBall.clampAngle();

														currentBall.randomizeDirection();

														// destroy brick

														Ball.destroyBrick(column, row);

														break collision;

													}

												} else if (startX < GameState.bricks[row][column].x - 0.625
														&& startY < GameState.bricks[row][column].y - 0.25) {

													// down and out bounce

													cornerBlocked = 0;

													if (column - 1 >= 0 && GameState.bricks[row][column - 1].active == 1) {

														cornerBlocked = 1;

													}

													if (row + 1 <= 24 && GameState.bricks[row + 1][column].active == 1) {

														cornerBlocked = 1;

													}

													if (column - 1 >= 0 && row + 1 <= 24 && GameState.bricks[row + 1][column - 1].active == 1) {

														cornerBlocked = 1;

													}

													if (cornerBlocked == 0) {

														// bounce

														currentBall.pushOutOfBrick(nextX, nextY, column, row);

														currentBall.bounceOffBrickCorner(nextX, nextY, column, row, 4);

														currentBall.clampAngle();

														currentBall.randomizeDirection();

														// destroy brick

														Ball.destroyBrick(column, row);

														break collision;

													}

												}

											}

										}

									}

								}

								// touched a brick without a clear face: reverse

								if (hit == 1) {

									// update velocity

									currentBall.dx = -currentBall.dx;
									currentBall.dy = -currentBall.dy;

									// update position

									nextX.degrees = currentBall.x;
									// Here the overlap was found but no face or open corner
									// matched, for example when a start lies in the 0.625–0.75
									// band, or all corners were blocked. The ball keeps its
									// current position this frame with both velocity parts
									// reversed, and no brick is destroyed.
									nextY.degrees = currentBall.y;

								}

							}

							// Both branches call bounceOffWalls with the tentative position. Only
							// kind 9 balls look at its return value.
							if (currentBall.kind == 9) {

								if (currentBall.bounceOffWalls(nextX, nextY) == 1) {

									// wall contact column, not used further

									final int wallColumn = (int) ((nextX.degrees + 0.25 + 2.0) / 0.5);

								}

							} else {

								// bounce off wall

								currentBall.bounceOffWalls(nextX, nextY);

							}

							// top

							if (currentBall.x + currentBall.radius >= GameState.racket.x - GameState.racket.width / 2.0 && currentBall.x - currentBall.radius <= GameState.racket.x + GameState.racket.width / 2.0
									&& currentBall.y + currentBall.radius >= GameState.racket.y && currentBall.y - currentBall.radius <= GameState.racket.y + GameState.racket.height / 2.0) {

								// play sound

								if (renderer.soundOn == 1) {

									GameState.sound.playSound(0);

								}

								// This check uses the current position. A ball already overlapping
								// the paddle's upper half is placed just above it. For example,
								// racket.y 0, height 0.4 and radius 0.2 give y 0.402.
								nextY.degrees = GameState.racket.y + GameState.racket.height / 2.0 + currentBall.radius * 1.01;

								currentBall.dy = -currentBall.dy;

								if (GameState.racket.magnet == 1) {

									currentBall.sticky = 1;

									// offsetX records where along the paddle the ball was caught.
									currentBall.offsetX = currentBall.x - GameState.racket.x;

								}

							} else if (nextX.degrees + currentBall.radius >= GameState.racket.x - GameState.racket.width / 2.0
									&& nextX.degrees - currentBall.radius <= GameState.racket.x + GameState.racket.width / 2.0
									&& nextY.degrees + currentBall.radius >= GameState.racket.y - GameState.racket.height / 2.0
									&& nextY.degrees - currentBall.radius <= GameState.racket.y + GameState.racket.height / 2.0) {

								// top paddle collision

								if (currentBall.y >= GameState.racket.y + GameState.racket.height / 2.0) {

									// test normal mode

									if (GameState.racket.magnet != 1 && renderer.soundOn == 1) {

										// In magnet mode a top hit plays no sound here. Side hits
										// always play when sound is on.
										GameState.sound.playSound(0);

									}

									// update position

									currentBall.pushOutOfPaddle(nextX, nextY);

									// This top hit uses the tentative position, so it catches a
									// ball about to enter the paddle. The speed is kept and only
									// the direction changes.
									speed = Math.sqrt(currentBall.dx * currentBall.dx + currentBall.dy * currentBall.dy);

									// The offset from the paddle centre sets the outgoing angle.
									// 2.0 * height / 2.0 is just height. For example, offset 0.5,
									// height 0.4 and radius 0.2 give atan(0.5) / 0.6 ≈ 0.773 rad,
									// so dx ≈ 0.70 × speed and dy ≈ 0.72 × speed.
									spin = Math.atan(currentBall.x - GameState.racket.x) / (2.0 * GameState.racket.height / 2.0 + currentBall.radius);

									currentBall.dx = Math.sin(spin) * speed;
									currentBall.dy = speed * Math.cos(spin);

									// In magnet mode a top hit catches the ball. sticky 1 stops
									// the movement step for that ball, and offsetX stores its offset
									// along the paddle.
									if (GameState.racket.magnet == 1) {

										currentBall.sticky = 1;

										currentBall.offsetX = currentBall.x - GameState.racket.x;

									}

									currentBall.bounces = 0;

									currentBall.clampAngle();

								} else if (currentBall.x <= GameState.racket.x - GameState.racket.width / 2.0
										&& currentBall.y <= GameState.racket.y + GameState.racket.height / 2.0
										&& currentBall.y >= GameState.racket.y - GameState.racket.height / 2.0) {

									// play sound

									if (renderer.soundOn == 1) {

										GameState.sound.playSound(0);

									}

									// update position

									currentBall.pushOutOfPaddle(nextX, nextY);

									// A hit on either end of the paddle mirrors only the
									// horizontal part. Both side branches push out first and clamp
									// the angle afterward.
									currentBall.dx = -currentBall.dx;

									currentBall.clampAngle();

								} else if (currentBall.x >= GameState.racket.x + GameState.racket.width / 2.0
										&& currentBall.y <= GameState.racket.y + GameState.racket.height / 2.0
										&& currentBall.y >= GameState.racket.y - GameState.racket.height / 2.0) {

									// play sound

									if (renderer.soundOn == 1) {

										GameState.sound.playSound(0);

									}

									// update position

									currentBall.pushOutOfPaddle(nextX, nextY);

									currentBall.dx = -currentBall.dx;

									currentBall.clampAngle();

								}

							}

							// test lose ball

							if (currentBall.y < GameState.racket.y - 1.0) {

								// destroy ball off board

								currentBall.active = 0;

							}

							// saved position

							currentBall.x = nextX.degrees;
							// The tentative position is stored even for a ball just marked lost.
							// That check reads the position from before this step, 1.0 below the
							// paddle.
							currentBall.y = nextY.degrees;

						}

					}

				}

				// power-ups

				for (int numberA = 0; numberA < 10; numberA++) {

					if (GameState.powerUps[numberA].active == 1) {

						// move power-up

						final PowerUp currentPower = GameState.powerUps[numberA];

						// Power-ups move by their own dx and dy each step.
						currentPower.x = currentPower.x + currentPower.dx * GameState.frameTime;
						currentPower.y = currentPower.y + currentPower.dy * GameState.frameTime;

						currentPower.z = currentPower.z + currentPower.timer * GameState.frameTime;

						// check paddle hit

						hit = currentPower.x + currentPower.width / 2.0 >= GameState.racket.x - GameState.racket.width / 2.0
								&& currentPower.x - currentPower.width / 2.0 <= GameState.racket.x + GameState.racket.width / 2.0
								&& currentPower.y + currentPower.height / 2.0 >= GameState.racket.y - GameState.racket.height / 2.0
								&& currentPower.y - currentPower.height / 2.0 <= GameState.racket.y + GameState.racket.height / 2.0 ? 1 : 0;

						// Pickup requires the power-up's box to overlap the paddle's box, using
						// half-widths and half-heights on both.
						if (hit == 1) {

							// adjust power

							currentPower.active = 0;

							switch (currentPower.powerUpType) {

							case 0: {

								// speed up

								if (renderer.ballSpeed + 1.0 < 15.0) {

									// This pickup raises ballSpeed by 1 only while the result
									// stays below 15, so from the game-over reset of 8 it tops
									// out at 14.
									renderer.ballSpeed = renderer.ballSpeed + 1.0;

								}

								for (int i = 0; i < 30; i++) {

									if (GameState.balls[i].active == 1) {

										// Each active ball keeps its direction and gets speed
										// ballSpeed. Example: dx 3, dy 4 has length 5, and at
										// ballSpeed 9 becomes dx 5.4, dy 7.2.
										speed = Math.sqrt(Math.pow(GameState.balls[i].dx, 2.0) + Math.pow(GameState.balls[i].dy, 2.0));

										relX = GameState.balls[i].dx / speed;

										relY = GameState.balls[i].dy / speed;

										GameState.balls[i].dx = relX * renderer.ballSpeed;
										GameState.balls[i].dy = relY * renderer.ballSpeed;

									}

								}

								break;

							}

							case 1: {

								// add balls

								for (int i = 0; i < 3; i++) {

									// The add-balls pickup calls launchBall three times.
									Ball.launchBall();

								}

								break;

							}

							case 2: {

								// grow paddle

								if (GameState.racket.width + 0.2 < 3.0) {

									// For example, from width 2.0 the paddle grows to 2.2, 2.4,
									// 2.6 and 2.8. A further 0.2 would reach 3.0, which is not
									// below 3.0, so growth stops near 2.8.
									GameState.racket.width = GameState.racket.width + 0.2;

								}

								// unitWidth and unitHeight are also recomputed during drawing, so
								// the paddle scale follows width either way.
								GameState.racket.unitWidth = GameState.racket.width / 1.0;
								GameState.racket.unitHeight = GameState.racket.height / 1.0;

								break;

							}

							case 3: {

								// magnet

								GameState.racket.magnet = 1;

								// magnetTimer is the magnet countdown in seconds. 20 s is 1200
								// fixed steps. When it drops below 0, magnet returns to 0 and
								// held balls are released.
								GameState.racket.magnetTimer = 20.0;

								break;

							}

							case 4: {

								// guns

								GameState.racket.guns = 1;

								// gunTimer is the gun countdown, 3 s. fireTimer separately counts
								// up to fireInterval between volleys.
								GameState.racket.gunTimer = 3.0;

								break;

							}

							case 5: {

								// extra life

								if (renderer.lives + 1 <= 49) {

									// Lives go up by 1 only while the result is at most 49.
									renderer.lives += 1;

								}

								break;

							}

							case 6: {

								// multiball

								int[] pickedBall = new int[30];

								// mark active balls

								for (int i = 0; i < 30; i++) {

									// The snapshot of active balls is taken before spawning, so
									// balls added in this same pickup are not split again.
									pickedBall[i] = 0;

								}

								for (int i = 0; i < 30; i++) {

									if (GameState.balls[i].active == 1) {

										pickedBall[i] = 1;

									}

								}

								for (int i = 0; i < 30; i++) {

									if (pickedBall[i] == 1) {

										// copy speed

										speed = Math.sqrt(Math.pow(GameState.balls[i].dx, 2.0) + Math.pow(GameState.balls[i].dy, 2.0));

										// Each picked ball spawns three more at its position,
										// keeping its speed, at angles of 0.1744 and 0.5233 rad:
										// right and slightly down, up-left, and up-right. For
										// example, speed 8 gives the first ball dx ≈ 7.88 and dy ≈
										// -1.39.
										Ball.spawnBall(GameState.balls[i].x, GameState.balls[i].y, Math.cos(0.17444444444444446) * speed, -speed * Math.sin(0.17444444444444446));

										Ball.spawnBall(GameState.balls[i].x, GameState.balls[i].y, -speed * Math.cos(0.5233333333333334), Math.sin(0.5233333333333334) * speed);

										Ball.spawnBall(GameState.balls[i].x, GameState.balls[i].y, Math.cos(0.5233333333333334) * speed, Math.sin(0.5233333333333334) * speed);

									}

								}

								break;

							}

							default: {

								break;

							}

							}

							// sound effect

							if (renderer.soundOn == 1) {

								// Sound 3 plays on every pickup, even one of an unknown type that
								// has no effect.
								GameState.sound.playSound(3);

							}

						}

						// test floor

						if (currentPower.y < GameState.racket.y - 2.5) {

							// remove

							currentPower.active = 0;

						}

					}

				}

				// paddle

				if (GameState.racket.magnet == 1) {

					// adjust timer

					GameState.racket.magnetTimer -= GameState.frameTime;

					// check timer out

					if (GameState.racket.magnetTimer < 0) {

						// reset paddle

						GameState.racket.magnet = 0;

						// release balls

						for (int numberA = 0; numberA < 30; numberA++) {

							if (GameState.balls[numberA].active == 1) {

								// Release clears sticky on each active ball. Each one resumes the
								// movement step with the velocity it had when caught, and every
								// catch above sets that velocity upward.
								GameState.balls[numberA].sticky = 0;

							}

						}

					}

				}

				if (GameState.racket.guns == 1) {

					// guns firing

					GameState.racket.gunTimer -= GameState.frameTime;

					// Guns switch off when gunTimer drops below 0, but the firing check below
					// still runs in that same frame.
					if (GameState.racket.gunTimer < 0) {

						// reset paddle

						GameState.racket.guns = 0;

					}

					// test fire time

					if (GameState.racket.fireTimer < GameState.racket.fireInterval) {

						// timer update

						GameState.racket.fireTimer += GameState.frameTime;

					} else {

						// reset timer

						GameState.racket.fireTimer = 0;

						// fire two bullets

						for (int i = 0; i < 20; i++) {

							// The right bullet goes into the first free slot, a quarter of the
							// paddle width right of centre, and moves up at 10 per second. For
							// example, width 2 puts it at racket.x + 0.5. When no slot is free, no
							// bullet is fired.
							if (GameState.bullets[i].active == 0) {

								// create bullet

								GameState.bullets[i].active = 1;

								GameState.bullets[i].x = GameState.racket.x + GameState.racket.width / 4.0;

								GameState.bullets[i].y = GameState.racket.y;

								GameState.bullets[i].z = GameState.racket.z;

								GameState.bullets[i].dx = 0;

								GameState.bullets[i].dy = 10.0;

								GameState.bullets[i].timer = 0;

								break;

							}

						}

						for (int i = 0; i < 20; i++) {

							if (GameState.bullets[i].active == 0) {

								// create bullet

								GameState.bullets[i].active = 1;

								GameState.bullets[i].x = GameState.racket.x - GameState.racket.width / 4.0;

								GameState.bullets[i].y = GameState.racket.y;

								GameState.bullets[i].z = GameState.racket.z;

								GameState.bullets[i].dx = 0;

								GameState.bullets[i].dy = 10.0;

								GameState.bullets[i].timer = 0;

								// play sound

								if (renderer.soundOn == 1) {

									// The shot sound plays only when the left bullet also finds a
									// free slot.
									GameState.sound.playSound(1);

								}

								break;

							}

						}

					}

				}

				// bullets

				for (int numberA = 0; numberA < 20; numberA++) {

					if (GameState.bullets[numberA].active == 1) {

						// move bullet

						final Bullet currentBullet = GameState.bullets[numberA];

						// Bullets move by their own dx and dy each step.
						currentBullet.x = currentBullet.x + currentBullet.dx * GameState.frameTime;

						currentBullet.y = currentBullet.y + currentBullet.dy * GameState.frameTime;

						currentBullet.z = currentBullet.z + currentBullet.timer * GameState.frameTime;

						// test brick collision

						for (int column = 0; column < 9; column++) {

							for (int row = 0; row < 25; row++) {

								// test existence

								if (GameState.bricks[row][column].active == 1) {

									// test region

									hit = GameState.bricks[row][column].width / 2.0 + GameState.bricks[row][column].x >= currentBullet.x - currentBullet.width / 2.0
											&& GameState.bricks[row][column].x - GameState.bricks[row][column].width / 2.0 <= currentBullet.width / 2.0 + currentBullet.x
											&& GameState.bricks[row][column].height / 2.0 + GameState.bricks[row][column].y >= currentBullet.y - currentBullet.height / 2.0
											&& GameState.bricks[row][column].y - GameState.bricks[row][column].height / 2.0 <= currentBullet.height / 2.0 + currentBullet.y ? 1 : 0;

									// The brick scan does not stop at the first hit, so one bullet
									// can touch several overlapping bricks in a frame. Bricks with
									// hitPoints 0 absorb the bullet but stay in place.
									if (hit == 1) {

										// destroy bullet

										currentBullet.active = 0;

										// shatter brick

										if (GameState.bricks[row][column].hitPoints != 0) {

											// destroy brick

											GameState.bricks[row][column].active = 0;

											// power-up drop

											PowerUp.maybeDropPowerUp(column, row);

										}

									}

								}

							}

						}

						// test range

						if (currentBullet.y > renderer.menuY * 1.5) {

							// A bullet is removed once it rises above 1.5 times menuY.
							currentBullet.active = 0;

						}

					}

				}

				// level management: count breakable bricks left

				bricksLeft = 0;

				for (int column = 0; column < 9; column++) {

					for (int row = 0; row < 25; row++) {

						// Only active bricks with hitPoints 1 count, so cells built from grid
						// value 11 never stop a clear.
						if (GameState.bricks[row][column].active == 1 && GameState.bricks[row][column].hitPoints == 1) {

							bricksLeft += 1;

						}

					}

				}

				// check board clear

				if (bricksLeft == 0) {

					// save level progression

					if (renderer.stageNum + 1 <= 119 && renderer.stageNum + 1 >= renderer.maxStageNum) {

						// maxStageNum only moves forward and stays within 119, the last level
						// loadLevel knows. Clearing level 119 leaves it unchanged.
						renderer.maxStageNum = renderer.stageNum + 1;

					}

					// elapsed, visible and fadeTimer are reset before the mode changes, so
					// STAGE_CLEAR starts its fade from 0.
					renderer.elapsed = 0.0;

					renderer.visible = 1;

					((MainActivity) renderer.context).saveState();

					// saveState runs after maxStageNum is raised, so the unlock is stored.
					GameState.gameRenderer.fadeTimer = 0;

					// Clearing a stage goes STAGE_CLEAR, then INTRO, then AD_START or
					// LEVEL_COMPLETE.
					GameState.controller.selectMode(GameMode.STAGE_CLEAR);

				} else {

					// check balls exist

					ballsLeft = 0;

					for (int i = 0; i < 30; i++) {

						if (GameState.balls[i].active == 1) {

							ballsLeft += 1;

						}

					}

					if (ballsLeft == 0) {

						// a ball was lost

						renderer.lives = renderer.lives - 1;

						// check lives left

						if (renderer.lives >= 0) {

							// reset gun

							GameState.racket.guns = 0;

							// eliminate bullets

							for (int i = 0; i < 20; i++) {

								GameState.bullets[i].active = 0;

							}

							// eliminate power-ups

							for (int i = 0; i < 10; i++) {

								GameState.powerUps[i].active = 0;

							}

							// Losing a ball with lives still at 0 or more returns to READY with
							// the bricks kept as they were. Only gun state, bullets and power-ups
							// are cleared. Starting with 3 lives, the player gets four balls.
							GameState.controller.selectMode(GameMode.READY);

						} else {

							// game over

							renderer.ballSpeed = 8.0;

							// Game over restores the starting ballSpeed, lives and paddle width.
							// stageNum and the bricks are left alone.
							renderer.lives = 3;

							GameState.racket.frameCount = 0;

							GameState.racket.width = 2.0;

							GameState.racket.unitWidth = GameState.racket.width / 1.0;
							GameState.racket.unitHeight = GameState.racket.height / 1.0;

							renderer.elapsed = 0.0;

							renderer.visible = 1;

							GameState.gameRenderer.fadeTimer = 0;

							// Game over goes GAME_OVER, then AD_OUT, then AD_END or LEVEL_CLEAR.
							GameState.controller.selectMode(GameMode.GAME_OVER);

						}

					}

				}

			} else if (GameState.controller.mainMode == GameMode.NORMAL && GameState.controller.layout == GameMode.LEVEL_COMPLETE) {

				// level summary

			} else if (GameState.controller.mainMode == GameMode.NORMAL && GameState.controller.layout == GameMode.LEVEL_CLEAR) {

				// game over summary

			} else if (GameState.controller.layout == GameMode.INTRO) {

				// INTRO waits 0.5 s, then goes to LEVEL_COMPLETE, or to AD_START unless ads are
				// disabled.
				renderer.introTimer += GameState.frameTime;

				// The INTRO and AD_OUT branches do not check mainMode, unlike the other timed
				// branches.
				if (renderer.introTimer > 0.5) {

					renderer.introTimer = 0;

					// check ads

					if (GameState.adsDisabled == 1) {

						GameState.controller.selectMode(GameMode.LEVEL_COMPLETE);

					} else {

						// show ad start

						GameState.controller.selectMode(GameMode.AD_START);

					}

				}

			} else if (GameState.controller.layout == GameMode.AD_OUT) {

				// transition out

				renderer.transitionTimer += GameState.frameTime;

				// AD_OUT mirrors INTRO for the game-over path and ends in LEVEL_CLEAR or AD_END.
				if (renderer.transitionTimer > 0.5) {

					renderer.transitionTimer = 0;

					// check ads

					if (GameState.adsDisabled == 1) {

						GameState.controller.selectMode(GameMode.LEVEL_CLEAR);

					} else {

						// show ad end

						GameState.controller.selectMode(GameMode.AD_END);

					}

				}

			} else if (GameState.controller.mainMode == GameMode.NORMAL && GameState.controller.layout == GameMode.STAGE_START) {

				renderer.adTimer += GameState.frameTime;

				// STAGE_START waits up to 10 s while either adLoaded or secondAdLoaded is 0, then
				// continues to READY anyway. Once both are 1, it moves on after 1 s.
				if (renderer.adLoaded == 0 || renderer.secondAdLoaded == 0) {

					if (renderer.adTimer > 10.0) {

						// The timeout path prints a message and then behaves like the normal path.
						System.out.println("ad wait time out");

						renderer.adTimer = 0;

						GameState.controller.selectMode(GameMode.READY);

					}

				} else {

					if (renderer.adTimer > 1) {

						renderer.adTimer = 0;

						GameState.controller.selectMode(GameMode.READY);

					}

				}

			} else if (GameState.controller.mainMode == GameMode.NORMAL && GameState.controller.layout == GameMode.STAGE_CLEAR) {

				// level fade

				renderer.fadeTimer += GameState.frameTime;

				// After the fade, an interstitial is requested only when canShowAd returns 1, and
				// the mode moves to INTRO in either case.
				if (renderer.fadeTimer > 1) {

					renderer.fadeTimer = 0;

					GameState.gameRenderer.elapsed = 0;

					GameState.gameRenderer.visible = 1;

					GameState.gameRenderer.introTimer = 0;

					// showInterstitialIfReady is called before selectMode, so the ad request comes
					// first.
					if (GameState.controller.canShowAd() == 1) {

						// must show ad

						GameState.controller.showInterstitialIfReady();

					}

					GameState.controller.selectMode(GameMode.INTRO);

				}

			} else if (GameState.controller.mainMode == GameMode.NORMAL && GameState.controller.layout == GameMode.GAME_OVER) {

				// level fade

				renderer.fadeTimer += GameState.frameTime;

				// The game-over fade does the same as the stage-clear fade but clears
				// transitionTimer and moves to AD_OUT.
				if (renderer.fadeTimer > 1) {

					renderer.fadeTimer = 0;

					GameState.gameRenderer.elapsed = 0;

					GameState.gameRenderer.visible = 1;

					GameState.gameRenderer.transitionTimer = 0;

					// check ads

					if (GameState.controller.canShowAd() == 1) {

						// must show ad

						GameState.controller.showInterstitialIfReady();

					}

					GameState.controller.selectMode(GameMode.AD_OUT);

				}

			} else if (GameState.controller.mainMode == GameMode.MENU) {

				// title

			}

		}

		// clear background and depth buffer

		gl.glMatrixMode(GL10.GL_PROJECTION);
		// The projection is an orthographic box the size of the view, with its origin at the
		// centre and depth from 0.1 to 70.
		gl.glLoadIdentity();

		// This dark-blue clear colour shows behind the scene wherever nothing is drawn.
		gl.glClearColor(0.1f, 0.1f, 0.4f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// set OpenGL projection matrix

		gl.glOrthof((float) (-0.5 * GameState.viewWidth), (float) (0.5 * GameState.viewWidth), (float) (-0.5 * GameState.viewHeight), (float) (0.5 * GameState.viewHeight), 0.1f, 70.0f);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		// move camera

		gl.glTranslatef(0.0f, 0.0f, -10.5f);

		// World coordinates are multiplied by worldScale. This is why onTouch divides the touch x
		// by worldScale before moving the paddle.
		gl.glScalef((float) GameState.worldScale, (float) GameState.worldScale, (float) GameState.worldScale);

		gl.glRotatef(0.0f, 1.0f, 0.0f, 0.0f);

		// enable usage of OpenGL arrays

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glEnable(GL10.GL_NORMALIZE);

		// draw backdrop

		gl.glDisable(GL10.GL_TEXTURE_2D);

		gl.glEnable(GL10.GL_BLEND);

		// The backdrop is black at 0.2 alpha, so it darkens what lies under it by 20%. Over the
		// clear colour it gives about (0.08, 0.08, 0.32).
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		gl.glColor4f(0, 0, 0, 0.2f);

		final FloatBuffer vertexBuffer = TextureLoader.toFloatBuffer(MeshData.quadVertices);
		final FloatBuffer normalBuffer = TextureLoader.toFloatBuffer(MeshData.quadNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);

		gl.glPushMatrix();
		gl.glTranslatef(0.0f, (float) menuY, -5.0f);
		gl.glScalef((float) GameState.backdrop.unitWidth, (float) GameState.backdrop.unitHeight, 1);
		// This second translate runs in scaled space, so it moves the quad down by half of
		// unitHeight.
		gl.glTranslatef(0.0f, -0.5f, 0.0f);

		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

		gl.glPopMatrix();

		// render

		GameRenderer.drawBoard(gl);

		// paddle

		gl.glDisable(GL10.GL_TEXTURE_2D);

		final FloatBuffer vertexBuffer2 = TextureLoader.toFloatBuffer(MeshData.cubeVertices);
		final FloatBuffer normalBuffer2 = TextureLoader.toFloatBuffer(MeshData.cubeNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer2);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer2);

		// The paddle colour comes from its kind, which is white after loadLevel.
		GameRenderer.setBrickColor(GameState.racket.kind, gl);

		gl.glPushMatrix();
		gl.glTranslatef((float) GameState.racket.x, (float) GameState.racket.y, (float) GameState.racket.z);

		// Recomputing from width here makes pickups and game-over resets show on the next frame.
		GameState.racket.unitWidth = GameState.racket.width / 1.0;
		GameState.racket.unitHeight = GameState.racket.height / 1.0;

		gl.glScalef((float) GameState.racket.unitWidth, (float) GameState.racket.unitHeight, 1);

		// Like bullets, the paddle uses the 36-vertex cube mesh.
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 36);

		gl.glPopMatrix();

		// power-ups

		gl.glEnable(GL10.GL_TEXTURE_2D);

		// The colour is reset to white so the textured power-ups are not tinted by the paddle
		// colour.
		gl.glColor4f(1, 1, 1, 1);

		final FloatBuffer vertexBuffer3 = TextureLoader.toFloatBuffer(MeshData.quadVertices);

		final FloatBuffer textureBuffer = TextureLoader.toFloatBuffer(MeshData.quadTexCoords);

		final FloatBuffer normalBuffer3 = TextureLoader.toFloatBuffer(MeshData.quadNormals);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer3);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer3);

		for (int numberA = 0; numberA < 10; numberA++) {

			if (GameState.powerUps[numberA].active == 1) {

				final PowerUp currentPower = GameState.powerUps[numberA];

				// texture per power-up type

				int textureIndex;

				// Types 0 to 6 map to texture slots 21 to 27, and any other type uses slot 0.
				switch (currentPower.powerUpType) {

				case 0: {

					textureIndex = 21;

					break;

				}

				case 1: {

					textureIndex = 22;

					break;

				}

				case 2: {

					textureIndex = 23;

					break;

				}

				case 3: {

					textureIndex = 24;

					break;

				}

				case 4: {

					textureIndex = 25;

					break;

				}

				case 5: {

					textureIndex = 26;

					break;

				}

				case 6: {

					textureIndex = 27;

					break;

				}

				default: {

					textureIndex = 0;

					break;

				}

				}

				gl.glBindTexture(GL10.GL_TEXTURE_2D, GameState.textures[textureIndex]);

				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

				// object

				gl.glPushMatrix();

				gl.glTranslatef((float) currentPower.x, (float) currentPower.y, (float) currentPower.z);

				gl.glScalef((float) currentPower.size, (float) currentPower.size, 1);

				gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

				gl.glPopMatrix();

			}

		}

		// Bullets are drawn before balls. drawBalls turns texturing and blending back on for
		// itself.
		drawBullets(gl);

		GameRenderer.drawBalls(gl);

		// interface projection

		gl.glMatrixMode(GL10.GL_PROJECTION);
		// The same orthographic box is set again, but the modelview has no camera offset and no
		// worldScale. Buttons are therefore placed in view units, and their z of -0.2 lies between
		// the near and far planes.
		gl.glLoadIdentity();

		gl.glOrthof((float) (-0.5 * GameState.viewWidth), (float) (0.5 * GameState.viewWidth), (float) (-0.5 * GameState.viewHeight), (float) (0.5 * GameState.viewHeight), 0.1f, 70.0f);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		// configure buttons

		gl.glEnable(GL10.GL_BLEND);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glColor4f(1, 1, 1, 1);

		// All interface buttons share this blend and white colour, which are set once before the
		// layout switch.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// draw interface

		if (GameState.controller.layout == GameMode.PLAYING) {

			// PLAYING and READY show the same controls. READY_PAUSED adds the life icons, which
			// PAUSED does not show.
			drawPauseButton(gl);

			drawSoundButton(gl);

			drawLifeIcons(gl);

		} else if (GameState.controller.layout == GameMode.READY) {

			drawPauseButton(gl);

			drawSoundButton(gl);

			drawLifeIcons(gl);

		} else if (GameState.controller.layout == GameMode.READY_PAUSED) {

			drawResumeButton(gl);

			drawRestartButton(gl);

			drawMenuButton(gl);

			drawLifeIcons(gl);

		} else if (GameState.controller.layout == GameMode.PAUSED) {

			drawResumeButton(gl);

			drawRestartButton(gl);

			drawMenuButton(gl);

		} else if (GameState.controller.layout == GameMode.LEVEL_COMPLETE) {

			drawMenuButton(gl);

			drawRestartButton(gl);

			// The level-up button is hidden on stage 119, matching the 119 limit in onTouch.
			if (stageNum != 119) {

				drawLevelUpButton(gl);

			}

			drawRateButton(gl);

		} else if (GameState.controller.layout == GameMode.LEVEL_CLEAR) {

			drawRateButton(gl);

			drawMenuButton(gl);

			drawRestartButton(gl);

			// LEVEL_CLEAR shows retry at the shared lowest row, with restart above it.
			drawRetryButton(gl);

		} else if (GameState.controller.layout == GameMode.AD_START) {

			drawContinueButton(gl);

		} else if (GameState.controller.layout == GameMode.AD_END) {

			drawContinueButton(gl);

		} else if (GameState.controller.layout == GameMode.STAGE_START) {

			// STAGE_START shows only the banner and the life icons, so a touch in this layout
			// matches none of onTouch's branches.
			drawTitleBanner(gl);

			drawLifeIcons(gl);

		}

		// disable blending

		gl.glDisable(GL10.GL_BLEND);

	}

}
