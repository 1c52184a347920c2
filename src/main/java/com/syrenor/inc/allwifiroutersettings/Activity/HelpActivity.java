package com.syrenor.inc.allwifiroutersettings.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.listeners.HelpAdListener;

import com.syrenor.inc.allwifiroutersettings.R;
import com.facebook.ads.InterstitialAd;

/**
 * Help text on reaching a router's admin page with this app.
 */
public class HelpActivity extends AppCompatActivity {
    public Handler handler = new Handler();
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
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        interstitialAd.setAdListener(new HelpAdListener(this));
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
        setContentView(R.layout.activity_help);
        setTitle("Help");

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(view -> finish());
    }
}
