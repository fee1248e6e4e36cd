/*
 * Sets the backdrop to 11.25 by 12.5 at size 1.0, which gives unitWidth 11.25 and unitHeight 6.0 *
 * 12.5 = 75.0.
 */
package com.melrario.SimpleBrickBreaker;

public final class Playfield extends GameObject {

	double unitWidth;
	double unitHeight;

	Playfield() {
		super.width = 11.25;
		super.height = 12.50;
		super.size = 1.0;

		unitWidth = super.width / super.size;
		unitHeight = (6.0 * super.height) / super.size;
	}
}
