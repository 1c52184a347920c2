/*
 * Volley error callback for the app-list request: on any failure it reports a null list to the
 * parser's callback and passes along the showErrors flag chosen at construction.
 */
package app.net.appstore;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AppListErrorListener implements Response.ErrorListener {

    public final AppListParser parser;
    public final Context context;
    public final boolean showErrors;

    public AppListErrorListener(AppListParser parser, Context ctx, boolean showErrors) {
        this.parser = parser;
        this.context = ctx;
        this.showErrors = showErrors;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No list reaches the listener, as when building the request fails.
        parser.listener.onAppsLoaded(null, showErrors);
    }
}
