/*
 * Robolectric tests for MyWifiInfo, IpConfig and HelpActivity. Each test sets the shadowed
 * WifiManager's state, creates the screen and compares label texts. DHCP addresses are given as
 * ints with the lowest byte first, the order IpFormatter reads them in. Back controls must finish
 * the screen, and IpConfig's back must also set HomeActivity.adPending.
 */
package com.syrenor.inc.allwifiroutersettings.Activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.syrenor.inc.allwifiroutersettings.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {
    /**
     * Fetched before each test from the Robolectric application, so the shadow state set on it is
     * what the screens read.
     */
    private WifiManager wifi;

    @Before
    public void setUp() {
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Takes android.app.Activity so one helper serves every screen class here.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myWifiInfoShowsConnectionAfterLabels() throws Exception {
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setNetworkId(3);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        info.setHiddenSSID(true);
        info.setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifi).setConnectionInfo(info);

        MyWifiInfo activity = Robolectric.setupActivity(MyWifiInfo.class);
        // The SSID comes back wrapped in double quotes, as WifiInfo reports a UTF-8 network name.
        assertEquals("SSID: \"HomeNet\"", text(activity, R.id.tvSSID));
        assertEquals("Hidden SSID: true", text(activity, R.id.tvgetHiddenSSID));
        assertEquals("BSSID: aa:bb:cc:dd:ee:ff", text(activity, R.id.tvgetBSSID));
        assertEquals("RSSI: -55", text(activity, R.id.tvgetRssi));
        assertEquals("IP Address: 192.168.1.23", text(activity, R.id.tvgetIpAddress));
        assertEquals("Link Speed: 72", text(activity, R.id.tvgetLinkSpeed));
        assertEquals("Network ID: 3", text(activity, R.id.tvgetNetworkId));
        activity.findViewById(R.id.iv_back).performClick();
        // The back image must finish the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myWifiInfoShowsOnlyLabelsWithWifiOff() {
        // With Wi-Fi off, each label appears with nothing after the colon and space.
        wifi.setWifiEnabled(false);
        MyWifiInfo activity = Robolectric.setupActivity(MyWifiInfo.class);
        assertEquals("SSID: ", text(activity, R.id.tvSSID));
        assertEquals("RSSI: ", text(activity, R.id.tvgetRssi));
    }

    @Test
    public void ipConfigShowsDhcpAddressesAndBackCloses() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x1701A8C0;
        dhcp.dns1 = 0x08080808;
        // Read lowest byte first, the bytes are 08, 08, 04, 04, which IpFormatter prints as
        // 8.8.4.4.
        dhcp.dns2 = 0x04040808;
        dhcp.gateway = 0x0101A8C0;
        // The bytes from lowest are FF, FF, FF, 00, so the text is 255.255.255.0.
        dhcp.netmask = 0x00FFFFFF;
        dhcp.serverAddress = 0xFE01A8C0;
        shadowOf(wifi).setDhcpInfo(dhcp);

        IpConfig activity = Robolectric.setupActivity(IpConfig.class);
        assertEquals("IP Address: 192.168.1.23", text(activity, R.id.tvIP));
        assertEquals("DNS 1: 8.8.8.8", text(activity, R.id.tvDNS));
        assertEquals("DNS 2: 8.8.4.4", text(activity, R.id.tvDNS2));
        assertEquals("Gateway: 192.168.1.1", text(activity, R.id.tvGateway));
        assertEquals("Netmask: 255.255.255.0", text(activity, R.id.tvNetMask));
        assertEquals("DHCP Server: 192.168.1.254", text(activity, R.id.tvServerAddress));
        // Cleared first so the assertion shows that the back click set it.
        HomeActivity.adPending = false;
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(HomeActivity.adPending);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpShowsTextAndBackImageCloses() {
        HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
        // Only the presence of "admin page" is checked, so other help wording can change freely.
        assertTrue(text(activity, R.id.tvHelp).contains("admin page"));
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
