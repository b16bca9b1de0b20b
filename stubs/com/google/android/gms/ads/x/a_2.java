// Stand-in for the Google Mobile Ads SDK (not rebuilt here), under the names the app calls: the
// reward item that a rewarded ad hands to its callback.
package com.google.android.gms.ads.x;

public class a_2 {
}
