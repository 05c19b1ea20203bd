/*
 * Dislike handler for the information screen's ad: picking a dislike reason clears the activity's
 * ad container, while showing or cancelling the dislike dialog changes nothing.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.code.sample.yingxinetspeed.InformationActivity;

public class InformationDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    private final InformationActivity activity;

    public InformationDislikeCallback(InformationActivity activity) {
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
