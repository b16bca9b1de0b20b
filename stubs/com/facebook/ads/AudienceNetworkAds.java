// Stand-in for the Facebook Audience Network ad SDK (not rebuilt here): there is nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing, unlike the SDK's setup.
     */
    public static void initialize(Context context) {
    }
}
