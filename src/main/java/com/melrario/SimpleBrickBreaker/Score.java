package com.melrario.SimpleBrickBreaker;

/**
 * Mutable point total, with no bounds or overflow check.
 */
public final class Score {
	public int points;
}
