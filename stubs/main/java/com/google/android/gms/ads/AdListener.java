// Stand-in for the Google Mobile Ads SDK (AdMob): no network, a request is filled at once.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
