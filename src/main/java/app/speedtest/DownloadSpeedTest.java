/*
 * Measures download throughput on its own thread by fetching a fixed list of HTTPS files in order
 * and counting the bytes read. After each buffer read it updates lastSpeed as the average in
 * megabits per second since the test began, so another thread can poll it while it runs. The test
 * stops when a file fails to connect, when the list runs out, or once durationInSeconds have
 * passed; it then computes speed over the whole run and sets finished.
 */
package app.speedtest;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class DownloadSpeedTest extends Thread {
    /**
     * Volatile, and written after speed, so a thread that sees it true also sees the final speed.
     */
    public volatile boolean finished = false;
    public HttpsURLConnection httpsClient = null;
    public volatile double lastSpeed = 0.0;
    public long endTime = 0;
    public int totalBytes = 0;
    public double totalSeconds = 0;
    public long startTime = 0;
    public double speed = 0;
    /**
     * Whole-test time limit in seconds, checked after each read.
     */
    public int durationInSeconds = 8;

    public DownloadSpeedTest(String url) {
    }

    @Override
    public void run() {
        //velocity of download test
        totalBytes = 0;
        ArrayList<String> fileUrls = new ArrayList<>();
        fileUrls.add("https://bkimg.cdn.bcebos.com/pic/7acb0a46f21fbe096b63fde14a311b338744eaf807bf?x-bce-process=image/crop,x_0,y_7220,w_730,h_1000");
        fileUrls.add("https://bkimg.cdn.bcebos.com/pic/7acb0a46f21fbe096b63fde14a311b338744eaf807bf?x-bce-process=image/crop,x_0,y_7220,w_730,h_1000");
        fileUrls.add("https://bkimg.cdn.bcebos.com/pic/2cf5e0fe9925bc31ad43958c56df8db1cb13708c?x-bce-process=image/watermark,image_d2F0ZXIvYmFpa2U5Mg==,g_7,xp_5,yp_5");
        fileUrls.add("https://bkimg.cdn.bcebos.com/pic/b64543a98226cffc1e176f0abb4b5d90f603738dbc7b?x-bce-process=image/watermark,image_d2F0ZXIvYmFpa2U4MA==,g_7,xp_5,yp_5");
        fileUrls.add("https://vd3.bdstatic.com/mda-nkh9q69d02zuf19y/576p/h264/1668754282818848344/mda-nkh9q69d02zuf19y.mp4");
        URL url;
        int responseCode;
        startTime = System.currentTimeMillis();
        Iterator<String> fileUrlIterator = fileUrls.iterator();
        downloadLoop:
        while (true) {
            // Reaching the end of the list ends the test even if time remains.
            if (!fileUrlIterator.hasNext()) {
                break;
            }
            String fileUrl = fileUrlIterator.next();
            try {
                url = new URL(fileUrl);
                httpsClient = (HttpsURLConnection) url.openConnection();
                httpsClient.setSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
                httpsClient.connect();
                responseCode = httpsClient.getResponseCode();
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
            try {
                // A non-200 reply skips this file and moves on to the next one.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    byte data[] = new byte[10240];
                    InputStream inputStream = httpsClient.getInputStream();
                    int len = 0;
                    while (true) {
                        len = inputStream.read(data);
                        if (len == -1) {
                            inputStream.close();
                            httpsClient.disconnect();
                            break;
                        }
                        totalBytes += len;
                        double megabits = 0;
                        double mbPerSecond = 0;
                        double mbPerSecondRounded = 0;
                        endTime = System.currentTimeMillis();
                        // Measured from the start of the whole test, not this file, so the rate is
                        // a running average across all files.
                        double duration =  (endTime - startTime);
                        try {
                            totalSeconds = duration / 1000.0;
                            if (totalBytes < 0)
                                mbPerSecondRounded = 0;
                            else {
                                // Example: 2,500,000 bytes after 4 s give 20 megabits, and 20 / 4
                                // = 5.0 Mbps.
                                megabits = (totalBytes * 8 / 1000000.0);
                                mbPerSecond = megabits / totalSeconds;
                                mbPerSecondRounded = round(mbPerSecond, 2);
                            }
                            lastSpeed = mbPerSecondRounded;
                            // the whole test ends once the time limit is reached
                            if (totalSeconds >= durationInSeconds) {
                                break downloadLoop;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An error here only leaves this file's read loop; the finally block
                            // disconnects and the next file is tried.
                            break;
                        }
                    }
                } else
                    System.out.println("Link not found...");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Also releases a file left mid-way by the time limit, a read error or a non-200
                // status.
                httpsClient.disconnect();
            }
        }
        endTime = System.currentTimeMillis();
        double totalDuration =  (endTime - startTime);
        totalSeconds =  totalDuration/ 1000.0;
        // Recomputed with the final time, e.g. 3,000,000 bytes over 8.0 s give 24 / 8.0 = 3.0
        // Mbps; with no time elapsed the double division gives NaN or infinity, which round turns
        // into 0.
        speed = ((totalBytes*8))/1000000.0/totalSeconds;
        finished = true;
    }
    public double getSpeed(){
        return round(speed,2);
    }

    /**
     * Rounds half up at the given number of decimal places, e.g. 5.4567 to two places gives 5.46;
     * negative places throw.
     */
    public final double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        BigDecimal bd;
        try{
            // NaN and infinite values make this constructor throw, so they come back as 0.
            bd = new BigDecimal(value);
        }catch (Exception e){
            return 0;
        }
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    } 
}
