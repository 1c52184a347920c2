/*
 * Robolectric tests that drive FirstActivity through its clicks, back press and permission
 * callbacks, then check the permission requests, started intents, dialogs and toasts it leaves
 * behind. Each test gets a freshly created activity from start(), and checks that started
 * activities come out in the order they were started.
 */
package com.syrenor.inc.allwifiroutersettings.second_splask;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrenor.inc.allwifiroutersettings.Activity.HomeActivity;
import com.syrenor.inc.allwifiroutersettings.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    /**
     * WRITE comes before READ because the storage request test compares the requested array in
     * this exact order.
     */
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    private FirstActivity activity;
    private ShadowActivity shadow;

    /**
     * Runs before every test, so no activity, shadow or started intent carries over between tests.
     */
    @Before
    public void start() {
        activity = Robolectric.setupActivity(FirstActivity.class);
        shadow = shadowOf(activity);
        // Runs callbacks posted to the main looper during creation, such as the native ad's load
        // answer, before any assertion reads the views.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensAsksLaunchPermissionsAndShowsNativeAd() {
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Code 1 marks the request made at launch, unlike 2000 for the one the start button makes.
        assertEquals(1, request.requestCode);
        assertArrayEquals(FirstActivity.permissions, request.requestedPermissions);
        LinearLayout container = activity.findViewById(R.id.main_natibr);
        // Exactly one child means the ad view was added once into the container.
        assertEquals(1, container.getChildCount());
        assertEquals("Test ad", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("This is a test ad.", ((TextView) container.findViewById(R.id.native_ad_body)).getText().toString());
    }

    @Test
    public void startOpensHomeOnlyWithStoragePermissions() {
        activity.findViewById(R.id.start_main).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(2000, request.requestCode);
        assertEquals(Arrays.asList(WRITE, READ), Arrays.asList(request.requestedPermissions));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());

        // With both permissions granted, the same click now skips the request and opens
        // HomeActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE, READ);
        activity.findViewById(R.id.start_main).performClick();
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void denialWithRationaleShowsDialogWhoseOkAsksAgain() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        // -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED, so WRITE is
        // denied while a rationale is wanted for it.
        activity.onRequestPermissionsResult(2000, new String[]{WRITE, READ}, new int[]{-1, 0});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission required for this app",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets work posted by the button's click run before the repeated request is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(2000, shadow.getLastRequestedPermission().requestCode);
    }

    @Test
    public void denialWithoutRationaleShowsToast() {
        // No rationale was set here, so both denials lead to the toast instead of the dialog.
        activity.onRequestPermissionsResult(2000, new String[]{WRITE, READ}, new int[]{-1, -1});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateMoreShareAndPrivacySendTheirIntents() {
        // Each click is checked before the next, since getNextStartedActivity removes the intent
        // it returns.
        activity.findViewById(R.id.rate_main).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.more_main).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.share_main).performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey check out my app"));
        activity.findViewById(R.id.privacy_main).performClick();
        assertEquals("https://policy.example/privacy-policy.html", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void rateShowsToastWhenNothingHandlesMarketLinks() {
        // With activity checking on, starting an intent that no activity resolves throws, and the
        // test expects a toast in answer, leading space included.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate_main).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensExitScreenAndFinishes() {
        // Both results are checked: the exit screen is started and the activity is finishing.
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
