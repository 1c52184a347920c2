/*
 * Robolectric tests for RouterSetup, AppSettings and AllRouterActivity. Before each test, the
 * gateway is supplied through a shadowed DhcpInfo. RouterSetup's WebViewClient is then fed HTTP
 * auth requests through an AuthAnswer, which records whether it proceeded with a login or
 * cancelled. Values saved in AppSettings are checked to be what RouterSetup answers with, and the
 * router list is searched with mixed-case prefixes.
 */
package com.syrenor.inc.allwifiroutersettings.Activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syrenor.inc.allwifiroutersettings.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.router.list.RouterListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterScreensTest {

    /** Records how an HTTP auth request was answered. */
    static class AuthAnswer extends HttpAuthHandler {
        /**
         * Holds "user/password" joined by a slash, or "cancelled". It stays null if the client did
         * neither.
         */
        String answer;
        /**
         * Returned by useHttpAuthUsernamePassword. False stands for a handler whose stored login
         * the server has already rejected.
         */
        boolean firstAttempt = true;

        @Override
        public boolean useHttpAuthUsernamePassword() {
            return firstAttempt;
        }

        @Override
        public void proceed(String username, String password) {
            answer = username + "/" + password;
        }

        @Override
        public void cancel() {
            answer = "cancelled";
        }
    }

    @Before
    public void gatewayFromDhcp() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0; // 192.168.1.1, lowest byte first
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Set before each test so every screen created here reads the same gateway.
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    private static String authAnswer(RouterSetup activity, String host) {
        return authAnswer(activity, host, new AuthAnswer());
    }

    private static String authAnswer(RouterSetup activity, String host, AuthAnswer auth) {
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Calls the client directly, as WebView would, with realm "router". The one-argument
        // overload passes a fresh handler each time.
        client.onReceivedHttpAuthRequest(activity.webView, auth, host, "router");
        return auth.answer;
    }

    @Test
    public void routerSetupLoadsGatewayAndAnswersItsAuthOnly() {
        RouterSetup activity = Robolectric.setupActivity(RouterSetup.class);
        assertEquals("http://192.168.1.1", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("admin/admin", authAnswer(activity, "192.168.1.1"));
        assertEquals("admin/admin", authAnswer(activity, "192.168.1.1:8080"));
        assertEquals("cancelled", authAnswer(activity, "192.168.1.10"));
        AuthAnswer rejected = new AuthAnswer();
        rejected.firstAttempt = false; // the gateway turned the saved login down
        // When firstAttempt is false, the client cancels rather than sending the same login again.
        assertEquals("cancelled", authAnswer(activity, "192.168.1.1", rejected));

        activity.findViewById(R.id.btnOtherBrowser).performClick();
        // The other-browser button must start an intent whose data is the gateway URL.
        assertEquals("http://192.168.1.1", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void savedSettingsAreWhatRouterSetupAnswersWith() {
        AppSettings settings = Robolectric.setupActivity(AppSettings.class);
        settings.usernameField.setText("root");
        settings.passwordField.setText("s3cret");
        // Save uses commit(), which writes synchronously, so activities created right after this
        // read the new values.
        settings.findViewById(R.id.btnSave).performClick();

        assertEquals("root", Robolectric.setupActivity(AppSettings.class).usernameField.getText().toString());
        assertEquals("root/s3cret", authAnswer(Robolectric.setupActivity(RouterSetup.class), "192.168.1.1"));
    }

    private static void search(AllRouterActivity activity, String text, int expected) throws InterruptedException {
        activity.searchField.setText(text);
        // The filter runs on its own thread and publishes on the main one.
        for (int i = 0; i < 100 && activity.adapter.getCount() != expected; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void allRoutersListFiltersByTitlePrefixInAnyCase() throws Exception {
        AllRouterActivity activity = Robolectric.setupActivity(AllRouterActivity.class);
        ListAdapter list = ((ListView) activity.findViewById(R.id.lvRouters)).getAdapter();
        RouterListAdapter adapter = activity.adapter;
        // 15 is the size of the bundled routers.json; editing that file changes these counts and
        // positions.
        assertEquals(15, list.getCount());
        TextView user = adapter.getView(9, null, null).findViewById(R.id.txt2);
        assertEquals("Netgear", adapter.filteredList.get(9).title);
        assertEquals("admin", user.getText().toString());

        // "nEt" matches titles starting with "net" in any case, giving Netgear and Netis in list
        // order.
        search(activity, "nEt", 2);
        assertEquals(2, list.getCount());
        assertEquals("Netgear", adapter.filteredList.get(0).title);
        assertEquals("Netis", adapter.filteredList.get(1).title);

        // Empty text must bring back the full list.
        search(activity, "", 15);
        assertEquals(15, list.getCount());
    }
}
