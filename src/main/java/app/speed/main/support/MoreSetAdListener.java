/*
 * Loads the settings screen's express ad. The first loaded ad is stored on the activity, given a
 * render listener and the dislike callback, then rendered into adContainer. A load error empties
 * that container.
 */
package app.speed.main.support;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.code.sample.yingxinetspeed.MoreSetActicity;

import java.util.List;

public class MoreSetAdListener implements TTAdNative.NativeExpressAdListener {

    private final MoreSetActicity activity;

    public MoreSetAdListener(MoreSetActicity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result leaves the container as it is; only the first ad is used.
        if (ads == null || ads.size() == 0) {
            return;
        }
        activity.expressAd = ads.get(0);
        // The listener is set before render(), which reports the rendered view to it. Without it,
        // the ad would never reach the container.
        activity.expressAd.setExpressInteractionListener(new MoreSetInteractionListener(activity));
        activity.bindDislikeCallback(activity.expressAd);
        activity.expressAd.render();
    }

    @Override
    public void onError(int code, String message) {
        activity.adContainer.removeAllViews();
    }
}
