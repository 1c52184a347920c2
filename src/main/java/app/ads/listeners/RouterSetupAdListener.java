/*
 * Interstitial ad callbacks for RouterSetup. Dismissal is the only handled event, and it works
 * directly on RouterSetup's public interstitialAd, handler, adRunnable and adScheduled fields.
 */
package app.ads.listeners;

import com.syrenor.inc.allwifiroutersettings.Activity.RouterSetup;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class RouterSetupAdListener implements InterstitialAdListener {

    public final RouterSetup setup;

    public RouterSetupAdListener(RouterSetup routerSetup) {
        this.setup = routerSetup;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Starts loading another interstitial, clears any queued adRunnable from the handler, and
        // then sets adScheduled to true.
        setup.interstitialAd.loadAd();
        setup.handler.removeCallbacks(setup.adRunnable);
        setup.adScheduled = true;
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
