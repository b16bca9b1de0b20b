/*
 * Shows the first page of a portrait help sequence, with a banner and one button. The button opens
 * JackHelp2 and finishes this page, so Back from the next page skips it. The banner is released in
 * onDestroy.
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

public class JackHelp1 extends AppCompatActivity {
    AdView bannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jack_help1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The banner is added to banner_container before loadAd, whose asynchronous fetch fills it
        // once it returns.
        this.bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAd);
        this.bannerAd.loadAd();
        findViewById(R.id.btn_click1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JackHelp1.this, JackHelp2.class);
                JackHelp1.this.startActivity(intent);
                JackHelp1.this.finish();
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
