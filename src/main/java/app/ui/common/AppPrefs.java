/*
 * Holds app-wide static values and small helpers: a connectivity check, and string get and put on
 * one private preference file whose name comes from a string resource.
 */
package app.ui.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrenor.inc.allwifiroutersettings.R;

import java.util.ArrayList;

import app.model.appstore.AppInfo;

public class AppPrefs {
    public static String appCode = "82";
    public static String acLink = null;
    public static String privacyLink = null;

    public static String baseUrl;

    /**
     * Static list shared across the app; it starts empty.
     */
    public static ArrayList<AppInfo> entries = new ArrayList<>();

    static {
        baseUrl = "http://service-host.example/app/service/";
    }

    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; no active network
        // gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static String getStoredString(Context context, String key) {
        // Returns an empty string when the key was never saved.
        return context.getSharedPreferences(context.getString(R.string.description1), Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveString(Context context, String key, String val) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.description1), Context.MODE_PRIVATE).edit();
        editor.putString(key, val);
        // commit writes synchronously and blocks until the file is stored; its success result is
        // not checked.
        editor.commit();
    }
}
