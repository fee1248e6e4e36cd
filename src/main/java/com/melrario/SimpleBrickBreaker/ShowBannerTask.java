package com.melrario.SimpleBrickBreaker;

final class ShowBannerTask implements Runnable
{
final AdController controller;
	
ShowBannerTask(AdController controller)
{
this.controller=controller;
}

@Override
public final void run()
{
// 0 is View.VISIBLE, making the first banner appear.
GameState.bannerAd.setVisibility(0);
}
}
