/*
 * Runs an upload test by starting four UploadTask jobs against one URL on a four-thread pool. It
 * then polls every 100 ms until all of them end and stores the elapsed seconds.
 */
package app.speedtest;

import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadedSpeedTest extends Thread {
    public String url = "";
    public long startTime;
    /**
     * Static total shared with every UploadTask, reset at each run and updated under the class
     * lock.
     */
    public static int uploadedKb;
    public double elapsed = 0.0d;

    public ThreadedSpeedTest(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            URL uploadUrl = new URL(this.url);
            uploadedKb = 0;
            this.startTime = System.currentTimeMillis();
            ExecutorService exec = Executors.newFixedThreadPool(4);
            for (int i = 0; i < 4; i++) {
                exec.execute(new UploadTask(uploadUrl));
            }
            exec.shutdown();
            while (!exec.isTerminated()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
            // Measured until the last of the four tasks ends.
            elapsed = ((double) (System.currentTimeMillis() - this.startTime)) / 1000.0d;
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
