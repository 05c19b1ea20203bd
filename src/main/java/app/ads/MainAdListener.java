/*
 * Handles the result of the main screen's native express ad request. The first ad becomes the
 * activity's expressAd, gets its interaction and dislike handlers, and is rendered. A load error
 * empties the ad container.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.code.sample.yingxinetspeed.MainActivity;

import java.util.List;

public class MainAdListener implements TTAdNative.NativeExpressAdListener  {

    private final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(int code, String message) {
        activity.adContainer.removeAllViews();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result returns early and leaves the container untouched.
        if (ads == null || ads.size() == 0) {
            return;
        }
        activity.expressAd = ads.get(0);
        activity.expressAd.setExpressInteractionListener(new MainInteractionListener(activity));
        activity.bindDislikeCallback(activity.expressAd);
        activity.expressAd.getInteractionType();
        activity.expressAd.render();
    }
}
