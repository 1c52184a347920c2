/*
 * Lists router logins read from a raw JSON resource and narrows the list as the user types, while
 * loading one interstitial ad per resume and showing it three seconds later if
 * HomeActivity.adPending is set. onCreate builds the list once. onResume replaces the ad and posts
 * adRunnable unless adScheduled is set, onPause removes that post, and onDestroy releases the last
 * ad. The pending flag is static and shared with HomeActivity and the other screens that read it,
 * so whichever runnable fires first consumes it.
 */
package com.syrenor.inc.allwifiroutersettings.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.listeners.RouterAdListener;
import app.router.list.RouterListAdapter;
import app.router.model.RouterEntry;

import com.syrenor.inc.allwifiroutersettings.R;
import com.facebook.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * Default logins and admin addresses of common routers, with a search by name.
 */
public class AllRouterActivity extends AppCompatActivity {
    public Handler handler = new Handler();
    public InterstitialAd interstitialAd;
    /**
     * Checked on each resume: while it is false, adRunnable is posted again.
     */
    public boolean adScheduled = false;
    public RouterListAdapter adapter;
    public EditText searchField;

    @Override
    public void onResume() {
        super.onResume();

        // The ad made on an earlier resume is released before the next one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Load an interstitial ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_2));
        // A fresh listener is made for each ad, since the ad object itself is replaced on every
        // resume.
        interstitialAd.setAdListener(new RouterAdListener(this));
        interstitialAd.loadAd();
        if (!adScheduled) {
            // The run fires 3000 ms later on the main thread. The tests find the flag untouched at
            // 2900 ms and cleared at 3000 ms.
            handler.postDelayed(adRunnable, 3000);
        }
    }

    @Override
    public void onPause() {
        // Without the removal, a run posted before a pause could show an ad over whatever screen
        // is in front.
        super.onPause();
        // A pending ad run is dropped while the screen is away; onResume posts it again.
        handler.removeCallbacks(adRunnable);
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            // Released before super so the ad does not outlive the activity it was created with.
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
                // The flag is cleared even when the ad has not loaded yet, so a slow load means no
                // ad for this opening rather than one shown later.
                HomeActivity.adPending = false;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_router);
        setTitle("All Routers");

        // The full list is read on the main thread before the screen appears, and the adapter's
        // filter works from it.
        adapter = new RouterListAdapter(this, readRouters());
        ((ListView) findViewById(R.id.lvRouters)).setAdapter(adapter);
        searchField = findViewById(R.id.etSearch);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is asynchronous: the adapter's count changes only after the result is
                // published on the main thread, not when this call returns.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Reads the routers shipped in res/raw/routers.json.
     */
    public ArrayList<RouterEntry> readRouters() {
        ArrayList<RouterEntry> routers = new ArrayList<>();
        // try-with-resources closes the Scanner, and with it the raw stream, even when parsing
        // throws.
        try (Scanner scanner = new Scanner(getResources().openRawResource(R.raw.routers), "UTF-8")) {
            // "\\A" matches only at the start of input, so next() returns the whole file as a
            // single token.
            JSONArray rows = new JSONArray(scanner.useDelimiter("\\A").next());
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // A row lacking any of the four keys makes getString throw JSONException.
                routers.add(new RouterEntry(row.getString("name"), row.getString("username"),
                        row.getString("password"), row.getString("url")));
            }
        } catch (JSONException ex) {
            // On failure the loop stops, and the routers added before the bad row are still
            // returned. A bad first row gives an empty list.
            ex.printStackTrace();
        }
        return routers;
    }
}
