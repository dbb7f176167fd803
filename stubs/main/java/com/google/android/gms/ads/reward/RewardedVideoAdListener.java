// Stand-in for the Google Mobile Ads SDK (AdMob): no network, a request is filled at once.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
	void onRewardedVideoAdLeftApplication();

	void onRewardedVideoAdClosed();

	void onRewardedVideoAdFailedToLoad(int errorCode);

	void onRewardedVideoAdLoaded();

	void onRewardedVideoAdOpened();

	void onRewarded(RewardItem reward);

	void onRewardedVideoStarted();
}
