// Stand-in for the ad SDK's AdRequest and its Builder (the SDK is not served here): a request
// carries nothing; only its building is called.
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
