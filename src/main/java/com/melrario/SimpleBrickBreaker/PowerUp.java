package com.melrario.SimpleBrickBreaker;

public final class PowerUp extends GameObject
{
int powerUpType;

PowerUp()
{
// 0.9f is a float literal, so the stored double is about 0.89999998.
width=0.9f;
height=0.9f;
if(width>height)
{size=width/1.0d;}
else {size=height/1.0d;}
}

//calculate the new normalized weights if the drop weights array ever gets modified
public static void normalizeWeights()
{
// Each weight becomes its share of the total, so the seven sum to 1; weights 1 and 3 give 0.25 and
// 0.75.
double total=0.0d;
for(int i=0;i<7;i++)
{
total=total+GameState.dropWeights[i];
}
for(int i=0;i<7;i++)
{
GameState.normalizedWeights[i]=GameState.dropWeights[i]/total;
}
}

public static void maybeDropPowerUp(int x,int y)
{
int chosenType;

// Rolls 0..999 and drops only above 900, a 99 in 1000 chance.
if(((int)(Math.random()*1000.0d))>900)
{
int dieRoll=(int)(Math.random()*1000.0d);
double total=0.0d;
chosenType=0;
//check all the probability intervals to see which one the die roll lands inside of
for(int i=0;i<7;i++)
{
// Cumulative bounds are scaled to 1000: shares 0.25 and 0.75 give type 0 for rolls 0..249 and type
// 1 for 250..999. If rounding leaves no bound above the roll, type 0 stays.
total=total+(GameState.normalizedWeights[i]*1000.0d);
if(dieRoll<total)
{
chosenType=i;
break;
}
}
//create the power up using the chosen power up type
for(int i=0;i<10;i++)
{
// Only the first free slot of 10 is used; when all are busy the drop is lost. It falls straight
// down from the brick's centre.
if(GameState.powerUps[i].active==0)
{
GameState.powerUps[i].active=1;
GameState.powerUps[i].powerUpType=chosenType;
GameState.powerUps[i].x=GameState.bricks[y][x].x;
GameState.powerUps[i].y=GameState.bricks[y][x].y;
GameState.powerUps[i].z=GameState.bricks[y][x].z;
GameState.powerUps[i].dx=0.0d;
GameState.powerUps[i].dy=-2.0d*1.0d;
GameState.powerUps[i].timer=0.0d;
break;
}
}
}
}
}
