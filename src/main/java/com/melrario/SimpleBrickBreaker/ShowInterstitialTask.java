/*
 * Shows the interstitial if it has loaded and otherwise only logs; showInterstitialIfReady posts
 * it through GameState.handler.
 */
package com.melrario.SimpleBrickBreaker;

final class ShowInterstitialTask implements Runnable
{
final AdController controller;

ShowInterstitialTask(AdController controller)
{
this.controller=controller;
}

@Override
public final void run()
{
if(GameState.interstitialAd.isLoaded())
{
GameState.interstitialAd.show();
}
else
{
System.out.println("interstitial ad is not ready");
}
}
}
