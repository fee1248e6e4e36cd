// Stand-in for the ad SDK's AdListener (the SDK is not served by any registry here): the
// callbacks the game overrides, each doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
