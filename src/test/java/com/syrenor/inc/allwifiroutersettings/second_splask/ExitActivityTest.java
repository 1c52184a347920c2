/*
 * Robolectric tests of ExitActivity's buttons and back key, its grid of apps (fetched from a
 * server or read from the copy stored under "exit_json"), its reload on a connectivity broadcast,
 * and the Main_policy page. AppPrefs.entries and baseUrl are static and reset before each test, so
 * online tests without a server see a failed request. One test starts a local HTTP server by
 * reflection and points baseUrl at it. Network work runs off the main thread, so waitFor polls and
 * idles the main looper.
 */
package com.syrenor.inc.allwifiroutersettings.second_splask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.syrenor.inc.allwifiroutersettings.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ui.common.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    /**
     * Two apps in the response shape the activity stores: status plus a data array whose entries
     * carry the three keys parseApps requires.
     */
    private static final String STORED = "{\"status\": true, \"data\": ["
            + "{\"application_name\": \"One\", \"application_link\": \"https://apps.example/one\", \"icon_link\": \"\"},"
            + "{\"application_name\": \"Two\", \"application_link\": \"https://apps.example/two\", \"icon_link\": \"\"}]}";

    /**
     * Set only by the test that starts a server; tearDown stops it so its port is freed.
     */
    private HttpServer server;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppPrefs.entries = new ArrayList<>();
        // A closed loopback port: no request leaves this machine.
        AppPrefs.baseUrl = "http://127.0.0.1:1/";
    }

    @After
    public void tearDown() {
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, 50 ms apart (about ten seconds). On timeout it returns and leaves the
        // failure to the assertions that follow.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private void goOffline() {
        // With no active network, the activity takes the offline path.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String cellName(ExitActivity activity, int position) {
        // Builds a fresh cell through the adapter, so the check does not depend on which cells the
        // grid has laid out.
        View cell = activity.gridView.getAdapter().getView(position, null, activity.gridView);
        return ((TextView) cell.findViewById(R.id.txtName)).getText().toString();
    }

    @Test
    public void buttonsAndBackKey() {
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        // The back key must not close this screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.txtPrivacyPolicy).performClick();
        assertEquals(Main_policy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnNo).performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A new activity is needed because the first one has finished.
        activity = Robolectric.setupActivity(ExitActivity.class);
        activity.findViewById(R.id.btnYes).performClick();
        // Yes must finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineShowsServerAppsStoresAnswerAndOpensLinks() throws Exception {
        // The stand-in server of stubs/applist, which lies in the default package.
        server = (HttpServer) Class.forName("AppListServer").getMethod("start", int.class, Path.class, String.class, String.class)
                .invoke(null, 0, Paths.get("stubs/applist/apps.json"), "https://policy.example/p", null);
        // The server was started on port 0, so the port the system chose is read back to build
        // baseUrl.
        AppPrefs.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/app/service/";
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        // The three apps come from the server's apps.json, not from the two-app stored copy.
        waitFor(() -> activity.gridView.getAdapter() != null && activity.gridView.getAdapter().getCount() == 3);

        assertEquals(3, activity.gridView.getAdapter().getCount());
        assertEquals("WiFi Analyzer", cellName(activity, 0));
        View cell = activity.gridView.getAdapter().getView(2, null, activity.gridView);
        assertNotNull(((ImageView) cell.findViewById(R.id.imgLogo)).getDrawable());
        assertEquals("https://policy.example/p", AppPrefs.privacyLink);
        // The raw answer is stored under "exit_json", the copy the offline path reads later.
        assertTrue(AppPrefs.getStoredString(activity, "exit_json").contains("Network Tools"));

        activity.gridView.performItemClick(null, 1, 1);
        // The item at position 1 opens its store page by URL.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.speedtest",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // With checkActivities(true), starting an activity that nothing resolves fails, so the
        // second click takes the toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.gridView.performItemClick(null, 1, 1);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerLeavesGridEmpty() throws Exception {
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        waitFor(() -> activity.gridView.getAdapter() != null);
        // An unreachable server leaves an adapter with zero items, unlike the offline case where
        // no adapter is set.
        assertEquals(0, activity.gridView.getAdapter().getCount());
    }

    @Test
    public void offlineShowsStoredCopyOrNothing() {
        goOffline();
        ExitActivity empty = Robolectric.setupActivity(ExitActivity.class);
        // Offline with nothing stored, no adapter is set at all.
        assertNull(empty.gridView.getAdapter());

        AppPrefs.saveString(context, "exit_json", STORED);
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        // The stored copy reaches the grid only after the main looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.gridView.getAdapter().getCount());
        assertEquals("Two", cellName(activity, 1));
    }

    @Test
    public void connectivityBroadcastLoadsListAgain() {
        goOffline();
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        assertNull(activity.gridView.getAdapter());
        AppPrefs.saveString(context, "exit_json", STORED);
        // The broadcast makes the already open activity load again, this time finding the copy
        // saved after it was created.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        ListAdapter adapter = activity.gridView.getAdapter();
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void policyScreenLoadsPageAndBackImageCloses() {
        Main_policy activity = Robolectric.setupActivity(Main_policy.class);
        assertEquals("https://policy.example/privacy-policy.html", shadowOf(activity.webView).getLastLoadedUrl());
        // The back image must close the policy screen.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
