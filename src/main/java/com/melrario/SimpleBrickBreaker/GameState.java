package com.melrario.SimpleBrickBreaker;

import android.os.Handler;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import javax.microedition.khronos.opengles.GL10;

/**
 * The game's shared objects and settings. MainActivity.onCreate makes every object and then sets
 * ready to 1; no game logic runs before that.
 */
public final class GameState {

	static int ready;
	static long startTime;
	static int screenIndex;
	static int transitionCount;
	static int layoutMode;
	static int longStage;
	static int adsDisabled;
	static GL10 gl;
	static double frameTime;
	static Handler handler;

	// objects
	static GameRenderer gameRenderer;
	static MenuScreen menuScreen;
	static StageSelectScreen stageSelectScreen;
	static AdController controller;
	static SoundPlayer sound;
	static AdView bannerAd;
	static AdView secondBannerAd;
	static InterstitialAd interstitialAd;
	static String adUrl;

	// display size in pixels, surface size in pixels, view size in world units
	static int screenWidth;
	static int screenHeight;
	static int surfaceWidth;
	static int surfaceHeight;
	static double viewWidth;
	static double viewHeight;

	// layout values per screen band, set in MainActivity.onCreate
	static double worldScale;
	static double fieldLowerY;
	static double fieldLowestY;
	static double fieldUpperY;
	static double menuLogoY;
	static double menuButtonY;
	static double menuBrickTopY;
	static double stageSelectButtonY;
	static double stageSelectTitleY;
	static double gameButtonY;
	static double gameUpperButtonY;
	static double gameLowerButtonY;
	static double gameTitleY;
	static double gameTextOffsetY;
	static double gameTextScale;
	static double gameIconY;
	static double gameIconScale;

	// play field
	static Wall leftWall;
	static Wall rightWall;
	static Brick brickTemplateA;
	static Brick brickTemplateB;
	static Playfield backdrop;
	static Racket racket;
	static Brick2[][] bricks = new Brick2[25][9];
	static Brick2[][] titleBricks = new Brick2[25][9];
	static int[][] levelGrid = new int[25][9];
	static int[][] brickLayout = LevelPackA.stage0;
	static Ball[] balls = new Ball[30];
	static Ball[] lifeIcons = new Ball[10];
	static PowerUp[] powerUps = new PowerUp[10];
	static Bullet[] bullets = new Bullet[20];
	static ScaledSprite[] scoreCells = new ScaledSprite[50];
	static double stageTimer;

	// power-up types 0..6: speed up, more balls, wider racket, magnet, guns, extra life, split
	static double[] dropWeights = { 3.0, 2.0, 2.0, 2.0, 2.0, 1.0, 2.0 };
	static double[] normalizedWeights = new double[7];

	// textures by slot; digit n is drawn with slot textureIndex[n]
	static int[] textures = new int[100];
	static int[] textureIndex = { 90, 91, 92, 93, 94, 95, 96, 97, 98, 99 };
}
