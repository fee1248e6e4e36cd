/*
 * Holds a brick's size and hit values; placeBrick turns on the brick at column x, row y of
 * GameState.bricks and sets its position and kind.
 */
package com.melrario.SimpleBrickBreaker;

public final class Brick2 extends GameObject
{
int hitPoints;
double offsetY;
double angle;
double innerWidth;
double scale;
double maxSpeed;
double offsetX;
double hitWidth; 
double innerHeight;
double hitHeight;

Brick2()
{
width=1.25d;
height=0.5d;
size=width/1.0d;//per texture size
hitWidth=0.8d;
hitHeight=0.8d;
scale=1.0d;
active=0;
offsetX=0.0d;
offsetY=0.0d;
maxSpeed=1.6d;
angle=0.5233333333333333d;//30 degrees
innerWidth=width-0.105d;
innerHeight=height-0.105d;
}

public static void placeBrick(int x,int y,int kind)
{
double gridTopY=GameState.fieldLowestY;
GameState.bricks[y][x].active=1;
// Columns step 1.25 from -5.0, so column 8 lands at 5.0.
GameState.bricks[y][x].x=-5.0d+x*1.25d;
// Row 0 sits 12.5 above fieldLowestY and each later row 0.5 lower, so row 24 is 0.5 above it.
GameState.bricks[y][x].y=gridTopY+(25-y)*0.5d;
GameState.bricks[y][x].z=-1.25d;
GameState.bricks[y][x].kind=kind;
}
}
