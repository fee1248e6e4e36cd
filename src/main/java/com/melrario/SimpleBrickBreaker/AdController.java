package com.melrario.SimpleBrickBreaker;

import com.google.android.gms.ads.AdRequest;

public final class AdController
{
int layout;
int difficulty;

/**
 * Also sets Globals.largeScreen. Both it and the result are 1 when screenSize is at least 45, and
 * selectMode reads largeScreen.
 */
public static int canShowAd()
{
int result;
if(Globals.screenSize>=45.0d)
{Globals.largeScreen=1;result=1;}
else {Globals.largeScreen=0;result=0;}
return result;
}

public static void loadBanner() 
{
// adLoaded stays 0 until the listener reports this request as 1 or 2.
Globals.gameRenderer.adLoaded=0;
Globals.gameRenderer.adTimer=0.0d;
AdRequest adRequest=new AdRequest.Builder().build();
Globals.adBanner.loadAd(adRequest);
}

/**
 * Only loads, never shows. It requests an ad when none is loaded, with animFrame 0 while waiting,
 * or sets animFrame 1 when one is ready. showInterstitialIfReady does the showing.
 */
public static void showInterstitial()
{
if(!Globals.interstitialAd.isLoaded())
{
Globals.gameRenderer.animFrame=0;
AdRequest adRequest=new AdRequest.Builder().build();
Globals.interstitialAd.loadAd(adRequest);
}
else 
{Globals.gameRenderer.animFrame=1;System.out.println("interstitial ad is already loaded");}
}

/**
 * Visibility changes are posted through Globals.handler, so they run on that handler's thread
 * rather than the caller's.
 */
private void showBanner()
{
Globals.handler.post(new ShowBannerTask(this));
}

public final void hideBanner()
{
Globals.handler.post(new HideBannerTask(this));
}

private void showSecondBanner()
{
Globals.handler.post(new ShowSecondBannerTask(this));
}

public final void hideSecondBanner()
{
Globals.handler.post(new HideSecondBannerTask(this));
}

public final void showInterstitialIfReady()
{
Globals.handler.post(new ShowInterstitialTask(this));
}

/**
 * EASY and HARD keep their own difficulty with DEFAULT_LAYOUT. Every other mode sets NORMAL, and
 * PLAYING behaves exactly like NORMAL. The second banner shows only for MAIN_MENU, PAUSED and
 * GAME_OVER, and no case shows both banners. An unknown mode changes nothing.
 */
public final void selectMode(int mode)
{
switch(mode)
{
case GameMode.EASY:
{
difficulty=GameMode.EASY;
layout=GameMode.DEFAULT_LAYOUT;
Globals.layoutMode=0;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.HARD:
{
difficulty=GameMode.HARD;
layout=GameMode.DEFAULT_LAYOUT;
Globals.layoutMode=0;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.NORMAL:
{
difficulty=GameMode.NORMAL;
layout=GameMode.PLAYING;
Globals.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.PLAYING:
{
difficulty=GameMode.NORMAL;
layout=GameMode.PLAYING;
Globals.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.MAIN_MENU:
{
difficulty=GameMode.NORMAL;
layout=GameMode.MAIN_MENU;
Globals.layoutMode=0;
this.hideBanner();
this.showSecondBanner();
break;
}
case GameMode.LEVEL_SELECT:
{
difficulty=GameMode.NORMAL;
layout=GameMode.LEVEL_SELECT;
Globals.layoutMode=1;
// Here and at LEVEL_COMPLETE, the first banner appears only on small screens, as last set by
// canShowAd.
if(Globals.largeScreen==1){this.hideBanner();}
else{this.showBanner();}
this.hideSecondBanner();
break;
}
case GameMode.PAUSED:
{
difficulty=GameMode.NORMAL;
layout=GameMode.PAUSED;
Globals.layoutMode=1;
this.hideBanner();
this.showSecondBanner();
break;
}
case GameMode.LEVEL_START:
{
difficulty=GameMode.NORMAL;
layout=GameMode.LEVEL_START;
Globals.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.GAME_OVER:
{
difficulty=GameMode.NORMAL;
layout=GameMode.GAME_OVER;
Globals.layoutMode=1;
this.hideBanner();
this.showSecondBanner();
break;
}
case GameMode.LEVEL_COMPLETE:
{
difficulty=GameMode.NORMAL;
layout=GameMode.LEVEL_COMPLETE;
Globals.layoutMode=1;
if(Globals.largeScreen==1){this.hideBanner();}
else{this.showBanner();}
this.hideSecondBanner();
break;
}
case GameMode.HELP:
{
difficulty=GameMode.NORMAL;
layout=GameMode.HELP;
Globals.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.OPTIONS:
{
difficulty=GameMode.NORMAL;
layout=GameMode.OPTIONS;
Globals.layoutMode=0;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.CREDITS:
{
difficulty=GameMode.NORMAL;
layout=GameMode.CREDITS;
Globals.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.HIGH_SCORES:
{
difficulty=GameMode.NORMAL;
layout=GameMode.HIGH_SCORES;
Globals.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.STATISTICS:
{
difficulty=GameMode.NORMAL;
layout=GameMode.STATISTICS;
Globals.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.LOADING:
{
difficulty=GameMode.NORMAL;
layout=GameMode.LOADING;
Globals.layoutMode=0;
// LOADING and EXITING show the first banner regardless of screen size.
this.showBanner();
this.hideSecondBanner();
break;
}
case GameMode.EXITING:
{
difficulty=GameMode.NORMAL;
layout=GameMode.EXITING;
Globals.layoutMode=0;
this.showBanner();
this.hideSecondBanner();
break;
}
}
}
}
