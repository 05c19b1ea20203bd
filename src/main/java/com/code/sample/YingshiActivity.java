/*
 * Shows the privacy agreement page in a WebView under a title bar, and its back button closes the
 * screen; all setup happens once in onCreate.
 */
package com.code.sample;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.code.sample.yingxinetspeed.R;

public class YingshiActivity extends AppCompatActivity {

    public TextView titleText;
    public ImageButton backButton;
    public WebView webView;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yingshi);
        titleText = findViewById(R.id.yingshi_title);
        backButton = findViewById(R.id.yingshi_back);
        webView = findViewById(R.id.yingshi_web);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The page is read from the app's packaged assets folder, not fetched from a server, and
        // the title is set in code rather than taken from the page.
        webView.loadUrl("file:///android_asset/privacy.html");
        titleText.setText("隐私协议");
    }
}
