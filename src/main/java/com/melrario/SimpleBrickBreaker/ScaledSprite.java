/*
 * Makes a GameObject from a position and extent, with size set to the larger of width and height.
 */
package com.melrario.SimpleBrickBreaker;

public final class ScaledSprite extends GameObject {

	ScaledSprite(double x1, double y1, double z1, double width1, double height1) {
		super();
		x = x1;
		y = y1;
		z = z1;
		width = width1;
		height = height1;
		// Example: width 0.3 and height 0.5 give size 0.5.
		if (width > height) {
			size = width / 1.0;
		} else {
			size = height / 1.0;
		}
	}
}
