package com.melrario.SimpleBrickBreaker;

import com.google.android.gms.ads.AdListener;

/**
 * Reports the interstitial's state in interstitialLoaded: 1 loaded, 2 failed.
 */
final class InterstitialAdListener extends AdListener
{
final MainActivity m_activity;

InterstitialAdListener(MainActivity activity)
{
super();
m_activity=activity;
}

@Override
public final void onAdLoaded()
{
System.out.println("received interstitial ad");
GameState.gameRenderer.interstitialLoaded=1;
}

@Override
public final void onAdFailedToLoad(int i)
{
System.out.println("failed to receive interstitial ad");
GameState.gameRenderer.interstitialLoaded=2;
}

@Override
public final void onAdClosed()
{
// Closing requests the next ad, because loadInterstitial only loads when no ad is loaded.
GameState.controller.loadInterstitial();
}
}
