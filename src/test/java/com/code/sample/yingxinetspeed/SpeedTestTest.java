/*
 * Robolectric tests that run the main screen's speed test from start to end, once against a local
 * SpeedTestServer and once with no server, and also check the download runner and the gauge
 * mapping on their own. runTest is the shared step: it taps start and then waits for the button to
 * come back. After a run with the server, the test compares what is shown in the views, what is
 * stored in the my_HSS table and what the result page shows, and expects all three to agree. Every
 * test that starts a server stops it in finally.
 */
package com.code.sample.yingxinetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.speedtest.DownloadSpeedTest;
import speedtestserver.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    /**
     * Fails with the text itself as the message unless it ends in " Mbps", then parses what comes
     * before that suffix, so "12.5 Mbps" gives 12.5.
     */
    private static double mbps(String text) {
        assertTrue(text, text.endsWith(" Mbps"));
        return Double.parseDouble(text.substring(0, text.length() - 5));
    }

    /**
     * A disabled start button marks a running test, and the button being enabled again marks its
     * end, which is waited for for up to 90 seconds.
     */
    private static void runTest(MainActivity main) throws InterruptedException {
        main.startButton.performClick();
        assertFalse(main.startButton.isEnabled());
        AppDriver.waitFor("the speed test to end", 90_000, main.startButton::isEnabled);
    }

    @Test
    public void runAgainstServerShowsSavesAndOpensResultPage() throws Exception {
        SpeedTestServer server = new SpeedTestServer();
        try {
            MainActivity main = AppDriver.mainScreen();
            runTest(main);

            assertTrue(mbps(main.downloadView.getText().toString()) > 0);
            // The server counts the POST bytes it reads, so this proves the upload really reached
            // it and was not only reported in the view.
            assertTrue(server.uploadedBytes > 0);
            assertTrue(mbps(main.uploadView.getText().toString()) > 0);
            assertTrue(main.pingView.getText().toString().endsWith(" ms"));
            assertEquals("丢包：0%", main.lossView.getText().toString());
            assertTrue(main.jitterView.getText().toString().startsWith("抖动："));
            // The server answers the address lookup with the caller's own address, and every
            // request arrives over loopback.
            assertEquals("127.0.0.1", main.outIpView.getText().toString());
            assertEquals(String.valueOf(main.localIp), main.localIpView.getText().toString());

            // One run must save exactly one row, and the column order here fixes the indices 0 to
            // 4 read below.
            Cursor row = main.dbHelper.getReadableDatabase().rawQuery(
                    "SELECT hs_ping, hs_download, hs_upload, hs_outip, hs_locaip FROM my_HSS", null);
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(main.pingView.getText().toString(), row.getString(0));
            assertEquals(main.downloadView.getText().toString(), row.getString(1));
            assertEquals(main.uploadView.getText().toString(), row.getString(2));
            assertEquals("127.0.0.1", row.getString(3));
            assertEquals(main.localIp, row.getString(4));
            row.close();

            InformationActivity result = AppDriver.follow(main, InformationActivity.class);
            assertEquals(main.downloadView.getText().toString(), result.downloadView.getText().toString());
            assertEquals(main.pingView.getText().toString(), result.pingView.getText().toString());
            assertEquals("外网IP:127.0.0.1", result.outIpView.getText().toString());
        } finally {
            // Stopping in finally keeps a failed assertion from leaving port 443 bound for the
            // next test.
            server.stop();
        }
    }

    @Test
    public void runWithoutServerEndsAndGivesButtonBack() throws Exception {
        MainActivity main = AppDriver.mainScreen();
        runTest(main);

        assertEquals("开始测速", main.startButton.getText().toString());
        // With no server reachable, no result page is started and no row is saved.
        assertNull(shadowOf(main).getNextStartedActivity());
        Cursor rows = main.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM my_HSS", null);
        assertEquals(0, rows.getCount());
        rows.close();
    }

    @Test
    public void runningSpeedCountsPartsOfAMegabit() throws Exception {
        SpeedTestServer server = new SpeedTestServer();
        try {
            // run() is called directly, so the download runs on the test thread, and the server
            // must be up so that its host answers.
            DownloadSpeedTest download = new DownloadSpeedTest(null);
            // The time limit ends the test after the first block of at most 10 KB.
            download.durationInSeconds = 0;
            download.run();
            // 1000000 / 8 = 125000 bytes, one megabit; fewer bytes than that together with a
            // positive speed shows that a fraction of a megabit still gives a speed above zero.
            assertTrue(download.totalBytes < 1000000 / 8);
            assertTrue(download.lastSpeed > 0);
        } finally {
            server.stop();
        }
    }

    @Test
    public void speedAbove100FillsTheGauge() throws Exception {
        MainActivity main = AppDriver.mainScreen();
        // 100 and 150 both map to 240, so any speed from 100 up fills the gauge.
        assertEquals(240, main.speedToProgress(100));
        assertEquals(240, main.speedToProgress(150));
    }
}
