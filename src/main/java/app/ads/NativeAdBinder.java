/*
 * Fills a native ad view from a loaded NativeAd. It first registers the layout's child views as
 * the ad's asset views, then copies each asset into its view, hiding views whose asset is absent,
 * and finally attaches the ad. The only member is static, so no manager state is used.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import jaltavik.ajngf.dortano.R$id;

/**
 * Binds an AdMob NativeAd to a NativeAdView.
 */
public final class NativeAdBinder extends AdManagerBase {

    /**
     * Populate the NativeAdView with data from the given NativeAd.
     *
     * @param adView       the NativeAdView host presented to the user
     * @param nativeAd     the loaded NativeAd containing the data
     * @param templateType 4 = layout with an icon, anything else = the other layout
     */
    public static void populateNativeAdView(NativeAdView adView, NativeAd nativeAd, int templateType) {
        try {
            // Template 4 looks up the medium layout's views, including an icon. Other values use
            // the small layout, which registers no icon view here, so the icon step below acts
            // only on a view that was already set.
            if (templateType == 4) {
                adView.setMediaView((MediaView) adView.findViewById(R$id.sun_medium_native_media));
                adView.setIconView(adView.findViewById(R$id.sun_medium_native_icon));
                adView.setHeadlineView(adView.findViewById(R$id.sun_medium_native_title));
                adView.setStarRatingView(adView.findViewById(R$id.sun_medium_native_rating));
                adView.setBodyView(adView.findViewById(R$id.sun_medium_native_body));
                adView.setCallToActionView(adView.findViewById(R$id.sun_medium_native_button));
            } else {
                adView.setMediaView((MediaView) adView.findViewById(R$id.sun_small_native_media));
                adView.setHeadlineView(adView.findViewById(R$id.sun_small_native_title));
                adView.setStarRatingView(adView.findViewById(R$id.sun_small_native_rating));
                adView.setBodyView(adView.findViewById(R$id.sun_small_native_body));
                adView.setCallToActionView(adView.findViewById(R$id.sun_small_native_button));
            }

            // Each asset step checks its view first, since findViewById returns null when the
            // layout lacks that id.
            if (adView.getHeadlineView() != null) {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            }

            // When the ad has no media content, the media view is left unchanged.
            if (adView.getMediaView() != null && nativeAd.getMediaContent() != null) {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }

            if (adView.getBodyView() != null) {
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.GONE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
            }

            // Without a call to action, the button of a reused view is hidden.
            if (nativeAd.getCallToAction() != null && adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            } else if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            }

            if (adView.getIconView() != null) {
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }

            // The store view is not registered above, so this step acts only on a view already set
            // on adView.
            if (adView.getStoreView() != null) {
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.GONE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }
            }

            if (adView.getStarRatingView() != null) {
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                }
            }

            // The ad is attached last, so the asset views are registered before the ad is bound to
            // the view.
            adView.setNativeAd(nativeAd);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
