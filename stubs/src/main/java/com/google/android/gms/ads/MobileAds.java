// Stand-in for the ad SDK's MobileAds (the SDK is not served here): initialize takes the app id
// the ads would run under.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

	private static String appId;

	private MobileAds() {
	}

	public static void initialize(Context context, String applicationId) {
		appId = applicationId;
	}
}
