/*
 * Interface for showing or hiding an interstitial ad and for showing a reward ad.
 */
package com.selderex.hero2.listeners;

public interface AdsRes {

    void showInterstitial(boolean show);
    void showReward();
}
