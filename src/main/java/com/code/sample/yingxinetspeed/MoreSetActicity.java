/*
 * Settings screen. onCreate links the privacy-policy text, the agreement text and the feedback
 * layout to YingshiActivity, YonghuxieyiActivity and FangkuiActivity. It then requests one
 * template ad for its container in the same way as InformationActivity, reporting to a
 * MoreSetAdListener. bindDislikeCallback attaches a MoreSetDislikeCallback to a given ad.
 */
package com.code.sample.yingxinetspeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.code.sample.YingshiActivity;

import app.ads.AdSize;
import app.speed.main.support.MoreSetAdListener;
import app.speed.main.support.MoreSetDislikeCallback;

public class MoreSetActicity extends AppCompatActivity
{
    public FrameLayout adContainer;
    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;
    public LinearLayout feedbackLayout; // 反馈 LinearLayout
	public TextView policyView; // 隐私策略 TextView
	public TextView agreementView; // 使用协议 TextView

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_setting);

		adContainer = findViewById(R.id.adcontainera);
        policyView = findViewById(R.id.item_privacy_policy);
        agreementView = findViewById(R.id.agreement);

        // Each link starts a new activity on top of this one, so this screen stays in the back
        // stack and returns when that activity ends.
        policyView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
					Intent it = new Intent(MoreSetActicity.this, YingshiActivity.class);
					startActivity(it);
				}
			});
        agreementView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
					Intent it = new Intent(MoreSetActicity.this, YonghuxieyiActivity.class);
					startActivity(it);
				}
			});

		// The feedback row is a whole LinearLayout, so a tap anywhere in it opens the feedback
		// screen.
		feedbackLayout = findViewById(R.id.feedback);
        feedbackLayout.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view)
				{
					Intent intent = new Intent(MoreSetActicity.this, FangkuiActivity.class);
					startActivity(intent);
				}
			});

		//广告

		adNative = TTAdSdk.getAdManager().createAdNative(this);
		TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
		// The container is emptied before the request so that only the ad from this load is shown
		// in it.
		adContainer.removeAllViews();
		// Same sizing as InformationActivity: width from AdSize.widthDp, height fixed at 300.
		float expressWidth= AdSize.widthDp(this);
		// 300 is passed as the height for every device, while the width follows whatever
		// AdSize.widthDp returns for this activity.
		float expressHeight = 300;
        AdSlot adSlot = new AdSlot.Builder()
       .setCodeId("YOUR_AD_CODE_ID") // 广告位ID
       .setAdCount(1) // 请求广告数量
       .setExpressViewAcceptedSize(expressWidth,expressHeight) // 期望模板广告view的size
       .build();
        // The load is asynchronous; the listener receives this activity so it can reach the
        // container and bindDislikeCallback once an ad arrives.
        adNative.loadNativeExpressAd(adSlot, new MoreSetAdListener(this));
    }

    /**
     * Registers MoreSetDislikeCallback on the given ad with this activity as host, so a dislike
     * choice is reported back to this screen.
     */
    public final void bindDislikeCallback(TTNativeExpressAd expressAd) {
		expressAd.setDislikeCallback(this, new MoreSetDislikeCallback(this));
	}
}
