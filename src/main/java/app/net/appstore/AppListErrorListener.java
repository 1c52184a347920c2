package app.net.appstore;

import android.content.Context;

import c.a.b.n;

/**
 * Error side of the app list request, carrying the same parser, context and error flag.
 */
public class AppListErrorListener implements n.a_2 {

    public final AppListParser parser;
    public final Context context;
    public final boolean showErrors;

    public AppListErrorListener(AppListParser parser, Context ctx, boolean showErrors) {
        this.parser = parser;
        this.context = ctx;
        this.showErrors = showErrors;
    }
}
