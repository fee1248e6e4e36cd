package com.melrario.SimpleBrickBreaker;

import android.view.View;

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
// GONE, not INVISIBLE, so the second banner takes no layout space.
GameState.secondBannerAd.setVisibility(View.GONE);
}
}
