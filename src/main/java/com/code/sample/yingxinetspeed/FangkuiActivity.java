/*
 * Feedback screen whose only wired behaviour is its button, which finishes the activity and
 * returns to the screen that opened it.
 */
package com.code.sample.yingxinetspeed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class FangkuiActivity extends AppCompatActivity {

    public Button feedbackButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fangkui);
        feedbackButton = findViewById(R.id.feedback_button);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
