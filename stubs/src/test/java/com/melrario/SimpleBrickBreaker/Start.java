// The start: runs the game on this machine, doing the device's part and no more. It builds
// MainActivity under Robolectric (its onCreate makes every object), gives the renderer that
// MainActivity handed to its GLSurfaceView the display-sized surface and 60 frames a second, taps
// the screen at the pixels given, prints each screen change, then pauses and destroys the activity
// so progress is saved. The app's files are kept in target/start-files between starts.
// Run: mvn -q test -Dtest=Start -Dtaps="x,y x,y ..." [-Dwait=seconds between taps, 2 by default]
package com.melrario.SimpleBrickBreaker;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Start {

	private String shown = "";

	@Test
	public void start() throws Exception {
		File saved = new File("target/start-files");
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		copy(saved, files);

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(activity.findViewById(R.id.glSurface), "mRenderer");
		DisplayMetrics display = activity.getResources().getDisplayMetrics();
		GL10 gl = GlStandIn.create();
		renderer.onSurfaceChanged(gl, display.widthPixels, display.heightPixels);
		System.out.println("display " + display.widthPixels + " x " + display.heightPixels + " pixels");

		long wait = (long) (Double.parseDouble(System.getProperty("wait", "2")) * 60);
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			run(renderer, gl, wait);
			if (!tap.isEmpty()) {
				String[] xy = tap.split(",");
				System.out.println("tap " + tap);
				touch(activity, MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				touch(activity, MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
		}
		run(renderer, gl, wait);

		controller.pause().stop().destroy();
		copy(files, saved);
	}

	// frames at 60 a second, each followed by the main thread's posted work (banners, ads)
	private void run(GLSurfaceView.Renderer renderer, GL10 gl, long frames) throws InterruptedException {
		for (long i = 0; i < frames; i++) {
			renderer.onDrawFrame(gl);
			ShadowLooper.idleMainLooper();
			report();
			Thread.sleep(16);
		}
	}

	private static void touch(MainActivity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	private void report() {
		AdController modes = GameState.controller;
		int stage = modes.mainMode == GameMode.STAGE_SELECT ? GameState.stageSelectScreen.selectedStage
				: GameState.gameRenderer.stageNum;
		int bricks = 0;
		for (Brick2[] row : GameState.bricks) {
			for (Brick2 brick : row) {
				bricks += brick.active == 1 && brick.hitPoints == 1 ? 1 : 0;
			}
		}
		String now = name(modes.mainMode) + " / " + name(modes.layout) + ", stage " + (stage + 1) + ", lives "
				+ GameState.gameRenderer.lives + ", bricks left " + bricks + ", resume flag "
				+ GameState.menuScreen.resumeFlag;
		if (!now.equals(shown)) {
			System.out.println(now);
			shown = now;
		}
	}

	private static String name(int mode) {
		for (Field field : GameMode.class.getDeclaredFields()) {
			if (ReflectionHelpers.getStaticField(field).equals(mode)) {
				return field.getName();
			}
		}
		return String.valueOf(mode);
	}

	private static void copy(File from, File to) throws IOException {
		File[] list = from.listFiles();
		to.mkdirs();
		for (int i = 0; list != null && i < list.length; i++) {
			Files.copy(list[i].toPath(), new File(to, list[i].getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
