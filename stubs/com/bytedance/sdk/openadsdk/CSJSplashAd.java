// Stand-in for the Pangle ad SDK, which no registry serves: it answers every load with no ad
// unless a test sets TTAdSdk.fill, and then hands over placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** closeType of a tap on the skip placeholder. */
    public static final int CLOSE_SKIP = 1;

    private final Context context;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** Shows a placeholder ad whose tap skips it. */
    public void showSplashView(ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("广告  跳过");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> listener.onSplashAdClose(this, CLOSE_SKIP));
        container.addView(view);
        listener.onSplashAdShow(this);
    }
}
