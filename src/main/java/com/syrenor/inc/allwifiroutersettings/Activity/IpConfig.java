/*
 * Shows the device's current DHCP values (own address, two DNS servers, gateway, netmask and DHCP
 * server) as text, read once from WifiManager when the screen is created. Each time the screen
 * resumes it builds and loads a fresh interstitial ad and posts adRunnable three seconds later.
 * onPause removes that post, so the ad can only appear if the screen stays in front for the full
 * delay. Whether it appears also depends on the shared HomeActivity.adPending flag, which the
 * runnable clears.
 */
package com.syrenor.inc.allwifiroutersettings.Activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.listeners.IpConfigAdListener;
import app.ads.listeners.IpFormatter;

import com.syrenor.inc.allwifiroutersettings.R;
import com.facebook.ads.InterstitialAd;

public class IpConfig extends AppCompatActivity {
    /**
     * Created during construction on the main thread, so posted runnables such as adRunnable run
     * on the UI thread.
     */
    public Handler handler = new Handler();
    public TextView dnsView;
    public TextView dns2View;
    public TextView gatewayView;
    public TextView ipView;
    public TextView netMaskView;
    public TextView serverAddressView;
    public InterstitialAd interstitialAd;
    public boolean adScheduled = false;
    public WifiManager wifiManager;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The ad made on an earlier resume is released before the next one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Load an interstitial ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        interstitialAd.setAdListener(new IpConfigAdListener(this));
        interstitialAd.loadAd();
        if (!adScheduled) {
            // Example: resumed at t=0 and paused at t=2s, the post is removed before it runs;
            // staying past t=3s lets adRunnable run.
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

            // The flag is cleared even when the ad has not finished loading, so at most one show
            // attempt is made each time the flag is set.
            if (HomeActivity.adPending) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                HomeActivity.adPending = false;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_config);
        this.ipView = findViewById(R.id.tvIP);
        this.dnsView = findViewById(R.id.tvDNS);
        this.dns2View = findViewById(R.id.tvDNS2);
        this.gatewayView = findViewById(R.id.tvGateway);
        this.netMaskView = findViewById(R.id.tvNetMask);
        this.serverAddressView = findViewById(R.id.tvServerAddress);
        this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        final DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // Each DhcpInfo field is an int address turned into text by IpFormatter.format and
        // appended after the label text the layout already holds.
        this.ipView.append(IpFormatter.format(dhcpInfo.ipAddress));
        this.dnsView.append(IpFormatter.format(dhcpInfo.dns1));
        this.dns2View.append(IpFormatter.format(dhcpInfo.dns2));
        this.gatewayView.append(IpFormatter.format(dhcpInfo.gateway));
        this.netMaskView.append(IpFormatter.format(dhcpInfo.netmask));
        this.serverAddressView.append(IpFormatter.format(dhcpInfo.serverAddress));

        backButton=findViewById(R.id.iv_back);

        // Routed through onBackPressed so the on-screen back image and the system back key take
        // the same path.
        backButton.setOnClickListener(view->onBackPressed());
    }
}
