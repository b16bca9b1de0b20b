/*
 * Shows the last help page in portrait, with a banner and a button that opens MainActivity and
 * finishes this page. This ends the chain that runs from JackHelp1 through JackHelp3. onDestroy
 * releases only the banner.
 */
package com.pelrario.wheelsgame;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class JackHelp3 extends AppCompatActivity {
    AdView bannerAd;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jack_help3);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The banner is created with the activity as its context, attached to banner_container,
        // and filled asynchronously after loadAd.
        this.bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAd);
        this.bannerAd.loadAd();
        findViewById(R.id.btn_click1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JackHelp3.this, MainActivity.class);
                JackHelp3.this.startActivity(intent);
                // The interstitial is never created on this screen
                if (interstitialAd != null) {
                    interstitialAd.show();
                }
                // The earlier help pages have already finished, so Back from MainActivity skips
                // the whole help chain and reaches whatever lies beneath it.
                JackHelp3.this.finish();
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
}
