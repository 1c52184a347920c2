/*
 * Interstitial ad callbacks for HelpActivity. Only dismissal does any work, and it reads and
 * writes the activity's public ad fields directly; every other callback is left empty.
 */
package app.ads.listeners;

import com.syrenor.inc.allwifiroutersettings.Activity.HelpActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class HelpAdListener implements InterstitialAdListener {
    public final HelpActivity activity;

    public HelpAdListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Starts loading the next interstitial, cancels any pending posts of adRunnable on the
        // activity's handler, then sets adScheduled to true.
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
