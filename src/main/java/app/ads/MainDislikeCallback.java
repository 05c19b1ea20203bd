/*
 * Dislike handler for the main screen's ad: choosing a dislike reason clears the activity's ad
 * container, while showing or cancelling the dialog does nothing.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.code.sample.yingxinetspeed.MainActivity;

public class MainDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    private final MainActivity activity;

    public MainDislikeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() { }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        activity.adContainer.removeAllViews();
    }

    @Override
    public void onCancel() { }
}
