/*
 * Interstitial ad callbacks for AllRouterActivity. Only dismissal does anything, using the
 * activity's public ad fields directly; display, error, load, click and impression callbacks are
 * left empty.
 */
package app.ads.listeners;

import com.syrenor.inc.allwifiroutersettings.Activity.AllRouterActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class RouterAdListener implements InterstitialAdListener {
    public final AllRouterActivity activity;

    public RouterAdListener(AllRouterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        // Loads the next interstitial, cancels any pending adRunnable on the activity's handler,
        // then sets adScheduled to true.
        activity.interstitialAd.loadAd();
        activity.handler.removeCallbacks(activity.adRunnable);
        activity.adScheduled = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
