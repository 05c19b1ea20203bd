/*
 * Dislike callback for the settings screen's express ad. Choosing any reason empties the
 * activity's ad container, while showing or cancelling the dislike menu leaves it unchanged.
 */
package app.speed.main.support;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.code.sample.yingxinetspeed.MoreSetActicity;

public class MoreSetDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    private final MoreSetActicity activity;

    public MoreSetDislikeCallback(MoreSetActicity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() { }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Any dislike choice removes the ad.
        activity.adContainer.removeAllViews();
    }

    @Override
    public void onCancel() { }
}
