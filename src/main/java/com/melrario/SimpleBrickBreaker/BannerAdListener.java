/*
 * Records the first banner's load result in the renderer's adLoaded: 1 when an ad arrives, 2 when
 * loading fails; loadBanner sets it back to 0 before each request.
 */
package com.melrario.SimpleBrickBreaker;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener
{
final MainActivity m_activity;

BannerAdListener(MainActivity activity)
{
super();
m_activity=activity;
}

@Override
public final void onAdLoaded()
{
System.out.println("received ad");
GameState.gameRenderer.adLoaded=1;
}

@Override
public final void onAdFailedToLoad(int i)
{
System.out.println("failed to receive ad");
GameState.gameRenderer.adLoaded=2;
}
}
