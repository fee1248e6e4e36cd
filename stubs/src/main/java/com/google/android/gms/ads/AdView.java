// Stand-in for the ad SDK's banner AdView (the SDK is not served here): a plain empty view. A load
// fetches nothing and reports success to the listener at once; destroy() lets go of the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {

	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	public void destroy() {
		listener = null;
	}
}
