/*
 * Runs the app's launcher activity under Robolectric and prints its class and the visible text of
 * its first screen. It finds that activity by querying the package manager for MAIN/LAUNCHER in
 * the app's own package, builds it with the same intent, runs queued main-thread work, then walks
 * the view tree. If the baseUrl system property is set, it replaces AppPrefs.baseUrl before
 * anything starts.
 */
package com.syrenor.inc.allwifiroutersettings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.common.AppPrefs;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone's launcher would, under Robolectric, and prints the screen it shows.
 * Not part of the test run: see the README. -DbaseUrl=... points the app-list requests elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        if (System.getProperty("baseUrl") != null) {
            AppPrefs.baseUrl = System.getProperty("baseUrl");
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; get(0) throws if no launcher activity is declared.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Idling lets posted work, such as dialogs or loaded results, reach the views before they
        // are printed.
        shadowOf(activity.getMainLooper()).idle();
        System.out.println("On screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so only readable labels are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
