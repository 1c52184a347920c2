// Stand-in for the ad network SDK, which cannot be had here (see README): it serves a plain test ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * A banner; loadAd shows the test ad's text on the main thread, and destroy takes it away.
 */
public class AdView extends TextView {
    private final Runnable showAd = () -> setText("Test ad banner");

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        post(showAd);
    }

    /** Drops a load still on its way and the ad shown. */
    public void destroy() {
        removeCallbacks(showAd);
        setText(null);
    }
}
