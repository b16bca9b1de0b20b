/*
 * Shows a portrait help screen carrying a banner ad and a preloaded interstitial ad. onCreate puts
 * the banner in the layout's banner container and starts both loads; the button then opens
 * MainActivity3, shows the interstitial only if its load has finished, and closes this screen.
 * onDestroy releases both ads.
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

public class WheelHelp4 extends AppCompatActivity {

    AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * The log tag is taken from GameMenu's class name, so these messages appear under that tag.
     */
    private final String logTag = GameMenu.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_help4);
        // Locks the screen to portrait whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        bannerAd = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");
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
        // The listener is attached before loadAd, so the load result reaches onAdLoaded or
        // onError.
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();


        Button btn_click1 = findViewById(R.id.btn_click1);
        btn_click1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The next screen is started before the ad is shown, and finish afterwards removes
                // this screen from the back stack, so Back does not return to the help page.
                Intent i = new Intent(WheelHelp4.this, MainActivity3.class);
                startActivity(i);
                // If the interstitial is still loading or failed to load, the click only
                // navigates.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                finish();
            }
        });

    }
    @Override
    protected void onDestroy() {
        // Releases the banner and interstitial ads before the activity is torn down.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        interstitialAd.destroy();
        super.onDestroy();
    }
}
