/*
 * Fields shared by the game's objects: position, size, velocity, an active flag, kind and timer.
 */
package com.melrario.SimpleBrickBreaker;

public class GameObject
{
public double x;
public double y;
public double z;
public double width;
public double height;
public double size;
public int active;
public double dx;
public double dy;
public int kind;
public double timer;
}
