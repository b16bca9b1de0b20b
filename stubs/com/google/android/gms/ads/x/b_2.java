// Stand-in for the Google Mobile Ads SDK (not rebuilt here), under the names the app calls: a
// rewarded ad that loads at once; showing it opens, rewards and closes it, and leaves it unloaded.
package com.google.android.gms.ads.x;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.d_2;

public class b_2 {
    private boolean loaded;

    public b_2(Context context, String adUnitId) {
    }

    public void a(d_2 request, com.google.android.gms.ads.x.d_2 callback) {
        loaded = true;
        callback.a();
    }

    public boolean a() {
        return loaded;
    }

    public void a(Activity activity, c_2 callback) {
        if (loaded) {
            loaded = false;
            callback.b();
            callback.a(new a_2());
            callback.a();
        }
    }
}
