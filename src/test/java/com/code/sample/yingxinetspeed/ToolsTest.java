/*
 * Robolectric tests for the tools menu (GongjuActivity) and the tools it opens. Each tool is
 * locked unless the "MyPrefsFile" preferences hold a recent timestamp under that tool's key.
 * openTool writes that timestamp before opening the menu, while the lock tests go through the
 * reward dialog, where TTAdSdk.fill decides whether an ad loads. The WiFi tools read the address
 * and RSSI that setWifi puts on the shadow WifiManager, and the ping tools are checked through the
 * delay texts of their target lists.
 */
package com.code.sample.yingxinetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

import app.ads.NetworkCheckThread;
import app.ads.model.PingTarget;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @After
    public void unfill() {
        // fill is a static flag, so without this reset one test's filled ads would carry over into
        // the next test.
        TTAdSdk.fill = false;
    }

    private static SharedPreferences prefs() {
        return AppDriver.context().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    private static GongjuActivity openTools() throws Exception {
        MainActivity main = AppDriver.mainScreen();
        main.toolsButton.performClick();
        return AppDriver.follow(main, GongjuActivity.class);
    }

    /** Opens a tool from the tools menu, unlocked as a watched reward leaves it. */
    private static <T extends Activity> T openTool(String key, int layoutId, Class<T> tool) throws Exception {
        // commit() writes synchronously, so the timestamp is in place before the menu reads it.
        prefs().edit().putLong(key, System.currentTimeMillis()).commit();
        GongjuActivity tools = openTools();
        tools.findViewById(layoutId).performClick();
        return AppDriver.follow(tools, tool);
    }

    /**
     * A locked tool shows a dialog instead of starting an activity, and its positive button asks
     * for a reward ad; the SDK posts its answer to the main looper, so the looper has to run
     * before the caller checks the result.
     */
    private static void tapLockedAndWatch(GongjuActivity tools) {
        tools.zdyipingLayout.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNull(shadowOf(tools).getNextStartedActivity());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    @Test
    public void lockedToolStaysLockedWithoutReward() throws Exception {
        GongjuActivity tools = openTools();
        // With no timestamps stored, all six lock labels are shown.
        for (View label : new View[] {tools.cengwangText, tools.wifiqdText, tools.youxiText, tools.pingcsText, tools.wangluoText, tools.zdyipingText}) {
            assertEquals(View.VISIBLE, label.getVisibility());
        }
        tapLockedAndWatch(tools);

        // Without a loaded ad, no timestamp is written and the tool stays locked.
        assertFalse(prefs().contains("zdyiping"));
        assertEquals(View.VISIBLE, tools.zdyipingText.getVisibility());
        assertNull(shadowOf(tools).getNextStartedActivity());
    }

    @Test
    public void verifiedRewardUnlocksToolForADay() throws Exception {
        GongjuActivity tools = openTools();
        // With fill set, the reward ad loads, and showing it verifies the reward at once, which
        // should store the unlock time.
        TTAdSdk.fill = true;
        tapLockedAndWatch(tools);

        // The stored time must fall within the last 60 seconds.
        assertTrue(System.currentTimeMillis() - prefs().getLong("zdyiping", 0) < 60_000);
        assertEquals(View.GONE, tools.zdyipingText.getVisibility());
        tools.zdyipingLayout.performClick();
        AppDriver.follow(tools, ZdingpingActivity.class);

        // 86_400_000 ms is 24 hours, so one more millisecond puts the unlock just past a day; with
        // fill off, a tap can't unlock the tool again.
        prefs().edit().putLong("zdyiping", System.currentTimeMillis() - 86_400_001L).commit();
        TTAdSdk.fill = false;
        tools = openTools();
        assertEquals(View.VISIBLE, tools.zdyipingText.getVisibility());
        tools.zdyipingLayout.performClick();
        assertNull(shadowOf(tools).getNextStartedActivity());
    }

    /**
     * Gives the WiFi tools a chosen device address and signal strength through Robolectric's
     * shadow WifiManager.
     */
    private static void setWifi(String ip, int rssi) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf(info).setRssi(rssi);
        shadowOf((WifiManager) AppDriver.context().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void lanScanListsLoopbackHosts() throws Exception {
        setWifi("127.0.0.9", -60);
        CengwangActivity scan = openTool("cengwang", R.id.cengwang_layout, CengwangActivity.class);
        AppDriver.waitFor("the scan", 120_000, () -> !scan.radarView.isScanning());

        assertEquals("本机设备：127.0.0.9", scan.deviceText.getText().toString());
        assertTrue(scan.resultList.stream().anyMatch(host -> host.text.equals("127.0.0.1")));
        // The adapter must hold every host that was found, no more and no fewer.
        assertEquals(scan.resultList.size(), scan.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void wifiShowsRssiWithItsBand() throws Exception {
        setWifi("127.0.0.9", -65);
        WifiqdActivity wifi = openTool("wifiqd", R.id.wifiqd_layout, WifiqdActivity.class);
        AppDriver.waitFor("the signal", 10_000, () -> !wifi.radarView.isScanning());
        assertEquals("信号强度：-65较强", wifi.signalText.getText().toString());

        int[] rssis = {-30, -75, -90, -50, -100};
        String[] shown = {"-30非常强", "-75较弱", "-90微弱", "-90微弱", "-90微弱"};
        for (int i = 0; i < rssis.length; i++) {
            // Each RSSI is set on the field and message 4 is sent to the handler; running the
            // looper delivers the message before the text is compared with the entry at the same
            // index in shown.
            wifi.rssi = rssis[i];
            wifi.handler.sendEmptyMessage(4);
            AppDriver.idle();
            assertEquals("信号强度：" + shown[i], wifi.signalText.getText().toString());
        }
    }

    /**
     * Waits up to 20 seconds until every listed index shows a delay ending in "ms"; index 1 is in
     * neither call's list, so it must keep its "..." placeholder.
     */
    private static void assertDelays(List<PingTarget> targets, int... reachable) throws InterruptedException {
        AppDriver.waitFor("the pings", 20_000, () -> {
            for (int i : reachable) {
                if (!targets.get(i).delayText.endsWith("ms")) {
                    return false;
                }
            }
            return true;
        });
        assertEquals("...", targets.get(1).delayText);
    }

    @Test
    public void gameListShowsDelaysOfReachableHosts() throws Exception {
        YouxiActivity games = openTool("youxi", R.id.youxi_layout, YouxiActivity.class);
        // The game list holds 16 targets.
        assertEquals(16, games.gameList.size());
        assertDelays(games.gameList, 0, 2);
    }

    @Test
    public void siteListShowsDelaysOfReachableHosts() throws Exception {
        PingActivity sites = openTool("pingcs", R.id.pingcs_layout, PingActivity.class);
        // The site list holds 17 targets.
        assertEquals(17, sites.pingTargets.size());
        assertDelays(sites.pingTargets, 0, 9, 11);
    }

    @Test
    public void networkCheckSaysConnectedOrFailed() throws Exception {
        WangluoActivity check = openTool("wangluo", R.id.wangluo_layout, WangluoActivity.class);
        // The check has ended once the radar stops scanning.
        AppDriver.waitFor("the check", 10_000, () -> !check.radarView.isScanning());
        assertEquals("网络扫描完成，网络连接正常", check.statusText.getText().toString());

        // run() executes on the test thread with one host that can't be resolved, and the idle
        // call then delivers the status update posted to the main looper.
        new NetworkCheckThread(check, Collections.singletonList(new PingTarget("x", "no.such.host", "...")), 0).run();
        AppDriver.idle();
        assertEquals("网络扫描完成，网络连接失败", check.statusText.getText().toString());
    }

    @Test
    public void customPingShowsMsOrFailureToast() throws Exception {
        ZdingpingActivity ping = openTool("zdyiping", R.id.zdyiping_layout, ZdingpingActivity.class);
        ping.hostInput.setText("127.0.0.1");
        ping.testButton.performClick();
        // The progress dialog is shown while the ping runs, and its closing marks the end of the
        // ping.
        assertTrue(ping.progressDialog.isShowing());
        AppDriver.waitFor("the ping", 10_000, () -> !ping.progressDialog.isShowing());
        // The result must be a number made of digits and dots followed by "ms".
        assertTrue(ping.resultText.getText().toString().matches("测试结果：[0-9.]+ms"));

        ping.hostInput.setText("no.such.host");
        ping.testButton.performClick();
        AppDriver.waitFor("the failure", 10_000, () -> !ping.progressDialog.isShowing());
        // A host that can't be resolved gives this toast instead of a result.
        assertEquals("测试失败，请输入正确IP或者域名重试。", ShadowToast.getTextOfLatestToast());
    }
}
