/*
 * Holds the racket shape, 2.0 by 0.5 at size 1.0, along with timers and counters for magnet and
 * guns. fireTimer starts at about 0.3, just above fireInterval.
 */
package com.melrario.SimpleBrickBreaker;

public final class Racket extends GameObject {

	double unitWidth;
	double unitHeight;

	double magnetTimer;
	double gunTimer;

	int magnet;
	int guns;
	int frameCount;

	double fireInterval = 0.2;

	double fireTimer = fireInterval + 0.1f;

	Racket() {
		super.width = 2.0f;
		super.height = 0.50f;
		super.size = 1.0f;

		unitWidth = super.width / super.size;
		unitHeight = super.height / super.size;
	}
}
