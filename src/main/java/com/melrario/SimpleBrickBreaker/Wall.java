/*
 * Sets a wall shape of 0.4 by 1.0 at size 1.0, which gives unitWidth about 0.4 and unitHeight 6.0.
 */
package com.melrario.SimpleBrickBreaker;

public final class Wall extends GameObject {

	public double unitWidth;
	public double unitHeight;

	Wall() {
		super.width = 0.40f;
		super.height = 1.00f;
		super.size = 1.00f;

		unitWidth = super.width / super.size;
		unitHeight = (6.0 * super.height) / super.size;
	}
}
