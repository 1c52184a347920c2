// Stand-in for the ad network SDK, which cannot be had here (see README): it serves a plain test ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * The label that a native ad carries beside its title.
 */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
