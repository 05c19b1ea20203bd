/*
 * Dialog button listener that requests a reward video ad. It passes the result to a
 * RewardAdListener carrying the same preference key, so a verified reward is recorded under that
 * key.
 */
package app.ads;

import android.content.DialogInterface;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.code.sample.yingxinetspeed.GongjuActivity;

public class LoadAdClickListener implements DialogInterface.OnClickListener {

    private final GongjuActivity activity;
    private final String prefKey;

    public LoadAdClickListener(GongjuActivity activity, String prefKey) {
        this.activity = activity;
        this.prefKey = prefKey;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The slot is built on every click, so each press issues a new request.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_REWARD_VIDEO_CODE_ID").setAdLoadType(TTAdLoadType.LOAD).build();
        activity.adNative.loadRewardVideoAd(adSlot, new RewardAdListener(activity, prefKey));
    }
}
