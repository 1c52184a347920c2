package app.net.appstore;

import android.content.Context;

import c.a.b.n;

import org.json.JSONObject;

/**
 * Holds the parser, the error flag and context that a successful list response needs.
 */
public class AppListResponseListener implements n.b_2<JSONObject> {

    public final boolean showErrors;
    public final AppListParser parser;
    public final Context context;

    public AppListResponseListener(AppListParser parser, boolean showErrors, Context ctx) {
        this.parser = parser;
        this.showErrors = showErrors;
        this.context = ctx;

    }
}
