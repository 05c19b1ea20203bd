/*
 * Handles the result of the information screen's native express ad request. The first ad becomes
 * the activity's expressAd, gets its interaction and dislike handlers, and is rendered. A load
 * error empties the activity's ad container.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.code.sample.yingxinetspeed.InformationActivity;

import java.util.List;

public class InformationAdListener implements TTAdNative.NativeExpressAdListener {

    private final InformationActivity activity;

    public InformationAdListener(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result returns early, so whatever the container already shows stays.
        if (ads == null || ads.size() == 0) {
            return;
        }
        activity.expressAd = ads.get(0);
        activity.expressAd.setExpressInteractionListener(new InformationInteractionListener(activity));
        activity.bindDislikeCallback(activity.expressAd);
        activity.expressAd.getInteractionType();
        activity.expressAd.render();
    }

    @Override
    public void onError(int i, String s) {
        activity.adContainer.removeAllViews();
    }

}
