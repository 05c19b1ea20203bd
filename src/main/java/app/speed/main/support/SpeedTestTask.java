/*
 * Runs the steps one after another on the thread that calls run: ping, download, upload, local IP,
 * then outer IP. An exception in any step skips every later step and message 1, and the views keep
 * whatever values they already had. Results reach the activity in two ways: view text posted
 * through runOnUiThread, and fields the activity exposes, namely the static pingLevel and
 * speedLevel, uniqueIps and localIp.
 */
package app.speed.main.support;

import android.os.Message;
import android.widget.TextView;

import com.code.sample.yingxinetspeed.MainActivity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

import app.ads.PingThread;
import app.speedtest.DownloadSpeedTest;
import app.speedtest.ThreadedSpeedTest;

/**
 * The start button's speed test, run on its own thread: ping, jitter and packet loss from
 * PING_COUNT round trips to the test server, download and upload speed, the local and the outer
 * IP. Views are written on the UI thread. Message 1 to the activity's handler carries the outer
 * IP; the handler saves the row and opens the result page. With no outer IP no row is saved.
 * The start button is given back in every case.
 */
public class SpeedTestTask implements Runnable {
    /**
     * Pinged by measurePing and shown as the server label.
     */
    public static final String SERVER_HOST = "httpbin.org";
    public static final String UPLOAD_URL = "https://httpbin.org/post";
    public static final String OUTER_IP_URL = "https://api.ipify.org";
    /**
     * Both the number of ping attempts and the denominator of the loss percentage.
     */
    public static final int PING_COUNT = 10;
    /**
     * The interval between live readings while waiting on a worker thread; join(POLL_MS) returns
     * sooner if the worker ends.
     */
    public static final int POLL_MS = 200;

    private final MainActivity activity;

    public SpeedTestTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            measurePing();
            measureDownload();
            measureUpload();
            findLocalIp();
            String outIp = fetchOuterIp();
            activity.runOnUiThread(() -> activity.outIpView.setText(outIp));
            // Sent only after every earlier step has succeeded; obj carries the trimmed outer IP
            // text.
            Message.obtain(activity.handler, 1, outIp).sendToTarget();
        } catch (Exception e) {
            // Catches IOException and NoSuchElementException from fetchOuterIp and
            // InterruptedException from the joins alike; they are only printed.
            e.printStackTrace();
        } finally {
            activity.runOnUiThread(() -> {
                activity.startButton.setText("开始测速");
                activity.startButton.setEnabled(true);
            });
        }
    }

    private void measurePing() {
        List<Double> delays = new ArrayList<>();
        // Each attempt blocks in PingThread.measure for up to its 1000 ms reachability timeout, so
        // a silent host costs about a second per attempt.
        for (int i = 0; i < PING_COUNT; i++) {
            double delay = PingThread.measure(SERVER_HOST);
            // A failed attempt (-1) is left out of the list, so it counts only toward loss and
            // never pulls the mean down.
            if (delay >= 0) {
                delays.add(delay);
            }
        }
        double sum = 0;
        double changes = 0;
        for (int i = 0; i < delays.size(); i++) {
            sum += delays.get(i);
            if (i > 0) {
                changes += Math.abs(delays.get(i) - delays.get(i - 1));
            }
        }
        // Example: replies of 20, 30 and 25 ms give ping 25. Changes are 10 + 5 = 15, so jitter is
        // 15 / 2 = 7.5. Loss is 100 * (10 - 3) / 10 = 70%.
        double ping = delays.isEmpty() ? 0 : sum / delays.size();
        // Jitter: the mean change between consecutive round trips.
        double jitter = delays.size() < 2 ? 0 : changes / (delays.size() - 1);
        double loss = 100.0 * (PING_COUNT - delays.size()) / PING_COUNT;
        // Converted by the activity's speedToProgress and kept in a static field of MainActivity.
        MainActivity.pingLevel = activity.speedToProgress(ping);
        activity.runOnUiThread(() -> {
            activity.serverView.setText("服务器：" + SERVER_HOST);
            activity.pingView.setText(activity.preciseFormat.format(ping) + " ms");
            activity.jitterView.setText("抖动：" + activity.preciseFormat.format(jitter) + " ms");
            activity.lossView.setText("丢包：" + activity.speedFormat.format(loss) + "%");
        });
    }

    private void measureDownload() throws InterruptedException {
        DownloadSpeedTest download = new DownloadSpeedTest(null);
        download.start();
        // While the worker runs, lastSpeed is shown about every 200 ms. The final figure comes
        // from getSpeed after the loop, and the same value is also stored in speedLevel.
        while (download.isAlive()) {
            showSpeed(activity.downloadView, download.lastSpeed);
            download.join(POLL_MS);
        }
        MainActivity.speedLevel = activity.speedToProgress(download.getSpeed());
        showSpeed(activity.downloadView, download.getSpeed());
    }

    private void measureUpload() throws InterruptedException {
        ThreadedSpeedTest upload = new ThreadedSpeedTest(UPLOAD_URL);
        upload.start();
        while (upload.isAlive()) {
            // Until the worker has set startTime, no elapsed time can be computed, so no live
            // reading is shown.
            if (upload.startTime > 0) {
                showSpeed(activity.uploadView, uploadSpeed((System.currentTimeMillis() - upload.startTime) / 1000.0));
            }
            upload.join(POLL_MS);
        }
        showSpeed(activity.uploadView, uploadSpeed(upload.elapsed));
    }

    /** Megabits per second for what the upload workers have sent in the given seconds. */
    private static double uploadSpeed(double seconds) {
        // Example: an uploadedKb of 2500 over 2 s gives 2500 / 1000 * 8 / 2 = 10 Mbps. Zero or
        // negative seconds give 0 instead of dividing by zero.
        return seconds > 0 ? ThreadedSpeedTest.uploadedKb / 1000.0 * 8.0 / seconds : 0;
    }

    private void showSpeed(TextView view, double mbps) {
        // View writes must run on the UI thread, so each reading is posted there.
        activity.runOnUiThread(() -> view.setText(activity.speedFormat.format(mbps) + " Mbps"));
    }

    /**
     * Adds every non-loopback IPv4 address of every interface to uniqueIps, which is not cleared
     * here. localIp is whichever entry the set's iterator yields first. With no such address it is
     * null and shows as "null" through String.valueOf.
     */
    private void findLocalIp() throws Exception {
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    activity.uniqueIps.add(address.getHostAddress());
                }
            }
        }
        activity.localIp = activity.uniqueIps.isEmpty() ? null : activity.uniqueIps.iterator().next();
        activity.runOnUiThread(() -> activity.localIpView.setText(String.valueOf(activity.localIp)));
    }

    private String fetchOuterIp() throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(OUTER_IP_URL).openConnection();
        // A connect or read that exceeds 5 s throws, which run catches, so no row is saved.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole body, and trim drops any trailing
            // newline. An empty body makes next() throw.
            return scanner.useDelimiter("\\A").next().trim();
        }
    }
}
