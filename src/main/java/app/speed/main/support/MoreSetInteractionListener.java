package app.speed.main.support;

import com.code.sample.yingxinetspeed.MoreSetActicity;

import app.ads.ExpressRenderListener;

/**
 * Shows the settings screen's express ad in its container.
 */
public class MoreSetInteractionListener extends ExpressRenderListener {

    public MoreSetInteractionListener(MoreSetActicity activity) {
        super(activity.adContainer);
    }
}
