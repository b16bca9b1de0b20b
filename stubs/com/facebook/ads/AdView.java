// Stand-in for the Facebook Audience Network ad SDK (not rebuilt here): an empty banner of the
// given height; it fetches and shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (adSize.height * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * Fetches nothing; the SDK's loadAd requests and shows an ad.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
