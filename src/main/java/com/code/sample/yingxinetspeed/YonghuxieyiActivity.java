/*
 * Shows a bundled HTML page in a WebView, with an image button that finishes the activity to go
 * back.
 */
package com.code.sample.yingxinetspeed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class YonghuxieyiActivity extends AppCompatActivity {
public ImageButton backButton;
public WebView webView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yonghuxieyi);
		backButton = findViewById(R.id.imageButton);
		webView = findViewById(R.id.webView);
		backButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view)
			{
				finish();
			}
		});
	webView.loadUrl("file:///android_asset/licenses.html");
	}
}
