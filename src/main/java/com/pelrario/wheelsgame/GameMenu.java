/*
 * Acts as the portrait main menu: it initializes the Audience Network SDK, shows a banner and
 * routes three buttons to WheelHelp1, JackHelp1 and DiamondsInfo. Each button starts its screen
 * first and then shows the shared interstitial over it, if one has finished loading. Dismissing
 * the interstitial starts the next load. The menu never finishes itself, so it stays beneath the
 * screens it opens. Both ads live as long as the activity.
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
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class GameMenu extends AppCompatActivity {
    AdView bannerAd;
    /**
     * Every log line from this screen's interstitial listener uses this tag.
     */
    private final String logTag = GameMenu.class.getSimpleName();
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_menu);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The SDK is initialized before the banner and the interstitial are built in the lines
        // that follow.
        AudienceNetworkAds.initialize(this);
        this.bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAd);
        this.bannerAd.loadAd();
        this.interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Display and dismissal events are logged at error level, while loads, clicks and
                // impressions are logged at debug level.
                Log.e(GameMenu.this.logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(GameMenu.this.logTag, "Interstitial ad dismissed.");
                // Loads the next one, so the menu's other buttons have an ad to show.
                GameMenu.this.interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only logged. Reloading happens only on dismissal, so after a
                // failure the buttons navigate without an ad for the rest of this activity's life.
                Log.e(GameMenu.this.logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(GameMenu.this.logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(GameMenu.this.logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(GameMenu.this.logTag, "Interstitial ad impression logged!");
            }
        });
        // One interstitial is loaded here, shown by all three buttons below and loaded again after
        // each showing.
        this.interstitialAd.loadAd();
        findViewById(R.id.btnclicks1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GameMenu.this, WheelHelp1.class);
                GameMenu.this.startActivity(intent);
                // This check is what makes showing optional: a tap before the first load finishes,
                // or while the next ad is still loading after a dismissal, opens the screen with
                // no ad.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        findViewById(R.id.btnclicks2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GameMenu.this, JackHelp1.class);
                GameMenu.this.startActivity(intent);
                // The three buttons share one ad object, so whichever button is tapped first after
                // a load uses it up until the reload completes.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        findViewById(R.id.btnclicks3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GameMenu.this, DiamondsInfo.class);
                GameMenu.this.startActivity(intent);
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // The banner and the interstitial were built with this activity as their context, so they
        // are destroyed before super.onDestroy(); the null check covers a banner that was never
        // assigned.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        this.interstitialAd.destroy();
        super.onDestroy();
    }

}
