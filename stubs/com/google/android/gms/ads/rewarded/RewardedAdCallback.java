// Stand-in for the Google Mobile Ads SDK (not rebuilt here): a rewarded ad's show callback.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    /**
     * All four are abstract here; in the SDK only onUserEarnedReward is.
     */
    public abstract void onRewardedAdOpened();

    public abstract void onUserEarnedReward(RewardItem rewardItem);

    public abstract void onRewardedAdClosed();

    public abstract void onRewardedAdFailedToShow(int errorCode);
}
