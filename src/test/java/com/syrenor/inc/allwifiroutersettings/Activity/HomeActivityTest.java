/*
 * Robolectric tests of the home menu and the ad flow. Each menu entry must set the static
 * HomeActivity.adPending and start its own screen. Opening home must show a loading dialog that
 * closes once queued main-thread work runs. A screen opened with the flag set must show its
 * interstitial at three seconds and clear the flag.
 */
package com.syrenor.inc.allwifiroutersettings.Activity;

import android.os.Looper;

import com.syrenor.inc.allwifiroutersettings.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.ui.common.AdDialogHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // The flag is static, so it is reset here to make each test start from false whatever ran
        // before.
        HomeActivity.adPending = false;
    }

    @Test
    public void eachEntryOpensItsScreenAndSetsAdPending() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // The two arrays pair up by index: entries[i] must open screens[i], so a new menu entry
        // needs an element in both.
        int[] entries = {R.id.btnRouterSetup, R.id.btnAllRouters, R.id.btnMyWifiInfo, R.id.btnIpConfig, R.id.btnHelp, R.id.btnSettings};
        Class<?>[] screens = {RouterSetup.class, AllRouterActivity.class, MyWifiInfo.class, IpConfig.class, HelpActivity.class, AppSettings.class};
        for (int i = 0; i < entries.length; i++) {
            // Cleared before each click so the assertion proves that this click set it.
            HomeActivity.adPending = false;
            activity.findViewById(entries[i]).performClick();
            assertTrue(HomeActivity.adPending);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void openingShowsLoadingDialogThenInterstitial() {
        Robolectric.buildActivity(HomeActivity.class).create();
        assertTrue(AdDialogHelper.dialog.isShowing());
        // Running the queued main-thread work is what closes the dialog; before it, the dialog is
        // still up.
        ShadowLooper.idleMainLooper();
        assertFalse(AdDialogHelper.dialog.isShowing());
        // Showing uses the loaded ad up.
        assertFalse(AdDialogHelper.interstitialAd.isAdLoaded());
    }

    @Test
    public void screenShowsPendingInterstitialOnceAfterThreeSeconds() {
        HomeActivity.adPending = true;
        ActivityController<AllRouterActivity> controller = Robolectric.buildActivity(AllRouterActivity.class).setup();
        AllRouterActivity activity = controller.get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // 2900 ms is just short of the 3000 ms post, so the runnable has not run: the ad is loaded
        // and the flag is still set.
        looper.idleFor(Duration.ofMillis(2900));
        assertTrue(activity.interstitialAd.isAdLoaded());
        assertTrue(HomeActivity.adPending);

        // The extra 100 ms reach 3000 ms, and the runnable consumes the flag.
        looper.idleFor(Duration.ofMillis(100));
        assertFalse(HomeActivity.adPending);
        // Dismissed: the next ad is loaded and no further run is scheduled.
        assertTrue(activity.adScheduled);
        assertTrue(activity.interstitialAd.isAdLoaded());
        // Pausing removes the post, and resuming posts again only while adScheduled is false, so
        // here nothing is queued.
        controller.pause().resume();
        assertFalse(activity.handler.hasCallbacks(activity.adRunnable));
    }
}
