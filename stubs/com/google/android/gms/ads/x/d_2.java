// Stand-in for the Google Mobile Ads SDK (not rebuilt here), under the names the app calls: a
// rewarded ad's load callback, a() when loaded and a(int) with an error code when not.
package com.google.android.gms.ads.x;

public abstract class d_2 {
    public abstract void a();

    public abstract void a(int errorCode);
}
