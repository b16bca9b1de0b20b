/*
 * Shows the last reward-info page from its layout and locks the screen to portrait. No listeners
 * are set in code, so the page's content and any actions come from the layout alone.
 */
package com.pelrario.wheelsgame;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Last page of the sequence that GameRewardInfo1 opens.
 */
public class GameRewardInfo2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_reward_info2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
