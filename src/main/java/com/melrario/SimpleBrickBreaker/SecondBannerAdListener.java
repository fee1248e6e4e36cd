/*
 * The ads library calls this when the second banner's request ends, and it writes the result into
 * secondAdLoaded, kept apart from the first banner's adLoaded.
 */
package com.melrario.SimpleBrickBreaker;

import com.google.android.gms.ads.AdListener;

/**
 * Reports the second banner's result in secondAdLoaded: 1 loaded, 2 failed.
 */
final class SecondBannerAdListener extends AdListener
{
final MainActivity m_activity;

SecondBannerAdListener(MainActivity activity)
{
super();
m_activity=activity;
}

@Override
public final void onAdLoaded()
{
System.out.println("received ad2");
GameState.gameRenderer.secondAdLoaded=1;
}

@Override
public final void onAdFailedToLoad(int i)
{
System.out.println("failed to receive ad2");
GameState.gameRenderer.secondAdLoaded=2;
}
}
