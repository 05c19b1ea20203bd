package app.ads;

import com.code.sample.yingxinetspeed.ZdingpingActivity;

import java.util.List;

import app.ads.model.PingTarget;

/**
 * Pings the typed host: what 1 with the delay in ms, what 2 when the host can't be resolved or
 * reached, what 3 when the ping ends otherwise.
 */
public class CustomPingThread extends Thread {
    private final ZdingpingActivity activity;
    private final List<PingTarget> targets;
    private final int index;

    public CustomPingThread(ZdingpingActivity activity, List<PingTarget> targets, int index) {
        this.activity = activity;
        this.targets = targets;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            double delay = PingThread.measure(targets.get(index).host);
            PingThread.reply(activity.handler, delay >= 0 ? 1 : 2, delay, index);
        } catch (RuntimeException e) {
            PingThread.reply(activity.handler, 3, -1, index);
        }
    }
}
