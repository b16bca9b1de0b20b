/*
 * Shows the welcome layout locked to portrait. Its button opens GameMenu and finishes this
 * activity.
 */
package com.pelrario.wheelsgame;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class WelcomePage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_page);
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );

        Button button1 = findViewById(R.id.btn_click1);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WelcomePage.this,  GameMenu.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from GameMenu doesn't
                // return here.
                finish();
            }
        });
    }
}
