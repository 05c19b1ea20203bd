package app.ads;

import android.content.Intent;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.code.sample.yingxinetspeed.MainActivity;
import com.code.sample.yingxinetspeed.flash_sceen;

/**
 * The splash ad's load listener. A rendered ad is shown in the splash's adContainer, and its
 * SplashListener moves on when it closes; a failed load or render moves on to MainActivity at
 * once.
 */
public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {

    private final flash_sceen activity;
    private final flash_sceen.SplashListener splashListener;

    public SplashLoadListener(flash_sceen activity, flash_sceen.SplashListener splashListener) {
        this.activity = activity;
        this.splashListener = splashListener;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) { }

    @Override
    public void onSplashLoadFail(int code, String message) {
        openMain();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        activity.splashAd = ad;
        ad.setSplashAdListener(splashListener);
        ad.showSplashView(activity.adContainer);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, int code, String message) {
        openMain();
    }

    private void openMain() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
