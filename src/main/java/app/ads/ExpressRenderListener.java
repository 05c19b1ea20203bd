package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Puts a rendered express ad into its screen's ad container; a render failure leaves the
 * container empty.
 */
public class ExpressRenderListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    private final FrameLayout adContainer;

    public ExpressRenderListener(FrameLayout adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        adContainer.removeAllViews();
        adContainer.addView(view);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        adContainer.removeAllViews();
    }
}
