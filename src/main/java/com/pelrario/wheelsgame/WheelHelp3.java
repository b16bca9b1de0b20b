/*
 * Shows the third help page in portrait with a banner, and starts loading an interstitial when the
 * page opens. Each listener callback only logs. The button starts WheelHelp4, shows the
 * interstitial if it is already loaded, and finishes this page. onDestroy releases the banner and
 * the interstitial.
 */
package com.pelrario.wheelsgame;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class WheelHelp3 extends AppCompatActivity {
    AdView bannerAd;
    /**
     * Uses GameMenu's simple class name as the log tag, so entries are grouped under that name.
     */
    private final String logTag = GameMenu.class.getSimpleName();
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_help3);
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        // Init BAnner Ad
        bannerAd = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        // Init Interstitial Ad
        interstitialAd = new InterstitialAd(this, "YOUR_FB_HELP_INTERSTITIAL_PLACEMENT_ID");


        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
        // Loading begins at page open, giving the ad the user's reading time to become ready.
        interstitialAd.loadAd();


        Button button1 = findViewById(R.id.btn_click1);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WheelHelp3.this,  WheelHelp4.class);
                startActivity(intent);
                // If the ad hasn't loaded by the tap, no ad is shown and the user simply continues
                // to WheelHelp4.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                // finish drops this page from the back stack once WheelHelp4 has been started.
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the banner and the interstitial before the activity is torn down.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // The interstitial is destroyed without a null check; onCreate assigns it before any
        // button tap is possible.
        interstitialAd.destroy();
        super.onDestroy();
    }

}
