/*
 * Runs the exit screen: a banner ad, yes, no and privacy buttons, and a grid of other apps. When
 * the network is up, the app list is fetched from AppPrefs.baseUrl with Volley, and any list
 * cached in AppPrefs.entries is shown first. The listeners pass results to the parser, which calls
 * onAppsLoaded, and that stores the list and redraws the grid. Without network, the JSON stored
 * under exit_json is parsed instead. A connectivity receiver is registered on each resume and
 * removed on each pause.
 */
package com.syrenor.inc.allwifiroutersettings.second_splask;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import app.ui.common.PlayStoreItemListener;
import app.ui.common.AppPrefs;
import app.ui.common.ExitConfirmListener;
import app.ui.common.OpenPolicyListener;
import app.ui.common.OpenFirstActivityListener;
import app.net.appstore.AppListParser;
import app.net.appstore.AppListResponseListener;
import app.net.appstore.AppListErrorListener;
import app.ui.appstore.AppStoreAdapter;
import app.model.appstore.AppInfo;
import app.receiver.exit.ExitReceiver;

import com.syrenor.inc.allwifiroutersettings.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends AppCompatActivity implements AppListParser.AppListCallback {
    public ArrayList<AppInfo> appList;
    public BroadcastReceiver networkReceiver;
    public AppListParser listParser;
    public TextView noButton;
    public GridView gridView;
    public TextView privacyButton;
    public TextView yesButton;
    public AdView adView;

    /**
     * Empty body, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        adView=new AdView(this,"YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();

        listParser = new AppListParser();
        appList = new ArrayList<>();
        gridView = findViewById(R.id.gvAppList);
        noButton = findViewById(R.id.btnNo);
        yesButton = findViewById(R.id.btnYes);
        yesButton.setOnClickListener(new ExitConfirmListener(this));
        privacyButton = findViewById(R.id.txtPrivacyPolicy);
        privacyButton.setOnClickListener(new OpenPolicyListener(this));
        noButton.setOnClickListener(new OpenFirstActivityListener(this));
        gridView.setOnItemClickListener(new PlayStoreItemListener(this));
        loadApps();
    }

    public void loadApps() {
        if (AppPrefs.isNetworkAvailable(this)) {
            // Cached entries are shown at once so the grid is filled while the request is pending;
            // a size of zero skips this and leaves the grid as it was.
            if (AppPrefs.entries.size() > 0) {
                showApps(AppPrefs.entries);
            }
            // The listeners hand their results to this screen through the parser.
            listParser.listener = this;
            try {
                RequestQueue requestQueue = Volley.newRequestQueue(this);
                String url = AppPrefs.baseUrl + "app_link/link_aadharcard_to_mobile_exit/" + AppPrefs.appCode;
                JSONObject requestBody = new JSONObject();
                AppListResponseListener responseListener = new AppListResponseListener(listParser, true, this);
                AppListErrorListener errorListener = new AppListErrorListener(listParser, this, true);
                requestQueue.add(new JsonObjectRequest(Request.Method.GET, url, requestBody, responseListener, errorListener));
            } catch (Exception ex) {
                ex.printStackTrace();
                // A failure while building or queuing the request is treated as an empty result,
                // which also replaces the cached entries with an empty list.
                onAppsLoaded(null, true);
            }
            // Returns here so the stored JSON is read only when offline.
            return;
        }
        // Offline: fall back to the last stored response
        String storedJson = AppPrefs.getStoredString(this, "exit_json");
        if (!TextUtils.isEmpty(storedJson)) {
            try {
                JSONObject jsonObj = new JSONObject(storedJson);
                // A missing "status" or "data" key throws JSONException, which is only logged.
                // Non-empty ac_link and privacy_link values replace AppPrefs.acLink and
                // privacyLink.
                if (jsonObj.getBoolean("status")) {
                    if (!(jsonObj.optString("ac_link") == null || TextUtils.isEmpty(jsonObj.optString("ac_link")))) {
                        AppPrefs.acLink = jsonObj.optString("ac_link");
                    }
                    if (!(jsonObj.optString("privacy_link") == null || TextUtils.isEmpty(jsonObj.optString("privacy_link")))) {
                        AppPrefs.privacyLink = jsonObj.optString("privacy_link");
                    }
                    JSONArray dataRows = jsonObj.getJSONArray("data");
                    // An empty data array leaves the grid untouched.
                    if (dataRows.length() != 0) {
                        showApps(this.listParser.parseApps(dataRows));
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> apps, boolean showErrors) {
        // Null and empty results both become a new empty list, so this method never leaves
        // AppPrefs.entries null and a later loadApps skips the cached display.
        if (apps == null || apps.size() <= 0) {
            apps = new ArrayList<>();
        }
        AppPrefs.entries = apps;
        showApps(apps);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, which the lifecycle runs before every onPause;
        // a new ExitReceiver is built on each resume.
        unregisterReceiver(this.networkReceiver);
    }

    @Override
    public void onDestroy() {
        // Releases the banner created in onCreate.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.networkReceiver = new ExitReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public final void showApps(ArrayList<AppInfo> apps) {
        // The list is cleared and refilled rather than replaced, so calling again with the same
        // data does not double the grid.
        this.appList.clear();
        for (int i = 0; i < apps.size(); i++) {
            this.appList.add(apps.get(i));
            Log.d("size", "setRecyclerView: " + this.appList.size());
        }
        final AppStoreAdapter adapter = new AppStoreAdapter(this, this.appList);
        // setAdapter goes through runOnUiThread, which runs it at once when already on the UI
        // thread and posts it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gridView.setAdapter(adapter);
            }
        });
        this.gridView.setVisibility(View.VISIBLE);
    }
}
