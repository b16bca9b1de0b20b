// Stand-in for the Google Mobile Ads SDK (not rebuilt here): a rewarded ad's load callback, with
// an error code when the ad does not load.
package com.google.android.gms.ads.rewarded;

/**
 * Subclasses must implement both callbacks: a successful load, and a failed load with an int error
 * code.
 */
public abstract class RewardedAdLoadCallback {
    public abstract void onRewardedAdLoaded();

    public abstract void onRewardedAdFailedToLoad(int errorCode);
}
