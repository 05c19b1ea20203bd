package app.ads;

import com.code.sample.yingxinetspeed.InformationActivity;

/**
 * Shows the result page's express ad in its container.
 */
public class InformationInteractionListener extends ExpressRenderListener {

    public InformationInteractionListener(InformationActivity activity) {
        super(activity.adContainer);
    }
}
