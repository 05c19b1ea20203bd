/*
 * Uploads a 153600-byte zero-filled buffer to one HTTPS URL by repeated POST requests, adding each
 * finished upload to ThreadedSpeedTest.uploadedKb. It loops until 8 seconds have passed since it
 * started, or until any exception, which is printed and ends the task.
 */
package app.speedtest;

import android.util.Log;

import java.io.DataOutputStream;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class UploadTask extends Thread {
    public URL url;
    public UploadTask(URL url) {
        this.url=url;
    }
    @Override
    public void run() {
        // Left unassigned here; the loop exits only by the return or by the break in the catch,
        // which assigns it, so it is set when used at the end.
        Exception e;
        byte[] data = new byte[153600];
        long startTime = System.currentTimeMillis();
        while (true) {
                HttpsURLConnection hc = null;
                try {
                    String host = url.toString().split("://")[1].split("[:/]")[0];
                    Log.d("Uploadurl", host);
                    hc = (HttpsURLConnection) this.url.openConnection();
                    hc.setDoOutput(true);
                    hc.setRequestMethod("POST");
                    hc.setRequestProperty("Connection", "Keep-Alive");
                    hc.setSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
                    hc.setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            // Only the exact host taken from the URL is accepted, and then the
                            // platform's default check must also pass.
                            if (hostname.equals(host)) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                            return false;
                        }
                    });
                    hc.connect();
                    DataOutputStream os = new DataOutputStream(hc.getOutputStream());
                    os.write(data, 0, data.length);
                    os.flush();
                    // Waits for the server's reply, so the bytes are counted only after the
                    // request completes.
                    hc.getResponseCode();
                    synchronized (ThreadedSpeedTest.class) {
                        // 153600 / 1024 adds 150 per upload; the compound assignment narrows the
                        // double back to the int field.
                        ThreadedSpeedTest.uploadedKb += ((double) data.length) / 1024.0;
                    }
                    // Checked only after a full upload and in whole seconds, so a task can run
                    // past 8 s by up to one request.
                    if ((System.currentTimeMillis() - startTime) / 1000 >= 8) {
                        os.close();
                        hc.disconnect();
                        return;
                    }
                    os.close();
                    hc.disconnect();
                } catch (Exception e2) {
                    e = e2;
                    if (hc != null) {
                        hc.disconnect();
                    }
                    break;
                }
        }
        e.printStackTrace();
    }
}
