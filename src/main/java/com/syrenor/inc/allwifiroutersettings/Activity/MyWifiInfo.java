/*
 * Shows details of the current Wi-Fi connection (SSID, hidden flag, BSSID, signal level, address,
 * link speed and network id), filled in once in onCreate. The values are written only when Wi-Fi
 * is on and the supplicant state reads COMPLETED; otherwise the labels keep just their layout
 * text. The interstitial ad handling matches the other screens. A new ad is loaded on each resume,
 * and adRunnable is posted three seconds later and removed on pause. It shows the ad only while
 * HomeActivity.adPending is set.
 */
package com.syrenor.inc.allwifiroutersettings.Activity;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.listeners.MyWifiInfoAdListener;
import app.ads.listeners.IpFormatter;

import com.syrenor.inc.allwifiroutersettings.R;
import com.facebook.ads.InterstitialAd;

public class MyWifiInfo extends AppCompatActivity {
    /**
     * Bound to the main thread when the activity is built, so adRunnable runs on the UI thread.
     */
    public Handler handler=new Handler();
    public InterstitialAd interstitialAd;
    public boolean adScheduled = false;
    public ImageView backButton;

    @Override
    public void onResume() {
        super.onResume();

        // The ad made on an earlier resume is released before the next one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Load an interstitial ad
        interstitialAd= new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        interstitialAd.setAdListener(new MyWifiInfoAdListener(this));
        interstitialAd.loadAd();
        if (!adScheduled) {
            handler.postDelayed(adRunnable, 3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending ad run is dropped while the screen is away; onResume posts it again.
        handler.removeCallbacks(adRunnable);
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public Runnable adRunnable = new Runnable() {
        @Override
        public void run() {

            if (HomeActivity.adPending) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                // Cleared whether or not the ad was shown, so a run after a later resume finds the
                // flag false and shows nothing.
                HomeActivity.adPending = false;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wifi_info);
        setTitle("My Wifi Info");

        backButton=findViewById(R.id.iv_back);

        // Closes this screen directly; this class has no onBackPressed override, so the system
        // back key has the same effect.
        backButton.setOnClickListener(view->finish());

        TextView ssidView = findViewById(R.id.tvSSID);
        TextView hiddenSsidView = findViewById(R.id.tvgetHiddenSSID);
        TextView bssidView = findViewById(R.id.tvgetBSSID);
        TextView rssiView = findViewById(R.id.tvgetRssi);
        TextView ipAddressView = findViewById(R.id.tvgetIpAddress);
        TextView linkSpeedView = findViewById(R.id.tvgetLinkSpeed);
        TextView networkIdView = findViewById(R.id.tvgetNetworkId);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // getSupplicantState returns an enum whose string form COMPLETED means authentication
            // has finished; in states such as SCANNING or ASSOCIATING nothing is appended.
            if (String.valueOf(connectionInfo.getSupplicantState()).equals("COMPLETED")) {
                ssidView.append(connectionInfo.getSSID());
                hiddenSsidView.append(String.valueOf(connectionInfo.getHiddenSSID()));
                bssidView.append(connectionInfo.getBSSID());
                rssiView.append(String.valueOf(connectionInfo.getRssi()));
                // The int address is turned into text by IpFormatter.format; the other numeric
                // values are appended as plain decimal strings, for example an RSSI of -55.
                ipAddressView.append(IpFormatter.format(connectionInfo.getIpAddress()));
                linkSpeedView.append(String.valueOf(connectionInfo.getLinkSpeed()));
                networkIdView.append(String.valueOf(connectionInfo.getNetworkId()));
            }
        }
    }
}
