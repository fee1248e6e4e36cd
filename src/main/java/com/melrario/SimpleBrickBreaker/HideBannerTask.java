package com.melrario.SimpleBrickBreaker;

final class HideBannerTask implements Runnable
{
final AdController controller;

HideBannerTask(AdController controller)
{
this.controller=controller;
}

@Override
public final void run()
{
// 8 is View.GONE, so the banner also gives up its layout space.
GameState.bannerAd.setVisibility(8);
}
}
