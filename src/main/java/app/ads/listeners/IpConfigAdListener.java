/*
 * Interstitial ad callbacks for IpConfig. Only dismissal acts, working directly on IpConfig's
 * public interstitialAd, handler, adRunnable and adScheduled fields; the other callbacks do
 * nothing.
 */
package app.ads.listeners;

import com.syrenor.inc.allwifiroutersettings.Activity.IpConfig;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class IpConfigAdListener implements InterstitialAdListener {
    public final IpConfig config;

    public IpConfigAdListener(IpConfig ipConfig) {
        this.config = ipConfig;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads the interstitial, drops any queued adRunnable from the handler, and then marks
        // adScheduled true, in that order.
        config.interstitialAd.loadAd();
        config.handler.removeCallbacks(config.adRunnable);
        config.adScheduled = true;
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
