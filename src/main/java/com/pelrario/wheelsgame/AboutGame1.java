/*
 * Shows a portrait about screen with a bottom banner and a preloaded full-screen interstitial, and
 * offers rate and share actions. onCreate builds both ads and starts loading them, then wires the
 * single button. The button opens AboutGame2, shows the interstitial only if loading has already
 * finished, and closes this screen. onDestroy releases both ads. The interstitial is loaded once
 * per instance of this screen and never reloaded, so at most one is shown here.
 */
package com.pelrario.wheelsgame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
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

public class AboutGame1 extends AppCompatActivity {
    AdView bannerAd;
    /**
     * The tag is taken from GameMenu's class name, so this screen's log lines appear under the
     * GameMenu tag.
     */
    private final String logTag = GameMenu.class.getSimpleName();
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_game1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The banner is built with the activity as its context and only becomes visible once it is
        // added to banner_container. loadAd fetches asynchronously, so the banner stays empty
        // until that fetch returns.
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
        // Loading runs asynchronously; a tap that arrives before onAdLoaded simply navigates
        // without an ad.
        this.interstitialAd.loadAd();
        findViewById(R.id.btn_click1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutGame1.this, AboutGame2.class);
                AboutGame1.this.startActivity(intent);
                // The next screen is started first so the interstitial appears on top of it.
                // finish then drops this screen from the back stack, so Back from AboutGame2 does
                // not return here.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                AboutGame1.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        // onCreate assigns the interstitial unconditionally, so it is destroyed here without a
        // null check.
        this.interstitialAd.destroy();
        super.onDestroy();
    }
    /**
     * Opens this app's store listing through the market scheme. NO_HISTORY keeps the store out of
     * the history once the user leaves it, and NEW_DOCUMENT with MULTIPLE_TASK opens it in its own
     * task. If no app handles the scheme, the caught ActivityNotFoundException falls back to the
     * store's web page.
     */
    public void rate(View view) {
        Uri marketUri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName())));
        }
    }
    /**
     * Sends plain text made of the store's web address for this package followed by a short
     * phrase, to any app that accepts ACTION_SEND of type text/plain.
     */
    public void share(View view) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName() + "  the best app");
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }
}
