/*
 * Shows the last about-the-game page from its layout and locks it to portrait. No click listeners
 * are set in code, so the layout alone decides what the page offers.
 */
package com.pelrario.wheelsgame;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Last page of the sequence that AboutGame1 opens.
 */
public class AboutGame2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_game2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
