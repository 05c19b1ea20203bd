/*
 * Shows the details of one finished test. onCreate reads the local IP, outer IP, network type,
 * ping, download and time strings from the launching Intent's extras, which MainActivity's handler
 * puts there, and writes them into text views. It then requests one template ad for the container,
 * and the result goes to an InformationAdListener. bindDislikeCallback attaches an
 * InformationDislikeCallback to a loaded ad, and the action bar's Up button finishes the screen.
 */
package com.code.sample.yingxinetspeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.ads.AdSize;
import app.ads.InformationAdListener;
import app.ads.InformationDislikeCallback;

public class InformationActivity extends AppCompatActivity
{
    public FrameLayout adContainer;
    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;

    public TextView localIpView;
    public TextView outIpView;
    public TextView pingView;
    public TextView downloadView;
    public TextView networkTypeView;
    public TextView timeView;
	public String localIp;
	public String outIp;
	public String pingText;
	public String downloadText;
	public String networkType;
	public String currentTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_information);

		adContainer = findViewById(R.id.adcontainera);
		// 在Activity中找到ActionBar
		ActionBar actionBar = getSupportActionBar();

		// 判断ActionBar是否存在
		if (actionBar != null) {
			// 设置ActionBar的显示选项
			actionBar.setDisplayHomeAsUpEnabled(true);
			// Enabling the home button makes the Up arrow deliver android.R.id.home to
			// onOptionsItemSelected below.
			actionBar.setHomeButtonEnabled(true);
		}

		// These extra keys must match the ones MainActivity's handler puts, including the spelling
		// "locaIP". A missing key yields null, and StringBuilder.append then shows the text "null"
		// after the label.
		Intent it = getIntent();
		outIp = it.getStringExtra("outIP");
		localIp = it.getStringExtra("locaIP");
		networkType = it.getStringExtra("type_of_network");
		pingText = it.getStringExtra("pingTextView");
		downloadText = it.getStringExtra("downloadTextView");
		currentTime = it.getStringExtra("currentTime");

		localIpView = findViewById(R.id.infoTextlip);
		localIpView.setText(new StringBuilder("内网IP:").append(localIp).toString());
        outIpView = findViewById(R.id.infoTextoip);
        outIpView.setText(new StringBuilder("外网IP:").append(outIp).toString());
		// The outer IP text is set but the view is hidden with GONE, so it takes no space in the
		// layout.
		outIpView.setVisibility(View.GONE);
		pingView = findViewById(R.id.infoTextping);
        pingView.setText(pingText);
        downloadView = findViewById(R.id.infoTextdown);
        downloadView.setText(downloadText);
        networkTypeView= findViewById(R.id.infoTextnetworktype);
        networkTypeView.setText(new StringBuilder("网络类型：").append(networkType).toString());
        timeView = findViewById(R.id.infoTexttime);
        timeView.setText(currentTime);
		//广告
		adNative = TTAdSdk.getAdManager().createAdNative(this);
		TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
		// The container is cleared before loading so that only the newly requested ad view ends up
		// in it.
		adContainer.removeAllViews();
		// Ad width comes from AdSize.widthDp, and the height is fixed at 300.
		float expressWidth= AdSize.widthDp(this);
		float expressHeight = 300;
        AdSlot adSlot = new AdSlot.Builder()
       .setCodeId("YOUR_AD_CODE_ID") // 广告位ID
       .setAdCount(1) // 请求广告数量
       .setExpressViewAcceptedSize(expressWidth,expressHeight) // 期望模板广告view的size
       .build();
        // Loading is asynchronous: onCreate returns at once, and the listener is given this
        // activity so it can later use the container and bindDislikeCallback.
        adNative.loadNativeExpressAd(adSlot, new InformationAdListener(this));
    }

    /**
     * Registers the dislike callback with this activity as host, so a dismissed ad can be handled
     * through InformationDislikeCallback.
     */
    public final void bindDislikeCallback(TTNativeExpressAd expressAd) {
		expressAd.setDislikeCallback(this, new InformationDislikeCallback(this));
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 判断点击的是否是返回按钮
        switch (item.getItemId()) {
            // android.R.id.home is the Up arrow enabled above; finishing returns to whatever
            // activity is beneath this one.
            case android.R.id.home:
                // 返回按钮被点击
                finish();
                return true;
            default:
        }
        // All other items, and the empty default branch, go to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
