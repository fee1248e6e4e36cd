/*
 * An empty class with no fields or methods.
 */
package com.melrario.SimpleBrickBreaker;

public final class Reserved
{
}
