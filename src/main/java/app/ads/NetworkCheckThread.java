package app.ads;

import com.code.sample.yingxinetspeed.WangluoActivity;

import java.util.List;

import app.ads.model.PingTarget;

/**
 * Checks one host and always reports what 1: the delay in ms, or -1 when the host can't be
 * reached, which the activity shows as a failed connection.
 */
public class NetworkCheckThread extends Thread {
    private final WangluoActivity activity;
    private final List<PingTarget> targets;
    private final int index;

    public NetworkCheckThread(WangluoActivity activity, List<PingTarget> targets, int index) {
        this.activity = activity;
        this.targets = targets;
        this.index = index;
    }

    @Override
    public void run() {
        PingThread.reply(activity.handler, 1, PingThread.measure(targets.get(index).host), index);
    }
}
