/*
 * Builds the start menu. It fills a grid of title bricks from brickLayout, makes the logo and
 * background sprites, and stacks four button hitboxes around menuButtonY. onTouch receives world
 * coordinates from MainActivity and either switches the game mode or opens a browser.
 */
package com.melrario.SimpleBrickBreaker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Start menu. Its constructor reads viewHeight, menuBrickTopY, menuButtonY and brickLayout, so
 * those must be set before it is created.
 */
public final class MenuScreen {

	double bottomY;
	double scrollOffset;

	ScaledSprite logoSprite;
	ScaledSprite backgroundSprite;
	Hitbox stageButton;
	Hitbox continueButton;
	Hitbox moreGamesButton;
	Hitbox titleButton;
	int resumeFlag;

	private Context context;

	MenuScreen(Context context) {
		this.context = context;
		bottomY = GameState.viewHeight / 1.0;
		scrollOffset = 0.0;

		for (int column = 0; column < 9; column++)
			for (int row = 0; row < 25; row++)
				GameState.titleBricks[row][column] = new Brick2();

		double startY = GameState.menuBrickTopY;
		// Every title brick is first set inactive. Only cells whose brickLayout value is nonzero
		// end up active, and they take that value as their kind.
		for (int column = 0; column < 9; column++)
			for (int row = 0; row < 25; row++)
				GameState.titleBricks[row][column].active = 0;

		// Column sets x and row sets y. For example, column 8 gives x = 5.0, and row 24 gives y =
		// menuBrickTopY - 12.165.
		for (int column = 0; column < 9; column++)
			for (int row = 0; row < 25; row++) {
				// For example, column 0 gives x = -5.0, and row 0 gives y = menuBrickTopY - 0.165.
				GameState.titleBricks[row][column].x = -5.0f
						+ (double) column * 1.250f;
				GameState.titleBricks[row][column].y = startY
						- (double) row * 0.500f - 0.165;
				GameState.titleBricks[row][column].z = -0.5f;
				if (GameState.brickLayout[row][column] != 0) {
					GameState.titleBricks[row][column].active = 1;
					GameState.titleBricks[row][column].kind = GameState.brickLayout[row][column];
				}
			}

		double buttonY = GameState.menuButtonY;

		logoSprite = new ScaledSprite(0.0, GameState.menuLogoY, -0.9, 0.4, 0.13);
		backgroundSprite = new ScaledSprite(0.0, 0.19, -0.9, 0.4, 0.20);
		// The y arguments step down by 0.05 each: stage at menuButtonY + 0.05, continue at
		// menuButtonY, title at -0.05 and more games at -0.10 from it.
		stageButton = new Hitbox(0.0, buttonY + 0.05, -0.9, 0.4, 0.04);
		continueButton = new Hitbox(0.0, buttonY, -0.9, 0.4, 0.04);
		titleButton = new Hitbox(0.0, buttonY - 0.05, -0.9, 0.4, 0.04);
		moreGamesButton = new Hitbox(0.0, buttonY - 0.10, -0.9, 0.4, 0.04);
	}

	// スタート画面のタッチイベント
	public final void onTouch(double x, double y) {

		// Only the first matching button acts. continueButton responds only while resumeFlag is 1,
		// and titleButton is not tested here.
		if (stageButton.containsPoint(x, y) == 1) {
			// ステージ選択画面へ遷移
			GameState.stageSelectScreen.selectedStage = GameState.gameRenderer.stageNum;
			GameRenderer.loadLevel(GameState.stageSelectScreen.selectedStage);
			GameState.controller.selectMode(GameMode.STAGE_SELECT);
		} else if (resumeFlag == 1 && continueButton.containsPoint(x, y) == 1) {
			// 続きからゲーム画面へ遷移
			GameRenderer.loadLevel(GameState.gameRenderer.stageNum);
			GameState.controller.selectMode(GameMode.STAGE_START);
		} else if (moreGamesButton.containsPoint(x, y) == 1) {
			// ブラウザ起動
			Uri uri = Uri.parse(GameState.adUrl);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(i);
		}
	}
}
