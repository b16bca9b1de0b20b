// Stand-in for the Google Mobile Ads SDK (not rebuilt here), under the names the app calls: a
// rewarded ad's show callback, b() opened, a(a_2) reward earned, a() closed, a(int) failed.
package com.google.android.gms.ads.x;

public abstract class c_2 {
    public abstract void b();

    public abstract void a(a_2 rewardItem);

    public abstract void a();

    public abstract void a(int errorCode);
}
