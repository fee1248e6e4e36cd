package com.melrario.SimpleBrickBreaker;

/**
 * Mutable holder for one int, such as a bound of the brick window scanned for a ball, with no
 * bounds or overflow check.
 */
public final class Score {
	public int points;
}
