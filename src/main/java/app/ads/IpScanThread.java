/*
 * Sends three kinds of messages to the activity's handler, in a fixed order: the local address
 * (what 4), then each reachable address as it is found (what 2), then the hosts list of canonical
 * names (what 3). The hosts list passed in is filled on this thread while the scan runs.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.text.format.Formatter;

import app.text.StringHelper;

import com.code.sample.yingxinetspeed.CengwangActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Scans the local /24 subnet for reachable hosts and reports them to the activity's handler.
 */
public class IpScanThread extends Thread {

    private final CengwangActivity activity;
    private final Context context;

    private final List hosts;

    public IpScanThread(CengwangActivity activity, Context context, List hosts) {
        this.activity = activity;
        this.context  = context;
        this.hosts    = hosts;
    }

    @Override
    public void run(){
        // A null context ends the thread without sending any message.
        if (context != null) {
            ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            conMan.getActiveNetworkInfo();
            WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            int i = wifiMan.getConnectionInfo().getIpAddress();
            String localip = Formatter.formatIpAddress(i);

            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = localip;
            activity.handler.sendMessage(msg);

            String subnetPrefix = localip.substring(0, localip.lastIndexOf(".") + 1);

            // k runs from 0 to 254. With a 100 ms reachability timeout per address, a range where
            // no host answers takes about 25 seconds plus lookup time.
            for (int k = 0; k < 255; k++){
                String ip = StringHelper.newBuilder(subnetPrefix).append(String.valueOf(k)).toString();

                InetAddress inet = null;
                boolean reachable = false;
                try {
                    inet = InetAddress.getByName(ip);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                String hostname = "";

                try {
                    reachable = inet.isReachable(100);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // getCanonicalHostName does a reverse lookup and falls back to the address text
                // when no name is found.
                hostname = inet.getCanonicalHostName();

                if (reachable) {
                    hosts.add(hostname);
                    // A fresh Message is obtained for each send, because a Message handed to
                    // sendMessage belongs to the queue and must not be reused.
                    msg = Message.obtain();
                    msg.what = 2;
                    msg.obj = ip;
                    activity.handler.sendMessage(msg);
                }
            }

            msg = Message.obtain();
            msg.what = 3;
            msg.obj = hosts;
            activity.handler.sendMessage(msg);
        }
    }
}
