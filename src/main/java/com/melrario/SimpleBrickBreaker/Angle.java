package com.melrario.SimpleBrickBreaker;

/**
 * Mutable holder for one double that a method may change, such as the ball's next x or y. No range
 * is enforced.
 */
public final class Angle {
	public double degrees;
}
