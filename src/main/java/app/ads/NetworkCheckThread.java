package app.ads;

import com.code.sample.yingxinetspeed.WangluoActivity;

import java.util.List;

import app.ads.model.PingTarget;

/**
 * Checks one host and always reports what 1: the delay in ms, or -1 when the host can't be
 * reached, which the activity shows as a failed connection.
 */
public class NetworkCheckThread extends PingThread {

    public NetworkCheckThread(WangluoActivity activity, List<PingTarget> targets, int index) {
        super(activity.handler, targets, index);
    }

    @Override
    public void run() {
        reply(handler, 1, measure(targets.get(index).host), index);
    }
}
