/*
 * Checks the three screens that request an express ad (main's exit dialog, the result page and
 * settings) with the SDK's fill switch off and on. With no fill every container stays empty; with
 * a fill each holds one rendered view that a click then removes.
 */
package com.code.sample.yingxinetspeed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void unfill() {
        // fill is static, so it is reset after each test to keep it from carrying into the next.
        TTAdSdk.fill = false;
    }

    /** The three screens that request an express ad, each returning its ad container. */
    private static FrameLayout[] openAdScreens(boolean fill) throws Exception {
        MainActivity main = AppDriver.mainScreen();
        // Set only after mainScreen, because a filled splash ad would keep the splash open and
        // stop it from reaching MainActivity.
        TTAdSdk.fill = fill;
        // Back opens the exit dialog, which is what requests main's ad.
        main.onBackPressed();
        AppDriver.idle();
        InformationActivity result = AppDriver.start(new Intent(AppDriver.context(), InformationActivity.class));
        main.settingsButton.performClick();
        MoreSetActicity settings = AppDriver.follow(main, MoreSetActicity.class);
        return new FrameLayout[] {main.adContainer, result.adContainer, settings.adContainer};
    }

    @Test
    public void unfilledAdsLeaveContainersEmpty() throws Exception {
        for (FrameLayout container : openAdScreens(false)) {
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void filledAdsRenderIntoContainersAndDislikeClearsThem() throws Exception {
        for (FrameLayout container : openAdScreens(true)) {
            assertEquals(1, container.getChildCount());
            container.getChildAt(0).performClick();
            assertEquals(0, container.getChildCount());
        }
    }
}
