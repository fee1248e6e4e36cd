/*
 * An axis-aligned rectangle centred on x and y that reports whether a point falls inside it.
 */
package com.melrario.SimpleBrickBreaker;

public final class Hitbox extends GameObject
{
public double hitboxWidth;
public double hitboxHeight;
public int enabled;

Hitbox(double x2,double y2,double z2,double width2,double height2)
{
x=x2;
y=y2;
z=z2;
width=width2;
height=height2;
hitboxWidth=width;
hitboxHeight=height;
enabled=1;

if(width>height)
{size=width/1.0d;}
else
{size=height/1.0d;}
}

public final int containsPoint(double pointx,double pointy)
{
int flag;
if(enabled==1)
{
// The comparisons are strict, so a point exactly on an edge gives 0, and a disabled hitbox always
// gives 0.
if(pointx>x-hitboxWidth/2.0d&&pointx<x+hitboxWidth/2.0d&&pointy>y-hitboxHeight/2.0d&&pointy<y+hitboxHeight/2.0d)
{
flag=1;
}
else
{
flag=0;
}
}
else
{
flag=0;
}
return flag;
}
}
