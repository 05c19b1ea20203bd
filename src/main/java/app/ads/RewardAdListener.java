/*
 * Receives a loaded reward video ad, attaches a listener to it and shows it at once over the
 * GongjuActivity. When the reward is verified, the current time is saved under the preference key
 * given at construction, and the text view matching that key is hidden. Load errors and cache
 * notices are ignored.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.code.sample.yingxinetspeed.GongjuActivity;

public class RewardAdListener implements TTAdNative.RewardVideoAdListener {

    private final GongjuActivity activity;
    private final String prefKey;

    public RewardAdListener(GongjuActivity activity, String prefKey) {
        this.activity = activity;
        this.prefKey = prefKey;
    }


    @Override
    public void onError(int i, String s) { }

    @Override
    public void onRewardVideoCached() { }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) { }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardAd) {
        // The ad is stored on the activity, and the show call below goes through that field.
        activity.rewardVideoAd = rewardAd;
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() { }

            @Override
            public void onAdVideoBarClick() { }

            @Override
            public void onAdClose() { }

            @Override
            public void onVideoComplete() { }

            @Override
            public void onVideoError() { }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Only a verified reward is recorded. An unverified one leaves preferences and
                // views unchanged.
                if (rewardVerify) {
                    SharedPreferences prefs = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Stores the reward's epoch milliseconds under prefKey, replacing any earlier
                    // value. apply() saves asynchronously instead of blocking this callback.
                    editor.putLong(prefKey, System.currentTimeMillis());
                    editor.apply();
                    TextView adView = null;
                    // Maps each of six known keys to its text view. A key outside that set leaves
                    // adView null, so no view is hidden.
                    switch (prefKey) {
                        case "wangluo": adView = activity.wangluoText; break;
                        case "youxi": adView = activity.youxiText; break;
                        case "zdyiping": adView = activity.zdyipingText; break;
                        case "wifiqd": adView = activity.wifiqdText; break;
                        case "cengwang": adView = activity.cengwangText; break;
                        case "pingcs": adView = activity.pingcsText; break;
                    }
                    if (adView != null) adView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSkippedVideo() { }

            @Override
            public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) { }
        });
        // The ad is shown right after the listener is attached, so the reward callback is in place
        // before playback starts.
        activity.rewardVideoAd.showRewardVideoAd(activity);
    }
}
