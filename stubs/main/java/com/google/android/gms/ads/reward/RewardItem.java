// Stand-in for the Google Mobile Ads SDK (AdMob): no network, a request is filled at once.
package com.google.android.gms.ads.reward;

public interface RewardItem {
	String getType();

	int getAmount();
}
