package app.ads;

import com.code.sample.yingxinetspeed.ZdingpingActivity;

import java.util.List;

import app.ads.model.PingTarget;

/**
 * Pings the typed host: what 1 with the delay in ms, what 2 when the host can't be resolved or
 * reached, what 3 when the ping ends otherwise.
 */
public class CustomPingThread extends PingThread {

    public CustomPingThread(ZdingpingActivity activity, List<PingTarget> targets, int index) {
        super(activity.handler, targets, index);
    }

    @Override
    public void run() {
        try {
            double delay = measure(targets.get(index).host);
            reply(handler, delay >= 0 ? 1 : 2, delay, index);
        } catch (RuntimeException e) {
            reply(handler, 3, -1, index);
        }
    }
}
