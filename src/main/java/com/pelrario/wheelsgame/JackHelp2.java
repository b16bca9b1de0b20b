/*
 * Shows the second help page in portrait, with a banner and an interstitial both loaded in
 * onCreate. Its button starts JackHelp3, shows the interstitial over it only when loading has
 * finished, then finishes this page. Both ads are destroyed in onDestroy. The interstitial is
 * never reloaded, so one visit to this page shows at most one.
 */
package com.pelrario.wheelsgame;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class JackHelp2 extends AppCompatActivity {
    AdView bannerAd;
    /**
     * The tag reuses GameMenu's class name, so these entries share the menu's log tag.
     */
    private final String logTag = GameMenu.class.getSimpleName();
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jack_help2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The banner uses this activity as its context and fills banner_container asynchronously
        // after loadAd.
        this.bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAd);
        this.bannerAd.loadAd();
        this.interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(logTag, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        });
        // The listener only logs events, so a failed load leaves isAdLoaded false and the button
        // goes on without an ad.
        this.interstitialAd.loadAd();
        findViewById(R.id.btn_click1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JackHelp2.this, JackHelp3.class);
                JackHelp2.this.startActivity(intent);
                // JackHelp3 is started before the ad is shown so the interstitial covers it.
                // finish then drops this page, so only the newest help page stays on the back
                // stack.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                JackHelp2.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        // The interstitial was always created in onCreate, so it is destroyed without a null
        // check, before super.onDestroy.
        this.interstitialAd.destroy();
        super.onDestroy();
    }
}
