/*
 * Interstitial ad callbacks for MyWifiInfo. Dismissal is the only callback with a body, and it
 * touches the screen's public ad fields directly; loads, errors, clicks and impressions are
 * ignored.
 */
package app.ads.listeners;

import com.syrenor.inc.allwifiroutersettings.Activity.MyWifiInfo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class MyWifiInfoAdListener implements InterstitialAdListener {
    public final MyWifiInfo info;

    public MyWifiInfoAdListener(MyWifiInfo myWifiInfo) {
        this.info = myWifiInfo;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Requests a fresh interstitial, removes any pending adRunnable posts from the handler,
        // then sets adScheduled to true.
        info.interstitialAd.loadAd();
        info.handler.removeCallbacks(info.adRunnable);
        info.adScheduled = true;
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
