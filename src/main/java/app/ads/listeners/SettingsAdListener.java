/*
 * Interstitial ad callbacks for AppSettings. Only dismissal has an effect, and it changes the
 * screen's public ad fields directly; the remaining callbacks are deliberately empty bodies.
 */
package app.ads.listeners;

import com.syrenor.inc.allwifiroutersettings.Activity.AppSettings;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SettingsAdListener implements InterstitialAdListener {

    public final AppSettings settings;

    public SettingsAdListener(AppSettings appSettings) {
        this.settings = appSettings;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads the interstitial, removes any pending adRunnable posts from the handler, then
        // sets adScheduled to true, in that order.
        settings.interstitialAd.loadAd();
        settings.handler.removeCallbacks(settings.adRunnable);
        settings.adScheduled = true;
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
