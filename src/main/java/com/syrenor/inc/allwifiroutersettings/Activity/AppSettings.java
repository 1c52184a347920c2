package com.syrenor.inc.allwifiroutersettings.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.listeners.SettingsAdListener;

import com.syrenor.inc.allwifiroutersettings.R;
import com.facebook.ads.InterstitialAd;

/**
 * The router's user name and password, saved where RouterSetup reads them.
 */
public class AppSettings extends AppCompatActivity {
    public Handler handler = new Handler();
    public InterstitialAd interstitialAd;
    public boolean adScheduled = false;
    public SharedPreferences prefs;
    public EditText usernameField;
    public EditText passwordField;

    @Override
    public void onResume() {
        super.onResume();

        // The ad made on an earlier resume is released before the next one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Load an interstitial ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        interstitialAd.setAdListener(new SettingsAdListener(this));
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
        setContentView(R.layout.activity_settings);
        setTitle("Settings");

        // The same preferences and keys that RouterSetup reads when it is created.
        this.prefs = getSharedPreferences("RouterSetupPref", MODE_PRIVATE);
        usernameField = findViewById(R.id.etUsername);
        passwordField = findViewById(R.id.etPassword);
        usernameField.setText(prefs.getString("usernamekey", ""));
        passwordField.setText(prefs.getString("passkey", ""));
        findViewById(R.id.btnSave).setOnClickListener(view -> {
            prefs.edit().putString("usernamekey", usernameField.getText().toString())
                    .putString("passkey", passwordField.getText().toString()).commit();
            Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
        });
    }
}
