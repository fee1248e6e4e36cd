package com.melrario.SimpleBrickBreaker;

/**
 * Mutable holder for an angle in degrees. No range is enforced.
 */
public final class Angle {
	public double degrees;
}
