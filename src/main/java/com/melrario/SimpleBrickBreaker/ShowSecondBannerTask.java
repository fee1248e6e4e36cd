/*
 * Makes the second banner visible; selectMode posts it for READY_PAUSED, PAUSED and GAME_OVER.
 */
package com.melrario.SimpleBrickBreaker;

import android.view.View;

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
GameState.secondBannerAd.setVisibility(View.VISIBLE);
}
}
