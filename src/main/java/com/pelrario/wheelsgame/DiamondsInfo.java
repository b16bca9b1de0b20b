/*
 * Shows a portrait info screen with a bottom banner and two buttons: one opens GameRewardInfo1 and
 * the other opens AboutGame1. Neither button closes this screen, so Back returns here. rate opens
 * the store listing, and onDestroy releases the banner.
 */
package com.pelrario.wheelsgame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class DiamondsInfo extends AppCompatActivity {
    AdView bannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamonds_info);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The banner is created with the activity as its context and added to banner_container
        // before loadAd, whose asynchronous fetch fills it later.
        this.bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAd);
        this.bannerAd.loadAd();
        // These handlers do not call finish, unlike the reward and about screens, so this screen
        // stays on the back stack beneath whatever they open.
        findViewById(R.id.btn_click1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DiamondsInfo.this, GameRewardInfo1.class);
                DiamondsInfo.this.startActivity(intent);
            }
        });
        findViewById(R.id.btn_click2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DiamondsInfo.this, AboutGame1.class);
                DiamondsInfo.this.startActivity(intent);
            }
        });
    }
    @Override
    protected void onDestroy() {
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * If no app handles the market scheme, the store's web page opens instead; that second launch
     * is not guarded.
     */
    public void rate(View view) {
        Uri marketUri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NO_HISTORY removes the store activity from history once the user leaves it; NEW_DOCUMENT
        // together with MULTIPLE_TASK opens it in a separate task.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName())));
        }
    }
}
