package com.melrario.SimpleBrickBreaker;

import android.view.View;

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
// GONE, not INVISIBLE, so the banner also gives up its layout space.
GameState.bannerAd.setVisibility(View.GONE);
}
}
