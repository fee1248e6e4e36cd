/*
 * Holds a bullet's size, with baseWidth and baseHeight keeping the starting dimensions.
 */
package com.melrario.SimpleBrickBreaker;

public final class Bullet extends GameObject
{
double baseWidth;
double baseHeight;

Bullet()
{
width=0.10d;
height=0.30d;
size=1.0d;//per texture size
baseWidth=width/1.0d;
baseHeight=height/1.0d;
}
}
