package app.ads;

import com.code.sample.yingxinetspeed.YouxiActivity;

import java.util.List;

import app.ads.model.PingTarget;

/**
 * Pings one entry of the game list and reports a reply as PingThread does.
 */
public class GamePingThread extends Thread {
    private final YouxiActivity activity;
    private final List<PingTarget> targets;
    private final int index;

    public GamePingThread(YouxiActivity activity, List<PingTarget> targets, int index) {
        this.activity = activity;
        this.targets = targets;
        this.index = index;
    }

    @Override
    public void run() {
        double delay = PingThread.measure(targets.get(index).host);
        if (delay >= 0) {
            PingThread.reply(activity.handler, 1, delay, index);
        }
    }
}
