/*
 * Shows a transparent, untitled loading dialog, then loads an interstitial ad. When the ad loads
 * or fails, the dialog is closed, and a loaded ad is shown. The dialog and the ad are kept in
 * static fields so the anonymous listener can reach them after showInterstitial returns; each call
 * replaces both.
 */
package app.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import com.syrenor.inc.allwifiroutersettings.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AdDialogHelper {

    @SuppressLint("StaticFieldLeak")
    public static InterstitialAd interstitialAd;
    public static Dialog dialog;

    public static void showInterstitial(final Activity activity) {
        // Errors while setting up the dialog are printed and swallowed, so the ad request still
        // goes ahead.
        try {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.fb_int);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // This must follow show() to take effect on the window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_inter));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onLoggingImpression(Ad ad) {
            }

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad ad) {
            }

            // On a load error only the dialog is closed, so the user stays on the current screen
            // without an ad.
            public void onError(Ad ad, AdError adError) {
                AdDialogHelper.dialog.cancel();
            }

            public void onAdLoaded(Ad ad) {
                // On load the dialog is dismissed before the ad is shown; any exception from
                // either step is ignored.
                try {
                    AdDialogHelper.dialog.cancel();
                    AdDialogHelper.interstitialAd.show();
                } catch (Exception exception) {
                }
            }

            public void onAdClicked(Ad ad) {
            }
        });
    }
}
