/*
 * Sets a 1.0 by 0.6 brick shape at size 1.0, which gives unitWidth 6.0 and unitHeight about 0.6.
 */
package com.melrario.SimpleBrickBreaker;

public final class Brick extends GameObject {

	public double unitWidth;
	public double unitHeight;

	Brick() {
		super.width = 1.0;
		super.height = 0.60f;
		super.size = 1.0;

		unitWidth = 6.0 * super.width / super.size;
		unitHeight = super.height / super.size;
	}
}
