package app.ads;

import com.code.sample.yingxinetspeed.YouxiActivity;

import java.util.List;

import app.ads.model.PingTarget;

/**
 * Pings one entry of the game list and reports a reply as PingThread does.
 */
public class GamePingThread extends PingThread {

    public GamePingThread(YouxiActivity activity, List<PingTarget> targets, int index) {
        super(activity.handler, targets, index);
    }
}
