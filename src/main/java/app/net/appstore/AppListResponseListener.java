package app.net.appstore;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.model.appstore.AppInfo;
import app.ui.common.AppPrefs;

/**
 * Holds the parser, the error flag and context that a successful list response needs.
 */
public class AppListResponseListener implements Response.Listener<JSONObject> {

    public final boolean showErrors;
    public final AppListParser parser;
    public final Context context;

    public AppListResponseListener(AppListParser parser, boolean showErrors, Context ctx) {
        this.parser = parser;
        this.showErrors = showErrors;
        this.context = ctx;

    }

    /**
     * Reads the answer as ExitActivity reads its stored copy, hands the list (null when the answer
     * is not usable) to the parser's listener, and stores the answer under "exit_json" for offline
     * use.
     */
    @Override
    public void onResponse(JSONObject response) {
        ArrayList<AppInfo> apps = null;
        try {
            if (response.getBoolean("status")) {
                if (!TextUtils.isEmpty(response.optString("ac_link"))) {
                    AppPrefs.acLink = response.optString("ac_link");
                }
                if (!TextUtils.isEmpty(response.optString("privacy_link"))) {
                    AppPrefs.privacyLink = response.optString("privacy_link");
                }
                apps = parser.parseApps(response.getJSONArray("data"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        parser.listener.onAppsLoaded(apps, showErrors);
        AppPrefs.saveString(context, "exit_json", response.toString());
    }
}
