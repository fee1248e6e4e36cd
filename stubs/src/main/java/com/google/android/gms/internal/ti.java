// Stand-in for the ad SDK's start-up entry point (the SDK is not served here): a() gives the one
// instance, and a(Context, String) takes the app id the ads would run under.
package com.google.android.gms.internal;

import android.content.Context;

public final class ti {

	private static final ti INSTANCE = new ti();

	private String appId;

	public static ti a() {
		return INSTANCE;
	}

	public void a(Context context, String appId) {
		this.appId = appId;
	}
}
