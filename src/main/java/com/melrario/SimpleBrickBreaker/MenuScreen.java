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

		for (int row = 0; row < 9; row++)
			for (int col = 0; col < 25; col++)
				GameState.bricks2[col][row] = new Brick2();

		double startY = GameState.menuBrickTopY;
		for (int row = 0; row < 9; row++)
			for (int col = 0; col < 25; col++)
				GameState.bricks2[col][row].active = 0;

		// Row sets x and col sets y. For example, row 8 gives x = 5.0, and col 24 gives y =
		// menuBrickTopY - 12.165.
		for (int row = 0; row < 9; row++)
			for (int col = 0; col < 25; col++) {
				GameState.bricks2[col][row].x = -5.0f
						+ (double) row * 1.250f;
				GameState.bricks2[col][row].y = startY
						- (double) col * 0.500f - 0.165;
				GameState.bricks2[col][row].z = -0.5f;
				// Only cells with a nonzero layout value become active, and they take that value
				// as their type.
				if (GameState.brickLayout[col][row] != 0) {
					GameState.bricks2[col][row].active = 1;
					GameState.bricks2[col][row].kind = GameState.brickLayout[col][row];
				}
			}

		// The four buttons are stacked 0.05 apart around menuButtonY.
		double bottomY = GameState.menuButtonY;

		logoSprite = new ScaledSprite(0.0, GameState.menuLogoY, -0.9, 0.4, 0.13);
		backgroundSprite = new ScaledSprite(0.0, 0.19, -0.9, 0.4, 0.20);
		stageButton = new Hitbox(0.0, bottomY + 0.05, -0.9, 0.4, 0.04);
		continueButton = new Hitbox(0.0, bottomY, -0.9, 0.4, 0.04);
		titleButton = new Hitbox(0.0, bottomY - 0.05, -0.9, 0.4, 0.04);
		moreGamesButton = new Hitbox(0.0, bottomY - 0.10, -0.9, 0.4, 0.04);
	}

	// スタート画面のタッチイベント
	public final void onTouch(double x, double y) {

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
