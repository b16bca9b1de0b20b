/*
 * Shows the first help page in portrait with a banner ad placed in banner_container. The button
 * opens WheelHelp2 and finishes this page, and onDestroy releases the banner.
 */
package com.pelrario.wheelsgame;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class WheelHelp1 extends AppCompatActivity {
    AdView bannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_help1);
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        // Init BAnner Ad
        bannerAd = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);
        // The banner is added to the container before its load starts, and it is destroyed in
        // onDestroy.
        bannerAd.loadAd();
        Button button1 = findViewById(R.id.btn_click1);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WheelHelp1.this,  WheelHelp2.class);
                startActivity(intent);
                // Finishing keeps earlier help pages from piling up on the back stack as the user
                // moves forward.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check only matters if onCreate stopped before bannerAd was assigned.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
