package com.melrario.SimpleBrickBreaker;

/**
 * A pooled ball. launchBall and spawnBall reuse the slots in GameState.balls by switching active
 * between 0 and 1.
 */
public final class Ball extends GameObject
{
double radius=.20d;
double offsetX;
int bounces;
double speedScale;
int sticky;

Ball()
{
// size is the diameter, so it is 0.40 for the default radius of 0.20.
size=(radius*2.0d)/1.0d;//per texture size
speedScale=1.0d;
}

public static void launchBall()
{
// Only the first free slot of 30 is used. When all 30 balls are active, nothing is launched.
for(int i=0;i<30;i++)
{
if(GameState.balls[i].active==0)
{
GameState.balls[i].active=1;
GameState.balls[i].sticky=0;
double angle;
//see if the ball is going to spawn overlapping the left or the right boundary and if it does then spawn it slightly to the left or right respectively
if(GameState.racket.x+GameState.balls[i].radius+0.001d>GameState.gameRenderer.boardWidth)
{GameState.balls[i].x=GameState.gameRenderer.boardWidth-GameState.balls[i].radius-0.01d;}
else if(GameState.racket.x-GameState.balls[i].radius-0.001d<(-GameState.gameRenderer.boardWidth))
{GameState.balls[i].x=(-GameState.gameRenderer.boardWidth)+GameState.balls[i].radius+0.01d;}
else {GameState.balls[i].x=GameState.racket.x;}

// Starts 1.01 radii above the paddle's top edge so the ball does not begin overlapping the paddle;
// with radius 0.20 that is 0.202 above.
GameState.balls[i].y=GameState.racket.y+GameState.racket.height/2.0d+1.01d*GameState.balls[i].radius;
// (int)(random*30)-15 gives a whole number from -15 to 14. Scaled to radians, negative values tilt
// the launch left.
angle=((int)(Math.random()*30f)-15)*0.017444444444444446d; //randomly go to the left or slightly to the right of 90 degrees up (straight up)
// Taking sin and cos of one angle makes the launch speed equal ballSpeed whatever the angle.
GameState.balls[i].dx=GameState.gameRenderer.ballSpeed*Math.sin(angle);
GameState.balls[i].dy=GameState.gameRenderer.ballSpeed*Math.cos(angle);//launch the ball up at an angle
GameState.balls[i].timer=0.0d;
break;
}
}
}

//spawn a ball at the specified coords with the specified velocities
public static void spawnBall(double x,double y,double dx,double dy)
{
// Takes the first free slot of 30, or does nothing when none is free. sticky, offsetX and bounces
// keep whatever the slot last held.
for(int i=0;i<30;i++)
{
if(GameState.balls[i].active==0)
{
GameState.balls[i].active=1;
GameState.balls[i].x=x;
GameState.balls[i].y=y;
GameState.balls[i].dx=dx;
GameState.balls[i].dy=dy;
GameState.balls[i].timer=0.0d;
break;
}
}
}

/*	when breaking a brick destroyBrick is called
	play the brick sound, then destroy the brick unless it is unbreakable and check if it should drop a power up based on the weights of each power up type
*/
public static void destroyBrick(int x,int y)
{
// The sound plays for every hit, even on an unbreakable brick. Any nonzero hitPoints removes the
// brick at once, and the value is not decremented.
if(GameState.gameRenderer.soundOn==1)
{GameState.sound.playSound(0);} //brick breaking sound
//check that the brick isn't unbreakable
if(GameState.bricks[y][x].hitPoints!=0)
{
//destroy the brick
GameState.bricks[y][x].active=0;
//try to see power up drops
PowerUp.maybeDropPowerUp(x,y);
}
}

//pull the ball back inside if it's overlapping a main boundary (only call this when bouncing of an edge cus u don't want to check anything else (bricks, paddles))
private void pullBackInside(Angle angle,Angle angle2)
{
// Halves the step between the current position (x, y) and the candidate in angle/angle2 until the
// candidate clears the side walls and menuY. After 9 halvings the step is 1/512 of its size, and
// the last pass snaps back to (x, y). The bottom edge is not tested.
int c;
for(c=0;c<10;c++)
{
if(angle.degrees>(-GameState.gameRenderer.boardWidth)+radius&&angle.degrees<GameState.gameRenderer.boardWidth-radius&&angle2.degrees<GameState.gameRenderer.menuY-radius)
{break;}
else if(c<9)
{angle.degrees=(angle.degrees+x)/2.0d;angle2.degrees=(angle2.degrees+y)/2.0d;}
else
{angle.degrees=x;angle2.degrees=y;}
}
}

//bounce off of the side walls and the menu
public final int bounceOffWalls(Angle angle,Angle angle2)
{
// Returns 1 whenever the candidate touches a wall, even if the velocity is not reversed.
int flag=0;
//test if the ball touches any of the walls and if it does then bounce it off of it
if(angle.degrees<(-GameState.gameRenderer.boardWidth)+radius||angle.degrees>GameState.gameRenderer.boardWidth-radius||angle2.degrees>GameState.gameRenderer.menuY-radius)
{
// Velocity flips only while moving toward that wall, so a ball still overlapping after a bounce is
// not flipped back. Left and right exclude each other; the top test is separate, so a corner flips
// both.
if(angle.degrees<(-GameState.gameRenderer.boardWidth)+radius&&dx<0.0d){pullBackInside(angle,angle2);dx=-dx;}
else if(angle.degrees>GameState.gameRenderer.boardWidth-radius&&dx>0.0d){pullBackInside(angle,angle2);dx=-dx;}
if(angle2.degrees>GameState.gameRenderer.menuY-radius&&dy>0.0d){pullBackInside(angle,angle2);dy=-dy;}
if(GameState.gameRenderer.soundOn==1)
{GameState.sound.playSound(0);}
// Clamping runs before the nudge, so the nudge can leave the angle slightly past the clamp.
this.clampAngle();
this.randomizeDirection();
flag=1;
}
return flag;
}

//make sure that the ball didn't just get inside of a brick and if it did then push it back out
public final void pushOutOfBrick(Angle angle,Angle angle2,int x,int y)
{
// Cells outside columns 0..8 and rows 0..24 leave the position untouched.
if(x>=0&&x<=8&&y>=0&&y<=24)
{
if(GameState.bricks[y][x].active!=0)
{
//check top, bottom, left, right
//if it encroaches on one of the ranges then push it back out
int c;
for(c=0;c<10;c++)
{
// The box is the brick's half size plus 1%: 0.625*1.01=0.63125 and 0.25*1.01=0.2525. It bisects
// toward (this.x, this.y) as pullBackInside does.
if((angle.degrees+radius<GameState.bricks[y][x].x-0.63125d)||(angle.degrees-radius>GameState.bricks[y][x].x+0.63125d)||
(angle2.degrees+radius<GameState.bricks[y][x].y-0.2525d)||(angle2.degrees-radius>GameState.bricks[y][x].y+0.2525d))
{break;}
else if(c<9)
{angle.degrees=(angle.degrees+this.x)/2.0d;angle2.degrees=(angle2.degrees+this.y)/2.0d;}
else
{angle.degrees=this.x;angle2.degrees=this.y;}
}
}
}
}

//bounce the ball off of the corner of a brick
/*
 * 1 top right
 * 2 bottom right
 * 3 top left
 * 4 bottom left
 */
public final void bounceOffBrickCorner(Angle angle,Angle angle2,int x,int y,int a)
{
// Offsets 0.625 and 0.25 are half the 1.25 by 0.5 brick. An a outside 1..4 leaves the corner at
// (0, 0).
double cornerx=0.0d;
double cornery=0.0d;
if(a==1)//top right
{cornerx=0.625d+GameState.bricks[y][x].x;cornery=GameState.bricks[y][x].y+0.25d;}
else if(a==2)//bottom right
{cornerx=0.625d+GameState.bricks[y][x].x;cornery=GameState.bricks[y][x].y-0.25d;}
else if(a==3)//top left
{cornerx=GameState.bricks[y][x].x-0.625d;cornery=GameState.bricks[y][x].y+0.25d;}
else if(a==4)//bottom left
{cornerx=GameState.bricks[y][x].x-0.625d;cornery=GameState.bricks[y][x].y-0.25d;}

//create the normal vector and the tangent vector
double normx;
double normy;
double normalPart;
double tangentPart;
//norm factor to make them unit vectors
double normFactor;
double normFactor2;
normx=cornerx-angle.degrees;
normy=cornery-angle2.degrees;
normFactor=Math.sqrt(Math.pow(normx,2)+Math.pow(normy,2));


//normalize the normal vector
normx=normx/normFactor;
normy=normy/normFactor;
//find the tangent vector
double tangX=-normy;
//project the velocity vector onto the normal and tangent
normalPart=dx*normx+dy*normy;
// The tangent is (-normy, normx), so normx is its y component here.
tangentPart=dx*tangX+dy*normx;


//multiple the normal projection by -1
normalPart=-1.0d*normalPart;

//set the curent vector to be those 2 projections 
//combined back together as a vector
dx=(normalPart*normx+tangentPart*tangX);
dy=(normalPart*normy+tangentPart*normx);
// Negating only the normal part mirrors the velocity across the tangent, so normFactor2 equals the
// incoming speed. The 0.8 tests compare raw components and therefore depend on that speed.
normFactor2=Math.sqrt(Math.pow(dx,2)+Math.pow(dy,2));

//if less than 0.8 then it is bouncing with a straight up/down velocity and it gets sent back that way
//so bump it up to 10 degrees from the zero axis matching the sign of y
if(a==1)//top right
{if(dx<0.8d)
{dx=normFactor2*(Math.sin(0.17444444444444446d));dy=normFactor2*(Math.cos(0.17444444444444446d));}
else if(dy<0.8d)
{dx=normFactor2*(Math.cos(0.17444444444444446d));dy=normFactor2*(Math.sin(0.17444444444444446d));}
}
else if(a==2)//bottom right
{if(dx<0.8d)
{dx=normFactor2*(Math.sin(0.17444444444444446d));dy=normFactor2*(-(Math.cos(0.17444444444444446d)));}
else if(dy>-0.8d)
{dx=normFactor2*(Math.cos(0.17444444444444446d));dy=normFactor2*(-(Math.sin(0.17444444444444446d)));}
}
else if(a==3)//top left
{if(dx>-0.8d)
{dx=normFactor2*(-(Math.sin(0.17444444444444446d)));dy=normFactor2*(Math.cos(0.17444444444444446d));}
else if(dy<0.8d)
{dx=normFactor2*(-(Math.cos(0.17444444444444446d)));dy=normFactor2*(Math.sin(0.17444444444444446d));}
}
else if(a==4)//bottom left
{if(dx>-0.8d)
{dx=normFactor2*(-(Math.sin(0.17444444444444446d)));dy=normFactor2*(-(Math.cos(0.17444444444444446d)));}
else if(dy>-0.8d)
{dx=normFactor2*(-(Math.cos(0.17444444444444446d)));dy=normFactor2*(-(Math.sin(0.17444444444444446d)));}
}
}

//randomly nudge the direction while keeping the speed the same
public final void randomizeDirection()
{
// Scales dx by 1, 1.02, 1.01, 0.99 or 0.98, then rescales both parts to the old length. For
// example, (3, 4) with 1.02 becomes (3.06, 4) of length 5.036, rescaled to about (3.038, 3.971).
double newDx=dx;
double newDy=dy;
double speed;
speed=Math.sqrt(Math.pow(newDx,2)+Math.pow(newDy,2));
double randomizer=Math.random();
randomizer*=5;
// Math.random is below 1, so randInt is 0..4 and every case can occur.
int randInt=(int)randomizer;
switch(randInt)
{
case 0:break;
case 1:{newDx=newDx*1.02d;break;}
case 2:{newDx=newDx*1.01d;break;}
case 3:{newDx=newDx*0.99d;break;}
case 4:{newDx=newDx*0.98d;break;}
}
double newSpeed;
newSpeed=Math.sqrt(Math.pow(newDx,2)+Math.pow(newDy,2));
newDx=newDx*(speed/newSpeed);
newDy=newDy*(speed/newSpeed);
dx=newDx;
dy=newDy;
}

//pull ball out of paddle
public final void pushOutOfPaddle(Angle angle,Angle angle2)
{
// Same bisection as pullBackInside, testing against the paddle box grown by the ball radius.
int c;
for(c=0;c<10;c++)
{
if((angle.degrees+radius<GameState.racket.x-GameState.racket.width/2.0d)||(angle.degrees-radius>GameState.racket.x+GameState.racket.width/2.0d)||
(angle2.degrees+radius<GameState.racket.y-GameState.racket.height/2.0d)||(angle2.degrees-radius>GameState.racket.y+GameState.racket.height/2.0d))
{break;}
else if(c<9)
{angle.degrees=(angle.degrees+x)/2.0d;angle2.degrees=(angle2.degrees+y)/2.0d;}
else 
{angle.degrees=x;angle2.degrees=y;}
}
}

//if the ball travels too close to the horizontal axis then set it to 30 degrees from the horizontal axis, keeping its speed and quadrant
public final void clampAngle()
{
// When dx is 0, atan gives pi/2 and nothing is clamped. When both parts are 0, the NaN comparison
// is false and the velocity stays as it is.
if(Math.atan(Math.abs(dy/dx))<0.5233333333333333d)
{
	double magnitude=Math.sqrt(Math.pow(dx,2)+Math.pow(dy,2));
	// The quadrant comes from the signs, with zero counted as positive. The velocity is set 0.5233
	// radians from horizontal in that quadrant and keeps its length.
	double x=dx>=0.0d&&dy>=0.0d?(Math.cos(0.5233333333333333d)):(dx<0.0d&&dy>=0.0d)?(-(Math.cos(0.5233333333333333d))):(dx>=0.0d&&dy<0.0d)?(Math.cos(0.5233333333333333d)):(dx<0.0d&&dy<0.0d)?(-(Math.cos(0.5233333333333333d))):0.0d;
	double y=dx>=0.0d&&dy>=0.0d?(Math.sin(0.5233333333333333d)):(dx<0.0d&&dy>=0.0d)?(Math.sin(0.5233333333333333d)):(dx>=0.0d&&dy<0.0d)?(-(Math.sin(0.5233333333333333d))):(dx<0.0d&&dy<0.0d)?(-(Math.sin(0.5233333333333333d))):0.0d;
	x=x*magnitude;
	y=y*magnitude;
	dx=x;dy=y;
}
}
}
