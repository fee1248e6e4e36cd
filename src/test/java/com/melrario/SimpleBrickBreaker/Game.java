package com.melrario.SimpleBrickBreaker;

import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game as MainActivity joins it, with the device's part done by hand: the renderer MainActivity
 * handed to its view gets a display-sized surface and frames, touches go through
 * dispatchTouchEvent, and the textures the frames bind are recorded.
 */
final class Game {

	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final GLSurfaceView.Renderer renderer;
	final GL10 gl;
	final List<Integer> bound = new ArrayList<>();

	Game() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		renderer = ReflectionHelpers.getField(activity.findViewById(R.id.glSurface), "mRenderer");
		GL10 standIn = GlStandIn.create();
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glBindTexture")) {
						bound.add((Integer) args[1]);
					}
					return method.invoke(standIn, args);
				});
		DisplayMetrics display = activity.getResources().getDisplayMetrics();
		renderer.onSurfaceChanged(gl, display.widthPixels, display.heightPixels);
	}

	Game frames(int count) {
		for (int i = 0; i < count; i++) {
			renderer.onDrawFrame(gl);
			ShadowLooper.idleMainLooper();
		}
		return this;
	}

	Game seconds(double seconds) {
		return frames((int) Math.round(seconds * 60));
	}

	// a tap at world coordinates, the units of the hitboxes
	Game tap(double x, double y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		return this;
	}

	Game tap(Hitbox button) {
		return tap(button.x, button.y);
	}

	// a finger already down, moved to world x, y
	Game drag(double x, double y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
		return this;
	}

	private void touch(int action, double x, double y) {
		double halfWidth = GameState.surfaceWidth / 2.0;
		double halfHeight = GameState.surfaceHeight / 2.0;
		MotionEvent event = MotionEvent.obtain(0, 0, action, (float) (halfWidth + x * halfWidth / (GameState.viewWidth / 2)),
				(float) (halfHeight - y * halfHeight / (GameState.viewHeight / 2)), 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		ShadowLooper.idleMainLooper();
	}

	int mode() {
		return GameState.controller.mainMode;
	}

	int layout() {
		return GameState.controller.layout;
	}

	// title -> stage select -> start, then past the stage start's wait for the ads
	Game toReady() {
		tap(GameState.menuScreen.stageButton);
		tap(GameState.stageSelectScreen.startButton);
		return seconds(1.1);
	}

	// a tap on no button: launches the ball from READY
	Game launch() {
		return tap(0.0, -0.05);
	}

	int bricksLeft() {
		int left = 0;
		for (Brick2[] row : GameState.bricks) {
			for (Brick2 brick : row) {
				left += brick.active == 1 && brick.hitPoints == 1 ? 1 : 0;
			}
		}
		return left;
	}

	// an empty board
	Game clearBoard() {
		for (Brick2[] row : GameState.bricks) {
			for (Brick2 brick : row) {
				brick.active = 0;
			}
		}
		return this;
	}

	// a brick placed as loadLevel places it
	static Brick2 brick(int column, int row, int kind) {
		Brick2.placeBrick(column, row, kind);
		GameState.bricks[row][column].hitPoints = kind == 11 ? 0 : 1;
		return GameState.bricks[row][column];
	}

	// every breakable brick but one goes; that one is left active
	Brick2 leaveOneBrick() {
		Brick2 last = null;
		for (Brick2[] row : GameState.bricks) {
			for (Brick2 brick : row) {
				if (brick.active == 1 && brick.hitPoints == 1) {
					if (last != null) {
						last.active = 0;
					}
					last = brick;
				}
			}
		}
		return last;
	}

	int activeBalls() {
		int active = 0;
		for (Ball ball : GameState.balls) {
			active += ball.active;
		}
		return active;
	}

	static boolean shown(View banner) {
		return banner.getVisibility() == View.VISIBLE;
	}
}
