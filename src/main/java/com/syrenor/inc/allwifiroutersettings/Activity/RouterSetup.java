/*
 * Opens the Wi-Fi gateway's web page inside a full-screen WebView so the router can be configured
 * in the app. The gateway address comes from DhcpInfo. HTTP authentication challenges from that
 * same host are answered with a username and password read from the RouterSetupPref preferences,
 * both defaulting to admin. otherBrowser sends the same address to an external app instead. The
 * interstitial ad cycle is the same as on the other screens: load on resume, show through
 * adRunnable after three seconds if HomeActivity.adPending is set, and drop the pending post on
 * pause.
 */
package com.syrenor.inc.allwifiroutersettings.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.listeners.RouterSetupAdListener;
import app.ads.listeners.IpFormatter;

import com.syrenor.inc.allwifiroutersettings.R;
import com.facebook.ads.InterstitialAd;

public class RouterSetup extends AppCompatActivity {
    public WebSettings webSettings;
    public WebView webView;
    public Handler handler=new Handler();
    public InterstitialAd interstitialAd;
    public boolean adScheduled = false;

    public String gatewayAddress;
    public WifiManager wifiManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onResume() {
        super.onResume();

        // The ad made on an earlier resume is released before the next one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Load an interstitial ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        interstitialAd.setAdListener(new RouterSetupAdListener(this));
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
                HomeActivity.adPending = false;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_setup);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setTitle("Router Setup");
        this.prefs = getSharedPreferences("RouterSetupPref", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        // Credentials are read once here and captured by the auth client below, so changes to the
        // preferences take effect only when the screen is created again.
        final String username = prefs.getString("usernamekey", "admin");
        final String password = prefs.getString("passkey", "admin");
        this.prefsEditor.commit();
        webView = findViewById(R.id.mainWebView);
        this.webSettings = this.webView.getSettings();
        this.webSettings.setJavaScriptEnabled(true);
        this.webSettings.setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setWebViewClient(new LocalUrlClient());
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        // The page receives a desktop browser user agent, and wide viewport with overview mode
        // scales it to fit the screen width.
        this.webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT x.y; Win64; x64; rv:10.0) Gecko/20100101 Firefox/10.0");
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
                                                  String realm) {
                String gateway = RouterSetup.this.gatewayAddress;
                // Once the gateway has turned the saved login down for this request, the
                // challenge is cancelled instead of answered again.
                if (handler.useHttpAuthUsernamePassword() && gateway != null && host != null
                        && (host.equals(gateway) || host.startsWith(gateway + ":"))) {
                    handler.proceed(username, password);
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }
        });
        this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Set before loadUrl so the auth callback, which reads gatewayAddress, already has it when
        // the first challenge arrives.
        this.gatewayAddress = IpFormatter.format(this.wifiManager.getDhcpInfo().gateway);
        this.webView.loadUrl("http://"+this.gatewayAddress);
    }

    public void otherBrowser(View view) {
        // Hands the gateway URL to any app that handles http VIEW intents; with none installed,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+ this.gatewayAddress)));
    }

    /**
     * Keeps link navigation inside the WebView by loading each requested URL itself and returning
     * true so the system does not open another app.
     */
    public class LocalUrlClient extends WebViewClient {
        public LocalUrlClient() {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
