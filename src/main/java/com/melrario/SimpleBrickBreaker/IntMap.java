/*
 * Keeps one static Hashtable that every caller shares. put boxes both ints, and a repeated index
 * replaces the earlier value.
 */
package com.melrario.SimpleBrickBreaker;

import java.util.Hashtable;
import java.util.Map;

public final class IntMap {

	private static Map entries;

	static {
		entries = new Hashtable();
	}

	public static final void put(int index, int value) {
		entries.put(Integer.valueOf(index), Integer.valueOf(value));
	}
}
