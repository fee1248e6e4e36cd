package com.melrario.SimpleBrickBreaker;

import com.google.android.gms.ads.AdRequest;

public final class AdController
{
int layout;
int mainMode;

/**
 * Also sets GameState.longStage. Both it and the result are 1 when the stage took at least 45 s (stageTimer), and
 * selectMode reads longStage.
 */
public static int canShowAd()
{
int result;
if(GameState.stageTimer>=45.0d)
{GameState.longStage=1;result=1;}
else {GameState.longStage=0;result=0;}
return result;
}

public static void loadBanner() 
{
// adLoaded stays 0 until the listener reports this request as 1 or 2.
GameState.gameRenderer.adLoaded=0;
GameState.gameRenderer.adTimer=0.0d;
AdRequest adRequest=new AdRequest.Builder().build();
GameState.bannerAd.loadAd(adRequest);
}

/**
 * Requests an ad when none is loaded, with interstitialLoaded 0 while waiting, or sets
 * interstitialLoaded 1 when one is ready. showInterstitialIfReady does the showing.
 */
public static void loadInterstitial()
{
if(!GameState.interstitialAd.isLoaded())
{
GameState.gameRenderer.interstitialLoaded=0;
AdRequest adRequest=new AdRequest.Builder().build();
GameState.interstitialAd.loadAd(adRequest);
}
else 
{GameState.gameRenderer.interstitialLoaded=1;System.out.println("interstitial ad is already loaded");}
}

/**
 * Visibility changes are posted through GameState.handler, so they run on that handler's thread
 * rather than the caller's.
 */
private void showBanner()
{
GameState.handler.post(new ShowBannerTask(this));
}

public final void hideBanner()
{
GameState.handler.post(new HideBannerTask(this));
}

private void showSecondBanner()
{
GameState.handler.post(new ShowSecondBannerTask(this));
}

public final void hideSecondBanner()
{
GameState.handler.post(new HideSecondBannerTask(this));
}

public final void showInterstitialIfReady()
{
GameState.handler.post(new ShowInterstitialTask(this));
}

/**
 * MENU and STAGE_SELECT keep their own mainMode with DEFAULT_LAYOUT. Every other mode sets NORMAL, and
 * PLAYING behaves exactly like NORMAL. The second banner shows only for READY_PAUSED, PAUSED and
 * GAME_OVER, and no case shows both banners. An unknown mode changes nothing.
 */
public final void selectMode(int mode)
{
switch(mode)
{
case GameMode.MENU:
{
mainMode=GameMode.MENU;
layout=GameMode.DEFAULT_LAYOUT;
GameState.layoutMode=0;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.STAGE_SELECT:
{
mainMode=GameMode.STAGE_SELECT;
layout=GameMode.DEFAULT_LAYOUT;
GameState.layoutMode=0;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.NORMAL:
{
mainMode=GameMode.NORMAL;
layout=GameMode.PLAYING;
GameState.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.PLAYING:
{
mainMode=GameMode.NORMAL;
layout=GameMode.PLAYING;
GameState.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.READY_PAUSED:
{
mainMode=GameMode.NORMAL;
layout=GameMode.READY_PAUSED;
GameState.layoutMode=0;
this.hideBanner();
this.showSecondBanner();
break;
}
case GameMode.LEVEL_CLEAR:
{
mainMode=GameMode.NORMAL;
layout=GameMode.LEVEL_CLEAR;
GameState.layoutMode=1;
// Here and at LEVEL_COMPLETE, the first banner appears only after a stage shorter than 45 s, as
// last set by canShowAd.
if(GameState.longStage==1){this.hideBanner();}
else{this.showBanner();}
this.hideSecondBanner();
break;
}
case GameMode.PAUSED:
{
mainMode=GameMode.NORMAL;
layout=GameMode.PAUSED;
GameState.layoutMode=1;
this.hideBanner();
this.showSecondBanner();
break;
}
case GameMode.STAGE_START:
{
mainMode=GameMode.NORMAL;
layout=GameMode.STAGE_START;
GameState.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.GAME_OVER:
{
mainMode=GameMode.NORMAL;
layout=GameMode.GAME_OVER;
GameState.layoutMode=1;
this.hideBanner();
this.showSecondBanner();
break;
}
case GameMode.LEVEL_COMPLETE:
{
mainMode=GameMode.NORMAL;
layout=GameMode.LEVEL_COMPLETE;
GameState.layoutMode=1;
if(GameState.longStage==1){this.hideBanner();}
else{this.showBanner();}
this.hideSecondBanner();
break;
}
case GameMode.READY:
{
mainMode=GameMode.NORMAL;
layout=GameMode.READY;
GameState.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.OPTIONS:
{
mainMode=GameMode.NORMAL;
layout=GameMode.OPTIONS;
GameState.layoutMode=0;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.STAGE_CLEAR:
{
mainMode=GameMode.NORMAL;
layout=GameMode.STAGE_CLEAR;
GameState.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.INTRO:
{
mainMode=GameMode.NORMAL;
layout=GameMode.INTRO;
GameState.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.AD_OUT:
{
mainMode=GameMode.NORMAL;
layout=GameMode.AD_OUT;
GameState.layoutMode=1;
this.hideBanner();
this.hideSecondBanner();
break;
}
case GameMode.AD_START:
{
mainMode=GameMode.NORMAL;
layout=GameMode.AD_START;
GameState.layoutMode=0;
// AD_START and AD_END show the first banner whatever the stage took.
this.showBanner();
this.hideSecondBanner();
break;
}
case GameMode.AD_END:
{
mainMode=GameMode.NORMAL;
layout=GameMode.AD_END;
GameState.layoutMode=0;
this.showBanner();
this.hideSecondBanner();
break;
}
}
}
}
