// Stand-in for the ad network SDK, which cannot be had here (see README): it serves a plain test ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A native ad's icon, inflated from a layout; the test ad's icon is a plain grey square.
 */
public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
    }
}
