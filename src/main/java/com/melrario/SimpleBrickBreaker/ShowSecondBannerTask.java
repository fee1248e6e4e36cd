package com.melrario.SimpleBrickBreaker;

final class ShowSecondBannerTask implements Runnable
{
final AdController controller;
	
ShowSecondBannerTask(AdController controller)
{
this.controller=controller;
}

@Override
public final void run() 
{
// 0 is View.VISIBLE, making the second banner appear.
GameState.secondBannerAd.setVisibility(0);
}
}
