package com.syrenor.inc.allwifiroutersettings.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.common.AdDialogHelper;

import com.syrenor.inc.allwifiroutersettings.R;

/**
 * The app's main menu, one entry for each screen. An interstitial is shown when it opens.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Set by each menu entry before it opens its screen; that screen's ad runnable shows at most
     * one interstitial and clears it.
     */
    public static boolean adPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        openOnClick(R.id.btnRouterSetup, RouterSetup.class);
        openOnClick(R.id.btnAllRouters, AllRouterActivity.class);
        openOnClick(R.id.btnMyWifiInfo, MyWifiInfo.class);
        openOnClick(R.id.btnIpConfig, IpConfig.class);
        openOnClick(R.id.btnHelp, HelpActivity.class);
        openOnClick(R.id.btnSettings, AppSettings.class);
        AdDialogHelper.showInterstitial(this);
    }

    public void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adPending = true;
                startActivity(new Intent(HomeActivity.this, screen));
            }
        });
    }
}
