/*
 * Makes the first banner visible; AdController's showBanner posts it through GameState.handler.
 */
package com.melrario.SimpleBrickBreaker;

import android.view.View;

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
GameState.bannerAd.setVisibility(View.VISIBLE);
}
}
