/*
 * Fills a container with a native ad once the ad loads. It inflates the ad_unit layout, copies the
 * ad's texts into it, adds an AdChoices view, and registers the layout with the SDK for
 * interaction. The activity supplies the inflater context. The texts come from the stored
 * NativeAd, not the Ad argument, so the listener must be attached to that same ad. Load errors are
 * only logged.
 */
package app.ui.common;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrenor.inc.allwifiroutersettings.R;
import com.syrenor.inc.allwifiroutersettings.second_splask.FirstActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class NativeAdViewListener implements NativeAdListener {
    public final NativeAd nativeAd;
    public final FirstActivity activity;
    public final LinearLayout container;

    public NativeAdViewListener(FirstActivity activity, LinearLayout container, NativeAd nativeAd) {
        this.activity = activity;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The container is shown and emptied first, so a repeated load replaces the previous ad
        // instead of stacking another one.
        container.setVisibility(View.VISIBLE);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ad_unit, container, false);
        if (container != null) {
            container.removeAllViews();
        }
        container.addView(adView);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        // Without a call to action the button is made invisible but keeps its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        ((LinearLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(activity, nativeAd, true));
        // Only the title and the call-to-action button are listed as clickable views; the media
        // view and the icon are passed to the SDK separately.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Logs the error code and message at info level; the container keeps whatever visibility
        // it had.
        Log.i("hiks", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
