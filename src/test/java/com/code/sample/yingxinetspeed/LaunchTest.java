/*
 * Covers the splash's startup paths: the user-agreement dialog on a first launch with its agree
 * and cancel buttons, a later launch with stored consent, a filled splash ad, and the permission
 * result. Consent lives in the MyPrefsFile preferences under Policy. It is read here with "1st" as
 * the default, so "1st" means no answer has been stored.
 */
package com.code.sample.yingxinetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void unfill() {
        // fill is static and would otherwise leak into later tests.
        TTAdSdk.fill = false;
    }

    private static AlertDialog agreementDialog(flash_sceen splash) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Identifies the dialog by its title, read through appcompat's alertTitle view and
        // compared with the yong_hu_xie_yi string.
        assertEquals(splash.getString(R.string.yong_hu_xie_yi), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    private static String policy() {
        return AppDriver.context().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("Policy", "1st");
    }

    @Test
    public void firstLaunchAgreeStoresPolicyAndOpensMain() throws Exception {
        flash_sceen splash = (flash_sceen) AppDriver.launch();
        agreementDialog(splash).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();

        // Only checks that some answer other than the default was stored, not its exact value.
        assertFalse(policy().equals("1st"));
        assertTrue(splash.isFinishing());
        AppDriver.follow(splash, MainActivity.class);
    }

    @Test
    public void firstLaunchCancelEndsApp() throws Exception {
        flash_sceen splash = (flash_sceen) AppDriver.launch();
        agreementDialog(splash).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();

        assertTrue(splash.isFinishing());
        // Cancel finishes the splash without starting any screen and without storing consent.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("1st", policy());
    }

    @Test
    public void laterLaunchSkipsDialogAndReachesMainWithoutAd() throws Exception {
        AppDriver.agreed();
        flash_sceen splash = (flash_sceen) AppDriver.launch();

        // With consent stored, no dialog has been shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        // With no fill the splash ad fails to load, and SplashLoadListener opens MainActivity and
        // finishes at once.
        assertTrue(splash.isFinishing());
        AppDriver.follow(splash, MainActivity.class);
    }

    @Test
    public void filledSplashAdShowsAndItsCloseOpensMain() throws Exception {
        AppDriver.agreed();
        TTAdSdk.fill = true;
        flash_sceen splash = (flash_sceen) AppDriver.launch();

        // A filled ad renders one view into adContainer and holds the splash open. Clicking that
        // view ends the ad, after which the splash finishes and starts MainActivity.
        assertEquals(1, splash.adContainer.getChildCount());
        assertFalse(splash.isFinishing());
        splash.adContainer.getChildAt(0).performClick();
        assertTrue(splash.isFinishing());
        AppDriver.follow(splash, MainActivity.class);
    }

    @Test
    public void permissionResultGrantedStaysDeniedOpensSettings() throws Exception {
        AppDriver.agreed();
        // The fill keeps the splash on its ad, so no MainActivity intent is queued to confuse the
        // next-started checks below.
        TTAdSdk.fill = true;
        flash_sceen splash = (flash_sceen) AppDriver.launch();

        // Request code 1024. A grant starts nothing and keeps the splash, while a denial opens
        // this app's details page in Settings and finishes the splash.
        splash.onRequestPermissionsResult(1024, new String[] {"p"}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        splash.onRequestPermissionsResult(1024, new String[] {"p"}, new int[] {PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());
    }
}
