package com.melrario.SimpleBrickBreaker;

final class HideSecondBannerTask implements Runnable
{
final AdController controller;
	
HideSecondBannerTask(AdController controller)
{
this.controller=controller;
}

@Override
public final void run()
{
// 8 is View.GONE, so the second banner takes no layout space.
GameState.secondBannerAd.setVisibility(8);
}
}
