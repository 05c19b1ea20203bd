package app.ads;

import android.os.Handler;
import android.os.Message;

import com.code.sample.yingxinetspeed.PingActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;

import app.ads.model.PingTarget;

/**
 * Pings one entry of the site list. Only a reply is reported: what 1, the delay in ms as a
 * Double in obj and the entry's index in arg1; an unreachable host keeps its "...".
 */
public class PingThread extends Thread {
    public static final int TIMEOUT_MS = 1000;

    protected final Handler handler;
    protected final List<PingTarget> targets;
    protected final int index;

    public PingThread(PingActivity activity, List<PingTarget> targets, int index) {
        this(activity.uiHandler, targets, index);
    }

    /** A thread that pings targets' entry at index and replies to handler. */
    protected PingThread(Handler handler, List<PingTarget> targets, int index) {
        this.handler = handler;
        this.targets = targets;
        this.index = index;
    }

    @Override
    public void run() {
        double delay = measure(targets.get(index).host);
        if (delay >= 0) {
            reply(handler, 1, delay, index);
        }
    }

    /**
     * The round trip to host in ms, or -1 when it can't be resolved or doesn't answer in time.
     */
    public static double measure(String host) {
        try {
            InetAddress address = InetAddress.getByName(host);
            long start = System.nanoTime();
            if (address.isReachable(TIMEOUT_MS)) {
                return (System.nanoTime() - start) / 1e6;
            }
        } catch (IOException e) {
            // unknown or unreachable host
        }
        return -1;
    }

    public static void reply(Handler handler, int what, double delay, int index) {
        Message msg = Message.obtain(handler, what, Double.valueOf(delay));
        msg.arg1 = index;
        handler.sendMessage(msg);
    }
}
