/*
 * Drives the app's secondary screens with real clicks and follows the intents they queue. Covered
 * are the result page built from intent extras, the history list with opening and deleting rows,
 * the main menu popup, the exit dialog and the settings links. The history tests seed the my_HSS
 * table directly through the main screen's dbHelper before opening the list.
 */
package com.code.sample.yingxinetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.code.sample.YingshiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Checks that the web view loaded the asset's file URL and that the asset opens. read()
     * returns -1 for an empty file and 0 for a zero first byte, and both fail.
     */
    private static void assertPage(WebView webView, String asset) throws Exception {
        String url = "file:///android_asset/" + asset;
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = webView.getContext().getAssets().open(asset)) {
            assertTrue(page.read() > 0);
        }
    }

    @Test
    public void resultPageShowsItsExtrasAndUpClosesIt() throws Exception {
        // The extra keys must be spelled exactly as the page reads them.
        Intent intent = new Intent(AppDriver.context(), InformationActivity.class)
                .putExtra("outIP", "1.2.3.4").putExtra("locaIP", "10.0.0.2").putExtra("type_of_network", "WIFI")
                .putExtra("pingTextView", "12 ms").putExtra("downloadTextView", "30 Mbps").putExtra("currentTime", "t1");
        InformationActivity page = AppDriver.start(intent);

        // Local IP and network type get different prefixes; the network type's colon is
        // full-width, the IP's is ASCII.
        assertEquals("内网IP:10.0.0.2", text(page.localIpView));
        assertEquals("12 ms", text(page.pingView));
        assertEquals("30 Mbps", text(page.downloadView));
        assertEquals("网络类型：WIFI", text(page.networkTypeView));
        assertEquals("t1", text(page.timeView));
        // The up arrow must be enabled, and selecting android.R.id.home finishes the page.
        assertTrue((page.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }

    /**
     * Inserts one complete row, with all seven hs_ columns, into my_HSS.
     */
    private static MainActivity mainWithOneRow() throws Exception {
        MainActivity main = AppDriver.mainScreen();
        ContentValues row = new ContentValues();
        row.put("hs_time", "2026-12-16 10:00 AM");
        row.put("hs_type", "WIFI");
        row.put("hs_ping", "9 ms");
        row.put("hs_download", "50 Mbps");
        row.put("hs_locaip", "10.0.0.2");
        row.put("hs_outip", "1.2.3.4");
        row.put("hs_upload", "20 Mbps");
        main.dbHelper.getWritableDatabase().insert("my_HSS", null, row);
        return main;
    }

    private static History openHistory(MainActivity main) throws Exception {
        main.historyButton.performClick();
        return AppDriver.follow(main, History.class);
    }

    @Test
    public void historyListsRowsAndTapOpensResultPage() throws Exception {
        History history = openHistory(mainWithOneRow());

        // findViewHolderForAdapterPosition returns null until the list is laid out, which setup
        // and idle in AppDriver.start take care of.
        View rowView = history.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026-12-16 10:00 AM", text(rowView.findViewById(R.id.currentTimeTextView)));
        assertEquals("50 Mbps", text(rowView.findViewById(R.id.download_output_TextView)));
        rowView.findViewById(R.id.itemLayout).performClick();

        // Tapping a row opens the result page filled from that row; the outer IP is shown with the
        // "外网IP:" prefix.
        InformationActivity page = AppDriver.follow(history, InformationActivity.class);
        assertEquals("9 ms", text(page.pingView));
        assertEquals("内网IP:10.0.0.2", text(page.localIpView));
        assertEquals("外网IP:1.2.3.4", text(page.outIpView));
    }

    private static int rowCount(History history) {
        return history.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM my_HSS", null).getCount();
    }

    @Test
    public void historyDeleteAsksThenClearsOrKeeps() throws Exception {
        History history = openHistory(mainWithOneRow());

        // Delete asks first. The negative button keeps the row and the screen; the positive button
        // below empties the table, finishes History and returns to MainActivity.
        shadowOf(history).clickMenuItem(R.id.delete);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertEquals(1, rowCount(history));
        assertFalse(history.isFinishing());

        shadowOf(history).clickMenuItem(R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(0, rowCount(history));
        assertTrue(history.isFinishing());
        AppDriver.follow(history, MainActivity.class);
    }

    private static LinearLayout openMenu(MainActivity main) {
        main.menuButton.performClick();
        AppDriver.idle();
        assertTrue(main.popupMenu.popupWindow.isShowing());
        // Opening the menu dims the main window to alpha 0.5; picking an item restores 1.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0.001f);
        return main.popupMenu.container;
    }

    @Test
    public void menuPopupOpensPrivacyPolicyAndMoreTools() throws Exception {
        MainActivity main = AppDriver.mainScreen();
        LinearLayout rows = openMenu(main);
        // Exactly two rows, privacy first and tools second.
        assertEquals(2, rows.getChildCount());
        assertEquals("隐私协议", text(rows.getChildAt(0).findViewById(R.id.popupItemText)));
        assertEquals("更多工具", text(rows.getChildAt(1).findViewById(R.id.popupItemText)));

        rows.getChildAt(0).performClick();
        assertFalse(main.popupMenu.popupWindow.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0.001f);
        YingshiActivity privacy = AppDriver.follow(main, YingshiActivity.class);
        assertEquals("隐私协议", text(privacy.titleText));
        assertPage(privacy.webView, "privacy.html");
        privacy.backButton.performClick();
        assertTrue(privacy.isFinishing());

        // The menu is opened again because the first pick dismissed it.
        openMenu(main).getChildAt(1).performClick();
        AppDriver.follow(main, GongjuActivity.class);
    }

    @Test
    public void backShowsExitDialogWhoseCancelKeepsAndExitEnds() throws Exception {
        MainActivity main = AppDriver.mainScreen();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The exit dialog's window sits at the bottom of the screen.
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        main.dialogCancelButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back shows the dialog again, and this time exit finishes main.
        main.onBackPressed();
        main.dialogExitButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsOpenPrivacyAgreementAndFeedback() throws Exception {
        MainActivity main = AppDriver.mainScreen();
        main.settingsButton.performClick();
        MoreSetActicity settings = AppDriver.follow(main, MoreSetActicity.class);

        settings.policyView.performClick();
        assertPage(AppDriver.follow(settings, YingshiActivity.class).webView, "privacy.html");

        settings.agreementView.performClick();
        YonghuxieyiActivity agreement = AppDriver.follow(settings, YonghuxieyiActivity.class);
        assertPage(agreement.webView, "licenses.html");
        agreement.backButton.performClick();
        assertTrue(agreement.isFinishing());

        settings.feedbackLayout.performClick();
        FangkuiActivity feedback = AppDriver.follow(settings, FangkuiActivity.class);
        feedback.feedbackButton.performClick();
        assertTrue(feedback.isFinishing());
        // The feedback button only finishes its screen; settings starts nothing further.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
