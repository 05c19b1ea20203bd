/*
 * Application subclass whose onCreate runs when the process starts, before any activity. It always
 * pre-initialises the Umeng analytics component. It then reads the "Policy" flag from the
 * "MyPrefsFile" preferences. Only when that flag holds something other than its default "1st" does
 * it start the TTAdSdk ad SDK and finish Umeng initialisation with automatic page tracking.
 */
package com.code.sample.yingxinetspeed;

import android.app.Application;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class Apl extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

        //优先初始化统计基础信息组件，其他业务组件需初始化 UMConfigure.init()
        UMConfigure.preInit(this , "YOUR_UMENG_APPKEY" , "yingyongbao");

        // A missing key reads as "1st", so a fresh install skips both the ad SDK and the full
        // analytics setup below.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        String policy = prefs.getString("Policy","1st");
        if(!policy.equals("1st")) {
            // 初始化穿山甲
            TTAdSdk.init(this, new TTAdConfig.Builder()
                    .appId("YOUR_PANGLE_APP_ID")//广告AppID
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .appName("网速测速专家")//APP的名称
                    .titleBarTheme(1)//落地页主题
                    .allowShowNotify(true) //SDK是否允许弹出通知栏提示
                    .debug(false) //测试阶段打开，可以通过日志排查问题
                    .directDownloadNetworkType(4) //允许直接下载的网络状态
                    .supportMultiProcess(false)//是否支持多进程
                    .asyncInit(true)
                    .build(),new TTAdSdk.InitCallback() {
                // Both callbacks are empty, so a failed ad SDK init is neither retried nor
                // reported here.
                @Override
                public void success() {
                }
                @Override
                public void fail(int i, String s) {
                }
            });

            // The full init comes after preInit above, and only under the same policy condition as
            // the ad SDK.
            UMConfigure.init(this , "YOUR_UMENG_APPKEY" , "yingyongbao", UMConfigure.DEVICE_TYPE_PHONE , "" );
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }

	}

}
