// Stand-in for the Facebook Audience Network ad SDK (not rebuilt here): a banner's height in dp.
package com.facebook.ads;

public class AdSize {
    /**
     * Only this size exists here; the SDK also has BANNER_HEIGHT_90.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
