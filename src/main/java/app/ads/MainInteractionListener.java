package app.ads;

import com.code.sample.yingxinetspeed.MainActivity;

/**
 * Shows the exit dialog's express ad in its container.
 */
public class MainInteractionListener extends ExpressRenderListener {

    public MainInteractionListener(MainActivity activity) {
        super(activity.adContainer);
    }
}
