/*
 * Shows a portrait reward-info screen with a banner, one preloaded interstitial, and rate and
 * share handlers. Its button opens GameRewardInfo2, shows the interstitial over it if loading has
 * completed, and finishes this screen so the user cannot go back to it. Both ads are built in
 * onCreate, load asynchronously, and are destroyed in onDestroy. The interstitial is not reloaded
 * after it is shown.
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

public class GameRewardInfo1 extends AppCompatActivity {
    AdView bannerAd;
    /**
     * The tag reuses GameMenu's class name, so these log lines share the menu's tag.
     */
    private final String logTag = GameMenu.class.getSimpleName();
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_reward_info1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The banner takes the activity as its context and must sit inside banner_container to be
        // seen. Its content arrives asynchronously after loadAd.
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
        // The listener only logs, so a failed load simply leaves isAdLoaded false and the button
        // navigates without an ad.
        this.interstitialAd.loadAd();
        findViewById(R.id.btn_click1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GameRewardInfo1.this, GameRewardInfo2.class);
                GameRewardInfo1.this.startActivity(intent);
                // The interstitial is shown after GameRewardInfo2 is started so it covers the new
                // screen. The finish call that follows removes this screen from the back stack.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                GameRewardInfo1.this.finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        // The interstitial was assigned unconditionally in onCreate and, like the banner, is
        // released before super.onDestroy.
        this.interstitialAd.destroy();
        super.onDestroy();
    }
    /**
     * Tries the market scheme first, with flags that keep the store out of history and put it in
     * its own task. An ActivityNotFoundException switches to the store's web page instead.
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
     * Has the View parameter that a layout's onClick binding requires, and ignores it. It sends
     * the store web address for this package plus a short phrase as plain text.
     */
    public void share(View view) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName() + "  the best app");
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }
}
