package com.melrario.SimpleBrickBreaker;

/**
 * Mode constants for AdController.selectMode. MENU, STAGE_SELECT and NORMAL are main modes
 * (AdController.mainMode); the rest are screens inside NORMAL (AdController.layout).
 */
public final class GameMode {
	static final int MENU = 0;
	static final int STAGE_SELECT = 1;
	static final int NORMAL = 2;
	static final int DEFAULT_LAYOUT = 3;
	static final int PLAYING = 4;
	static final int READY = 5;
	static final int READY_PAUSED = 6;
	static final int PAUSED = 7;
	static final int STAGE_START = 8;
	static final int STAGE_CLEAR = 9;
	static final int INTRO = 10;
	static final int AD_START = 11;
	static final int LEVEL_COMPLETE = 12;
	static final int GAME_OVER = 13;
	static final int AD_OUT = 14;
	static final int AD_END = 15;
	static final int LEVEL_CLEAR = 16;
	static final int OPTIONS = 17;
}
