/*
 * Sets up the game when the activity is created. It reads the screen size, picks layout constants
 * for one of four aspect bands, and builds the shared objects in GameState. It then sets up ads
 * and the GL renderer, and loads saved settings from small private files, forcing each setting
 * back into its allowed range. Touches are converted from pixels to world coordinates and routed
 * by the current mode to the menu, the stage selector or the game renderer. onPause writes the
 * settings back in the same comma-terminated text that onCreate reads. GameState.ready becomes 1
 * as the last step of onCreate.
 */
package com.melrario.SimpleBrickBreaker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends Activity {

	/**
	 * Each file name here names one private file that holds a single value followed by a comma.
	 * saveState writes these files and onCreate reads them back. For the first-boot flag, only the
	 * file's existence matters.
	 */
	String firstBootFlagFile = "first_boot_flag";
	String clearedStageFile = "cleard_stage";
	String versionFile = "version";

	// ステージ番目
	String stageNumFile = "stage_num";

	String itemNumFile = "item_num";

	// 到達可能ステージ
	String couldPlayStageNumMaxFile = "could_play_stage_num_max";

	// スタート画面の続けるからの再スタートフラグ
	String startGamenResumeFlagFile = "start_gamen_resume_flag";

	// 音オンオフボタンの状態
	String soundButtonFlagFile = "main_gamen_sound_button_flag";

	// ボール速度
	String ballSpeedFile = "main_gamen_ball_speed";

	// プレイヤー残数
	String lifeNumFile = "main_gamen_life_num";

	// ラケットの幅
	String racketWidthFile = "racket_width";

	// OpenGL関連
	GLSurfaceView glView;

	/** Activity が作成される時に最初に呼び出し */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, so the window setup stays ahead
		// of the layout inflation further down this method.
		super.onCreate(savedInstanceState);

		// フルスクリーン モード
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// タイトルバーなし
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 音量コントロール
		// 本体の音量ボタンで音楽ストリームの音量を調節できるようにする。
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Activityの起動時刻
		GameState.startTime = System.currentTimeMillis();

		// スクリーンサイズ
		Display disp = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		Point size = new Point();
		try {
			// APIレベル13以上の時のみ使用出来るAPIを使用する
			disp.getSize(size);
		} catch (NoSuchMethodError e) {
			// APIレベル12以下の時は、従来のやり方で、
			// スクリーンサイズを取得する。
			size.x = disp.getWidth();
			size.y = disp.getHeight();
		}
		// These are raw display pixels. The touch mapping in onTouchEvent uses surfaceWidth and
		// surfaceHeight instead.
		GameState.screenWidth = size.x;
		GameState.screenHeight = size.y;

		// The world is always 0.4 units wide and its height follows the screen shape. For example,
		// 1920x1080 gives an aspect of about 1.778 and a viewHeight of about 0.711.
		double aspect = (double) GameState.screenHeight
				/ GameState.screenWidth;
		GameState.viewWidth = 0.4;
		GameState.viewHeight = GameState.viewWidth * aspect;

		// Bands are tested in rising order, so each branch covers the range from the previous
		// bound up to its own. For example, 1280x800 gives 1.6 and uses the standard band, and
		// 1920x1080 gives about 1.778 and uses the last one. All of these values must be set
		// before MenuScreen and StageSelectScreen are built below, because their constructors read
		// them.
		if (aspect < 1.35) {// 縦に短い
			GameState.worldScale = 0.030;
			// In every band, fieldLowestY is exactly 1.0 below fieldLowerY.
			GameState.fieldLowerY = -4.15;
			GameState.fieldLowestY = -5.15;
			GameState.fieldUpperY = 8.10;
			GameState.menuLogoY = 0.18;
			GameState.menuButtonY = -0.08;
			GameState.menuBrickTopY = 6.16;
			GameState.stageSelectButtonY = -0.08;
			GameState.stageSelectTitleY = 0.15;
			GameState.gameButtonY = -0.05;
			// In every band, gameUpperButtonY equals gameButtonY + 0.06. The long decimal is the
			// floating-point result of that sum, for example -0.05 + 0.06.
			GameState.gameUpperButtonY = 0.009999999999999995;
			GameState.gameLowerButtonY = -0.08;
			GameState.gameTitleY = 0.13;
			GameState.gameTextOffsetY = 0.025;
			GameState.gameTextScale = 0.8;
			GameState.gameIconY = 0.17;
			GameState.gameIconScale = 0.6;
		} else if (aspect < 1.55) {// 縦に少し短い
			// Shorter screens use worldScale 0.030. The two taller bands use 0.033.
			GameState.worldScale = 0.030;
			GameState.fieldLowerY = -3.50;
			GameState.fieldLowestY = -4.50;
			GameState.fieldUpperY = 8.75;
			GameState.menuLogoY = 0.19;
			GameState.menuButtonY = -0.08;
			GameState.menuBrickTopY = 6.32;
			GameState.stageSelectButtonY = -0.08;
			GameState.stageSelectTitleY = 0.15;
			GameState.gameButtonY = -0.01;
			GameState.gameUpperButtonY = 0.049999999999999996;
			GameState.gameLowerButtonY = -0.08;
			GameState.gameTitleY = 0.15;
			GameState.gameTextOffsetY = 0.02;
			GameState.gameTextScale = 0.9;
			GameState.gameIconY = 0.17;
			GameState.gameIconScale = 0.6;
		} else if (aspect < 1.7) {// 標準
			GameState.worldScale = 0.033;
			GameState.fieldLowerY = -4.00;
			GameState.fieldLowestY = -5.00;
			GameState.fieldUpperY = 8.25;
			GameState.menuLogoY = 0.21;
			GameState.menuButtonY = -0.10;
			GameState.menuBrickTopY = 6.045;
			GameState.stageSelectButtonY = -0.10;
			GameState.stageSelectTitleY = 0.15;
			GameState.gameButtonY = -0.05;
			GameState.gameUpperButtonY = 0.009999999999999995;
			GameState.gameLowerButtonY = -0.10;
			GameState.gameTitleY = 0.15;
			GameState.gameTextOffsetY = 0.007;
			GameState.gameTextScale = 0.9;
			GameState.gameIconY = 0.17;
			GameState.gameIconScale = 0.6;
		} else { // 横に短い
			GameState.worldScale = 0.033;
			GameState.fieldLowerY = -3.25;
			GameState.fieldLowestY = -4.25;
			GameState.fieldUpperY = 9.0;
			GameState.menuLogoY = 0.22;
			GameState.menuButtonY = -0.10;
			GameState.menuBrickTopY = 6.19;
			GameState.stageSelectButtonY = -0.10;
			GameState.stageSelectTitleY = 0.17;
			GameState.gameButtonY = -0.05;
			GameState.gameUpperButtonY = 0.009999999999999995;
			GameState.gameLowerButtonY = -0.10;
			GameState.gameTitleY = 0.16;
			GameState.gameTextOffsetY = 0.01;
			GameState.gameTextScale = 0.9;
			GameState.gameIconY = 0.17;
			GameState.gameIconScale = 0.6;
		}

		// GameRendererオブジェクト作成と参照の取得
		GameState.gameRenderer = new GameRenderer(this);
		// MenuScreenオブジェクト作成と参照の取得
		GameState.menuScreen = new MenuScreen(this);
		// StageSelectScreenオブジェクト作成と参照の取得
		GameState.stageSelectScreen = new StageSelectScreen(this);

		// ゲーム画面のインデックス
		GameState.screenIndex = 0;

		// SoundPlayerオブジェクト作成と参照の取得
		GameState.sound = new SoundPlayer(this);

		// Wallオブジェクト作成と参照の取得
		GameState.leftWall = new Wall();
		GameState.rightWall = new Wall();

		// Brickオブジェクト作成と参照の取得
		GameState.brickTemplateA = new Brick();
		GameState.brickTemplateB = new Brick();

		// 遷移先URL
		GameState.adUrl = "http://games.example/from_android_apps/main.html";

		// Brick2オブジェクト配列作成と参照の取得
		for (int column = 0; column < 9; column++)
			for (int row = 0; row < 25; row++)
				GameState.bricks[row][column] = new Brick2();

		// placeBrick runs for every cell first, and active is then forced to 0. So the grid always
		// starts with every brick inactive. The first index (0..24) is row and the second (0..8)
		// is column.
		for (int column = 0; column < 9; column++)
			for (int row = 0; row < 25; row++) {
				// placeBrick is called with the column first and the row second, which is the
				// reverse of the [row][column] array indexing.
				Brick2.placeBrick(column, row, 1);
				GameState.bricks[row][column].active = 0;
			}

		// Bulletオブジェクト配列作成と参照の取得
		for (int i = 0; i < 20; i++)
			GameState.bullets[i] = new Bullet();

		// PowerUpオブジェクト配列作成と参照の取得
		for (int i = 0; i < 10; i++)
			GameState.powerUps[i] = new PowerUp();
		PowerUp.normalizeWeights();

		// Racketオブジェクト作成と参照の取得
		GameState.racket = new Racket();

		// Ballsオブジェクト配列作成と参照の取得
		for (int i = 0; i < 30; i++)
			GameState.balls[i] = new Ball();

		// 弾ボールオブジェクト配列作成と参照の取得
		for (int i = 0; i < 10; i++) {
			// Life icons sit in a row along the top-left of the world. For example, i=0 gives x
			// = -0.2 + 0.015 = -0.185 and i=9 gives x = -0.05.
			GameState.lifeIcons[i] = new Ball();
			// 弾ボール全体
			GameState.lifeIcons[i].width = 0.01;
			GameState.lifeIcons[i].height = 0.01;
			GameState.lifeIcons[i].size = GameState.lifeIcons[i].width
					/ 1.0;

			// 表示するエリアの左
			GameState.lifeIcons[i].x = -GameState.viewWidth / 2.0
					+ 1.5
					* (i + 1)
					* GameState.lifeIcons[i].width;

			// This puts each life icon one icon-height below the top edge, at viewHeight/2 -
			// 0.01.
			GameState.lifeIcons[i].y = GameState.viewHeight / 2.0
					- GameState.lifeIcons[i].height;
			GameState.lifeIcons[i].z = -0.2;
		}// for

		// Playfieldオブジェクトの作成
		GameState.backdrop = new Playfield();

		// 広告
		GameState.controller = new AdController();
		Context context = getApplicationContext();
		// The ads SDK is initialized with the application context before any banner or
		// interstitial is requested near the end of this method.
		MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");

		// main.xmlの「adView」の参照を取得
		setContentView(R.layout.main);
		// findViewById only finds views after setContentView has inflated main.xml, so the ad and
		// GL view lookups must stay below it.
		GameState.bannerAd = (AdView) findViewById(R.id.adView);
		GameState.bannerAd.setAdListener(new BannerAdListener(this));

		// main.xmlの「ad2View」の参照を取得
		GameState.secondBannerAd = (AdView) findViewById(R.id.ad2View);
		GameState.secondBannerAd.setAdListener(new SecondBannerAdListener(this));

		// インタースティシャル広告の作成とリスナー
		GameState.interstitialAd = new InterstitialAd(this);
		// The interstitial gets its unit id and listener here. Loading is started later, through
		// AdController.loadInterstitial.
		GameState.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		GameState.interstitialAd.setAdListener(new InterstitialAdListener(this));

		// //////////////////////////////////////////////////////////////////////////
		// OpenGL関連
		// //////////////////////////////////////////////////////////////////////////
		// レンダラーの作成
		GameRenderer2 r = new GameRenderer2(this);
		// レイアウトのglSurfaceを取得
		glView = (GLSurfaceView) findViewById(R.id.glSurface);
		// GLRendererを追加
		glView.setRenderer(r);

		// ***********************************************************************
		// Load prefs
		// ***********************************************************************
		// Handler
		GameState.handler = new Handler();

		// 初起動フラグ
		boolean isFirstBoot = true;
		// The opened stream is only closed, never read. Any successful open means this is not the
		// first launch.
		try (FileInputStream flag = openFileInput(firstBootFlagFile)) {
			isFirstBoot = false;
		} catch (IOException e) {
		}

		// ***********************************************************************
		// 初起動時
		// ***********************************************************************
		if (isFirstBoot) {

			// These first-launch defaults match the fallbacks used below when a file is missing or
			// unreadable. resumeFlag is not touched on this path, so it keeps its field default of
			// 0.
			GameState.gameRenderer.stageNum = 0;// ：ステージ番目
			GameState.gameRenderer.maxStageNum = 0;// ：到達可能ステージ番目
			GameState.gameRenderer.soundOn = 1;// ：音
			GameState.gameRenderer.ballSpeed = 8.0;// ：スピード
			GameState.gameRenderer.lives = 3;// ：プレイヤー
			// ・ラケットの幅
			GameState.racket.width = 2.0;
		} else {

			// ステージ番目
			try (FileInputStream input = openFileInput(stageNumFile)) {
				// The buffer is sized by available(), and one read fills it. The text is split on
				// commas, and only the first piece is parsed. For example, a file holding "12,"
				// gives a[0] = "12", so stageNum becomes 12. Text that does not parse falls back
				// to 0.
				byte[] readBytes = new byte[input.available()];
				input.read(readBytes);
				String s = new String(readBytes);
				String[] a = s.split(",");

				try {
					GameState.gameRenderer.stageNum = Integer.parseInt(a[0]);// ：ステージ番目
				} catch (NumberFormatException e) {
					GameState.gameRenderer.stageNum = 0;
				}
			} catch (FileNotFoundException e) {
				// A missing file gets the same default as text that does not parse. Any other
				// IOException is swallowed and leaves the field as it was before.
				GameState.gameRenderer.stageNum = 0;
			} catch (IOException e1) {
			}

			// 到達可能ステージ
			try (FileInputStream input = openFileInput(couldPlayStageNumMaxFile)) {
				byte[] readBytes = new byte[input.available()];
				input.read(readBytes);
				String s = new String(readBytes);
				String[] a = s.split(",");

				try {
					GameState.gameRenderer.maxStageNum = Integer.parseInt(a[0]);// ：到達可能ステージ番目
				} catch (NumberFormatException e) {
					GameState.gameRenderer.maxStageNum = 0;
				}
			} catch (FileNotFoundException e) {
				GameState.gameRenderer.maxStageNum = 0;
			} catch (IOException e1) {
			}

			// スタート画面での続けるからの再開フラグ
			try (FileInputStream input = openFileInput(startGamenResumeFlagFile)) {
				byte[] readBytes = new byte[input.available()];
				input.read(readBytes);
				String s = new String(readBytes);
				String[] a = s.split(",");

				try {
					// resumeFlag is loaded from startGamenResumeFlagFile. When it is 1, the
					// menu's continueButton starts the saved stage.
					GameState.menuScreen.resumeFlag = Integer.parseInt(a[0]);
				} catch (NumberFormatException e) {
					GameState.menuScreen.resumeFlag = 0;
				}
			} catch (FileNotFoundException e) {
				GameState.menuScreen.resumeFlag = 0;
			} catch (IOException e1) {
			}

			// サウンド
			try (FileInputStream input = openFileInput(soundButtonFlagFile)) {
				byte[] readBytes = new byte[input.available()];
				input.read(readBytes);
				String s = new String(readBytes);
				String[] a = s.split(",");

				try {
					GameState.gameRenderer.soundOn = Integer.parseInt(a[0]);// ：音
				} catch (NumberFormatException e) {
					// A missing or unreadable sound setting defaults to 1, so sound starts on.
					GameState.gameRenderer.soundOn = 1;
				}
			} catch (FileNotFoundException e) {
				GameState.gameRenderer.soundOn = 1;
			} catch (IOException e1) {
			}

			// ボール速度
			try (FileInputStream input = openFileInput(ballSpeedFile)) {
				byte[] readBytes = new byte[input.available()];
				input.read(readBytes);
				String s = new String(readBytes);
				String[] a = s.split(",");

				try {
					GameState.gameRenderer.ballSpeed = Double.parseDouble(a[0]);// ：スピード
				} catch (NumberFormatException e) {
					// The speed fallback is 8.0, which is the lower end of the range checked
					// further down.
					GameState.gameRenderer.ballSpeed = 8.0;
				}
			} catch (FileNotFoundException e) {
				GameState.gameRenderer.ballSpeed = 8.0;
			} catch (IOException e1) {
			}

			// プレイヤー残数
			try (FileInputStream input = openFileInput(lifeNumFile)) {
				byte[] readBytes = new byte[input.available()];
				input.read(readBytes);
				String s = new String(readBytes);
				String[] a = s.split(",");

				try {
					GameState.gameRenderer.lives = Integer.parseInt(a[0]);// ：プレイヤー
				} catch (NumberFormatException e) {
					GameState.gameRenderer.lives = 3;
				}
			} catch (FileNotFoundException e) {
				GameState.gameRenderer.lives = 3;
			} catch (IOException e1) {
			}

			// ・ラケットの幅
			try (FileInputStream input = openFileInput(racketWidthFile)) {
				byte[] readBytes = new byte[input.available()];
				input.read(readBytes);
				String s = new String(readBytes);
				String[] a = s.split(",");

				try {
					GameState.racket.width = Double.parseDouble(a[0]);
				} catch (NumberFormatException e) {
					GameState.racket.width = 2.0;
				}
			} catch (FileNotFoundException e) {
				GameState.racket.width = 2.0;
			} catch (IOException e1) {
			}
		}// if-else

		// 死ぬほど大事(2)
		if (GameState.gameRenderer.maxStageNum > 119) {
			// 最大到達ステージ
			GameState.gameRenderer.maxStageNum = 119;
		} else if (GameState.gameRenderer.maxStageNum < 0) {
			// 何らかの異常を見つけた
			GameState.gameRenderer.stageNum = 0;
		}

		// 死ぬほど大事(1)
		if (GameState.gameRenderer.stageNum > 119) {
			// 最大到達ステージ
			GameState.gameRenderer.stageNum = 119;
		} else if (GameState.gameRenderer.stageNum < 0) {
			// 何らかの異常を見つけた
			GameState.gameRenderer.stageNum = 0;
		}

		// 死ぬほど大事(3)
		if (GameState.gameRenderer.stageNum > GameState.gameRenderer.maxStageNum) {
			// 最大到達ステージ
			GameState.gameRenderer.maxStageNum = GameState.gameRenderer.stageNum;
		}

		// 死ぬほど大事(5)
		if (GameState.menuScreen.resumeFlag != 0 && GameState.menuScreen.resumeFlag != 1) {
			// resumeFlag may only be 0 or 1. Any other stored value becomes 0.
			GameState.menuScreen.resumeFlag = 0;
		}

		// サウンド
		if (GameState.gameRenderer.soundOn != 0 && GameState.gameRenderer.soundOn != 1) {
			// The stage checks above leave 0 <= stageNum <= maxStageNum <= 119. A negative
			// maxStageNum is first handled by resetting stageNum to 0, and then it is raised to
			// stageNum. Any soundOn other than 0 or 1 becomes 0 (off) here, while a missing file
			// gives 1.
			GameState.gameRenderer.soundOn = 0;
		}

		// スピード
		if (GameState.gameRenderer.ballSpeed < 7.999
				|| GameState.gameRenderer.ballSpeed > 15.001) {
			// The 0.001 margins let stored doubles such as 8.0 and 15.0 pass the check. For
			// example, 16.0 or 5.5 resets to 8.0.
			GameState.gameRenderer.ballSpeed = 8.0;
		}
		// プレイヤー
		if (GameState.gameRenderer.lives < 0 || GameState.gameRenderer.lives > 50) {
			// Any lives count outside 0..50 resets to 3. Zero lives is kept.
			GameState.gameRenderer.lives = 3;
		}

		// ・ラケットの幅
		if (GameState.racket.width < 1.999 || GameState.racket.width > 3.001) {
			// A width outside roughly 2..3 resets to 2.0. Racket.unitWidth was computed from the
			// constructor's 2.0 and is not changed by assigning width.
			GameState.racket.width = 2.0;
		}

		// 広告
		GameState.controller.hideBanner();
		GameState.controller.hideSecondBanner();
		AdController.loadBanner();
		// 広告
		GameState.gameRenderer.secondAdLoaded = 0;
		AdRequest adRequest = new AdRequest.Builder().build();
		// The second banner is requested directly with a fresh AdRequest, right after
		// secondAdLoaded is cleared to 0.
		GameState.secondBannerAd.loadAd(adRequest);
		AdController.loadInterstitial();

		// ***********************************************************************
		// game screen switcher
		// ***********************************************************************
		GameState.transitionCount = 0;

		// モードスイッチ
		GameState.controller.selectMode(GameMode.MENU);

		// every object is made: game logic may run
		GameState.ready = 1;
	}

	// //////////////////////////////////////////////////////////////////////////////
	// 画面がタッチされた時に呼び出し
	// //////////////////////////////////////////////////////////////////////////////

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		final int pointerCount = 0;

		// pointerCount is 0, so the loop runs once, for the pointer whose action this is: the finger
		// that went down, or pointer index 0 for a move.
		for (int p = 0; p <= pointerCount; p++) {
			double screenX = e.getX(e.getActionIndex());
			double screenY = e.getY(e.getActionIndex());

			// leftX is half the world width, 0.2. For example, on a 1080-pixel-wide surface,
			// screenX 1080 maps to (1080 - 540) * 0.2 / 540 = 0.2, the right edge, and screenX 0
			// maps to -0.2.
			double leftX = GameState.viewWidth * 0.5;

			// worldX = (screenX - surfaceCenterX) * leftX / surfaceCenterX
			double worldX = (screenX - GameState.surfaceWidth * 0.5) * leftX
					/ (GameState.surfaceWidth * 0.5);

			// Screen y grows downward and world y grows upward, hence the negation. The top pixel
			// row maps to +viewHeight/2.
			double screenCenterY = GameState.viewHeight * 0.5;

			// worldY = -((screenY - surfaceCenterY) * screenCenterY / surfaceCenterY)
			double worldY = -((screenY - GameState.surfaceHeight * 0.5)
					* screenCenterY / (GameState.surfaceHeight * 0.5));

			// ACTION_MASK strips the pointer-index bits, so a second finger's POINTER_DOWN reaches
			// the same case as a first-finger DOWN.
			switch (e.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:

				// 最終タップ記録
				GameState.gameRenderer.lastTouchX = worldX;
				GameState.gameRenderer.lastTouchY = worldY;

				// Only one handler runs per tap, chosen by mainMode. Any mode other than MENU,
				// STAGE_SELECT or NORMAL ignores the tap.
				if (GameState.controller.mainMode == GameMode.MENU) {
					GameState.menuScreen.onTouch(worldX, worldY);
				} else if (GameState.controller.mainMode == GameMode.STAGE_SELECT) {
					// ステージ選択画面
					StageSelectScreen screen = GameState.stageSelectScreen;
					// Plus one wraps to stage 0 once it would pass maxStageNum or 119. For
					// example, with maxStageNum 5, stage 3 becomes 4 and stage 5 wraps to 0. Every
					// branch reloads the level for the new selection.
					if (screen.plusOneButton.containsPoint(worldX, worldY) == 1) {
						// プラス1ボタン
						if (screen.selectedStage + 1 > 119) {
							screen.selectedStage = 0;
							GameRenderer.loadLevel(screen.selectedStage);
						} else if (screen.selectedStage + 1 <= 119
								&& screen.selectedStage + 1 > GameState.gameRenderer.maxStageNum) {
							screen.selectedStage = 0;
							GameRenderer.loadLevel(screen.selectedStage);
						} else if (screen.selectedStage + 1 <= GameState.gameRenderer.maxStageNum) {
							screen.selectedStage++;
							GameRenderer.loadLevel(screen.selectedStage);
						}
					} else if (screen.minusOneButton.containsPoint(worldX, worldY) == 1) {
						// マイナス1ボタン
						if (screen.selectedStage <= 0) {
							// Stepping below stage 0 wraps around to the highest reachable stage.
							screen.selectedStage = GameState.gameRenderer.maxStageNum;
							GameRenderer.loadLevel(screen.selectedStage);
						} else {
							screen.selectedStage--;
							GameRenderer.loadLevel(screen.selectedStage);
						}
					} else if (screen.plusTenButton.containsPoint(worldX, worldY) == 1) {
						// プラス10ボタン
						if (screen.selectedStage + 10 > GameState.gameRenderer.maxStageNum) {
							// Plus ten clamps instead of wrapping. For example, with maxStageNum
							// 25, stage 20 goes to 25 and stage 10 goes to 20.
							screen.selectedStage = GameState.gameRenderer.maxStageNum;
							GameRenderer.loadLevel(screen.selectedStage);
						} else {
							screen.selectedStage += 10;
							GameRenderer.loadLevel(screen.selectedStage);
						}
					} else if (screen.minusTenButton.containsPoint(worldX, worldY) == 1) {
						// マイナス10ボタン
						if (screen.selectedStage - 10 < 0) {
							// Minus ten clamps at 0. For example, stage 7 goes to 0 and stage 17
							// goes to 7.
							screen.selectedStage = 0;
							GameRenderer.loadLevel(screen.selectedStage);
						} else {
							screen.selectedStage -= 10;
							GameRenderer.loadLevel(screen.selectedStage);
						}
					} else if (screen.backButton.containsPoint(worldX, worldY) == 1) {
						// メニュー画面へ戻る
						GameState.controller.selectMode(GameMode.MENU);
					} else if (screen.startButton.containsPoint(worldX, worldY) == 1) {
						// 選択したステージでゲーム開始
						GameState.menuScreen.resumeFlag = 1;
						// Setting resumeFlag to 1 enables the menu's continue button. The value is
						// persisted by saveState.
						GameState.gameRenderer.stageNum = screen.selectedStage;
						// The chosen stage becomes the current stage and is loaded before the
						// switch to STAGE_START. maxStageNum is left unchanged.
						GameRenderer.loadLevel(GameState.gameRenderer.stageNum);
						GameState.controller.selectMode(GameMode.STAGE_START);
					}
				} else if (GameState.controller.mainMode == GameMode.NORMAL) {
					// In NORMAL mode, the game renderer decides what the tap means.
					GameState.gameRenderer.onTouch(worldX, worldY);
				}

				break;
			case MotionEvent.ACTION_MOVE:
				if (GameState.controller.mainMode == GameMode.NORMAL) {
					// The racket and any sticky balls follow the finger only while the layout is
					// PLAYING. Each active ball with sticky 1 keeps its own offsetX from the
					// racket.
					if (GameState.controller.layout == GameMode.PLAYING) {
						// The racket position is in field units, so world x is divided by
						// worldScale. For example, 0.2 / 0.033 is about 6.06.
						GameState.racket.x = worldX / GameState.worldScale;

						// ****************************************
						// ・スティッキー BEGIN
						// ****************************************
						for (int i = 0; i < 30; i++)
							if (GameState.balls[i].active == 1)
								if (GameState.balls[i].sticky == 1)
									GameState.balls[i].x = GameState.racket.x
											+ GameState.balls[i].offsetX;
						// ****************************************
						// ・スティッキー END
						// ****************************************
					}
				}
				break;
			default:
				break;
			}// switch(e.getAction())
		}// for

		// Returning true consumes every touch, so the activity keeps receiving the later moves of
		// the same gesture.
		return true;
	}// onTouchEvent(MotionEvent e)

	// //////////////////////////////////////////////////////////////////////////////
	// キーイベント発生時に呼び出し
	// //////////////////////////////////////////////////////////////////////////////
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		final int eventAction = event.getAction();
		// キーが押された
		if (eventAction == KeyEvent.ACTION_DOWN) {
			// キーコードを取得
			event.getKeyCode();
		}// eventAction == KeyEvent.ACTION_DOWN
		// Every key event goes on to the default dispatch, so the back key and the volume keys
		// keep their normal behaviour. The volume keys control the music stream set in onCreate.
		return super.dispatchKeyEvent(event);
	}// dispatchKeyEvent(KeyEvent event)

	// //////////////////////////////////////////////////////////////////////////////
	// Activity が破棄される時に呼び出し
	// //////////////////////////////////////////////////////////////////////////////
	@Override
	public void onDestroy() {
		// 広告後始末
		GameState.bannerAd.destroy();
		GameState.secondBannerAd.destroy();

		super.onDestroy();
	}

	// //////////////////////////////////////////////////////////////////////////////
	// Activity が一時停止する時に呼び出し
	// //////////////////////////////////////////////////////////////////////////////
	@Override
	public void onPause() {
		super.onPause();
		// The GL surface is paused here and resumed in onResume, in step with the activity, as
		// GLSurfaceView expects.
		glView.onPause();

		// プレイ中ならポーズ状態へ切り替える
		if (GameState.controller.mainMode == GameMode.NORMAL
				&& GameState.controller.layout == GameMode.PLAYING) {
			GameState.controller.selectMode(GameMode.PAUSED);
		}
		// Settings are written on every pause, whatever screen is showing.
		saveState();
	}

	// //////////////////////////////////////////////////////////////////////////////
	// Activity が再開される時に呼び出し
	// //////////////////////////////////////////////////////////////////////////////
	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}

	// //////////////////////////////////////////////////////////////////////////////
	// 状態を保存
	// //////////////////////////////////////////////////////////////////////////////
	final void saveState() {
		// The content of the flag file is never read back. Creating the file is what makes the
		// next onCreate skip the first-launch defaults. Any exception is swallowed, and saving
		// continues with the next file.
		try (FileOutputStream output = openFileOutput(firstBootFlagFile,
					MODE_PRIVATE)) {
			byte[] bytes = "dummy".getBytes();
			output.write(bytes);
		} catch (FileNotFoundException e1) {
		} catch (IOException e1) {
		}

		// MODE_PRIVATE replaces any existing file, so each save overwrites the previous value
		// instead of appending to it.
		try (FileOutputStream output = openFileOutput(stageNumFile,
					MODE_PRIVATE)) {
			// ステージ番目
			// The trailing comma matches the split(",") used when the file is read in onCreate.
			String wStr = String.valueOf(GameState.gameRenderer.stageNum) + ",";
			byte[] bytes = wStr.getBytes();
			output.write(bytes);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

		try (FileOutputStream output = openFileOutput(couldPlayStageNumMaxFile,
					MODE_PRIVATE)) {
			// 到達可能ステージ
			String wStr = String.valueOf(GameState.gameRenderer.maxStageNum) + ",";
			byte[] bytes = wStr.getBytes();
			output.write(bytes);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

		try (FileOutputStream output = openFileOutput(startGamenResumeFlagFile,
					MODE_PRIVATE)) {
			// スタート画面での続けるからの再開フラグ
			String wStr = String.valueOf(GameState.menuScreen.resumeFlag) + ",";
			byte[] bytes = wStr.getBytes();
			output.write(bytes);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

		try (FileOutputStream output = openFileOutput(soundButtonFlagFile,
					MODE_PRIVATE)) {
			// 音オンオフボタンの状態
			String wStr = String.valueOf(GameState.gameRenderer.soundOn) + ",";
			byte[] bytes = wStr.getBytes();
			output.write(bytes);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

		try (FileOutputStream output = openFileOutput(ballSpeedFile,
					MODE_PRIVATE)) {
			// ボール速度
			String wStr = String.valueOf(GameState.gameRenderer.ballSpeed) + ",";
			byte[] bytes = wStr.getBytes();
			output.write(bytes);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

		// プレイヤー残数
		try (FileOutputStream output = openFileOutput(lifeNumFile, MODE_PRIVATE)) {
			String wStr = String.valueOf(GameState.gameRenderer.lives) + ",";
			byte[] bytes = wStr.getBytes();
			output.write(bytes);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

		// ・ラケットの幅
		try (FileOutputStream output = openFileOutput(racketWidthFile,
					MODE_PRIVATE)) {
			// The racket width is also a double, for example "2.0,", and onCreate reads it with
			// Double.parseDouble.
			String wStr = String.valueOf(GameState.racket.width) + ",";
			byte[] bytes = wStr.getBytes();
			output.write(bytes);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

	}// saveState()
}// MainActivity end
