/*
 * Tools menu in which six network features are each unlocked for 24 hours. Each feature's key in
 * the "MyPrefsFile" preferences holds a millisecond timestamp. onCreate hides a feature's label
 * when that timestamp is within the last day. Every row click goes through openFeature, which
 * either opens the feature's activity or offers a dialog to watch an ad. No code in this class
 * writes those timestamps.
 */
package com.code.sample.yingxinetspeed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads.DismissClickListener;
import app.ads.LoadAdClickListener;

public class GongjuActivity extends AppCompatActivity {

    public static final int NONE_TYPE = 0;
    /**
     * One label per feature, shown only while that feature is locked.
     */
    public TextView cengwangText,wifiqdText,youxiText,pingcsText,wangluoText,zdyipingText;
    public TTAdNative adNative;
    public LinearLayout cengwangLayout,wifiqdLayout,youxiLayout,pingcsLayout,wangluoLayout,zdyipingLayout;
    public TTRewardVideoAd rewardVideoAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongju);

        cengwangText = findViewById(R.id.cengwang_text);
        wifiqdText = findViewById(R.id.wifiqd_text);
        youxiText = findViewById(R.id.youxi_text);
        pingcsText = findViewById(R.id.pingcs_text);
        wangluoText = findViewById(R.id.wangluo_text);
        zdyipingText = findViewById(R.id.zdyiping_text);
        

        // Timestamps default to 0, so a feature never unlocked has a difference equal to the whole
        // current epoch time and stays locked.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        long gonggongdz = prefs.getLong("wangluo",0);
        // 86400000 ms is 24 hours. If a feature is unlocked at 10:00, its label stays hidden until
        // 10:00 the next day, and a difference of exactly 86400000 still counts as unlocked.
        // Labels are checked only here, so one that expires while the screen is open stays hidden
        // until the activity is recreated.
        if (System.currentTimeMillis()-gonggongdz <= 86400000) {
            wangluoText.setVisibility(View.GONE);
        }
        // The local variable names do not match their keys; what matters is that each key string
        // equals the one its row passes to openFeature.
        long ipdz = prefs.getLong("cengwang",0);
        if (System.currentTimeMillis()-ipdz <= 86400000) {
            cengwangText.setVisibility(View.GONE);
        }
        long cengwang = prefs.getLong("youxi",0);
        if (System.currentTimeMillis()-cengwang <= 86400000) {
            youxiText.setVisibility(View.GONE);
        }
        long ipv6 = prefs.getLong("pingcs",0);
        if (System.currentTimeMillis()-ipv6 <= 86400000) {
            pingcsText.setVisibility(View.GONE);
        }
        long ping = prefs.getLong("zdyiping",0);
        if (System.currentTimeMillis()-ping <= 86400000) {
            zdyipingText.setVisibility(View.GONE);
        }
        long duanma = prefs.getLong("wifiqd",0);
        if (System.currentTimeMillis()-duanma <= 86400000) {
            wifiqdText.setVisibility(View.GONE);
        }

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // Lets the ad SDK ask for any runtime permissions it needs, with this activity as the
        // host.
        ttAdManager.requestPermissionIfNecessary(GongjuActivity.this);
        adNative = ttAdManager.createAdNative(getApplicationContext());

        cengwangLayout = findViewById(R.id.cengwang_layout);
        // Each row passes its own key string, which must match a case in openFeature's switch, or
        // an unlocked click opens nothing.
        cengwangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(GongjuActivity.this,"cengwang");
            }
        });

        wifiqdLayout = findViewById(R.id.wifiqd_layout);
        wifiqdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(GongjuActivity.this,"wifiqd");
            }
        });

        youxiLayout = findViewById(R.id.youxi_layout);
        youxiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(GongjuActivity.this,"youxi");
            }
        });

        pingcsLayout = findViewById(R.id.pingcs_layout);
        pingcsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(GongjuActivity.this,"pingcs");
            }
        });

        wangluoLayout = findViewById(R.id.wangluo_layout);
        wangluoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(GongjuActivity.this,"wangluo");
            }
        });

        zdyipingLayout = findViewById(R.id.zdyiping_layout);
        zdyipingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeature(GongjuActivity.this,"zdyiping");
            }
        });

    }

    /**
     * Uses the same key and 24-hour window as onCreate's labels. Within a day of the stored time
     * it starts the mapped activity. Otherwise it shows a confirm dialog: its positive button
     * hands the key to LoadAdClickListener, and its negative button uses DismissClickListener.
     * Preferences are read fresh on each click, so a newly stored unlock takes effect on the next
     * tap even though the labels on screen do not change.
     */
    public static void openFeature(GongjuActivity context, String type) {
        final SharedPreferences prefs2 = context.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        long lastClickTime = prefs2.getLong(type,0);
        long currentTime = System.currentTimeMillis();
        // A stored time later than the current clock gives a negative difference, which also
        // counts as unlocked.
        long timeDifference = currentTime - lastClickTime;


        if(timeDifference <= 86400000) {
            Intent intent = null;
            // A String switch compares with equals, so type must match these literals exactly,
            // case included.
            switch (type) {
                case "cengwang":
                    intent = new Intent(context,CengwangActivity.class);
                    break;
                case "wifiqd":
                    intent = new Intent(context,WifiqdActivity.class);
                    break;
                case "youxi":
                    intent = new Intent(context,YouxiActivity.class);
                    break;
                case "pingcs":
                    intent = new Intent(context,PingActivity.class);
                    break;
                case "wangluo":
                    intent = new Intent(context,WangluoActivity.class);
                    break;

                case "zdyiping":
                    intent = new Intent(context,ZdingpingActivity.class);
                    break;
            }
            // Null only when the key matched no case; the click is then ignored.
            if(intent!=null) {
                context.startActivity(intent);
            }
        } else {
            // The dialog asks whether to watch one ad to unlock the feature for one day of free
            // use.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("观看一次广告可以解锁该功能，解锁该功能免费使用一天时间，是否观看？");
            DismissClickListener dismissClickListener = new DismissClickListener(context);
            builder.setNegativeButton("取消", dismissClickListener);
            LoadAdClickListener loadAdClickListener = new LoadAdClickListener(context,type);
            builder.setPositiveButton("确定", loadAdClickListener);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
