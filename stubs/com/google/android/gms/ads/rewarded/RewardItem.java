// Stand-in for the Google Mobile Ads SDK (not rebuilt here): the reward item that a rewarded ad
// hands to its callback.
package com.google.android.gms.ads.rewarded;

/**
 * Has no getAmount or getType, unlike the SDK's reward item.
 */
public class RewardItem {
}
