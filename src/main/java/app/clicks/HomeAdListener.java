/*
 * Relays native-ad callbacks to the home screen, reporting each stage through its event methods
 * with ad type 1 and updating the ad state it holds. Impression and paid value can arrive in
 * either order, so the impression either reports the show at once or sets needShowEvent. A close
 * or a load failure re-allows native ad refresh, and a successful load posts further work on the
 * activity's handler.
 */
package app.clicks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import jaltavik.ajngf.dortano.sunui.SunHomeActivity;

public final class HomeAdListener extends AdListener
{
    public final SunHomeActivity activity;
    
    @Override
    public final void onAdClicked() {
        this.activity.sunAdClickEvent(1);
    }
    
    @Override
    public final void onAdClosed() {
        final SunHomeActivity activity = this.activity;
        activity.nativeAdsCanBeRefreshed = true;
        activity.loadNativeAd();
    }
    
    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        final SunHomeActivity activity = this.activity;
        activity.nativeAdsCanBeRefreshed = true;
        // The failure event carries the ad library's error code between the two type arguments.
        activity.sunAdLoadOrShowFailedEvent(1, loadAdError.getCode(), 1);
    }
    
    @Override
    public final void onAdImpression() {
        final SunHomeActivity activity = this.activity;
        activity.sunAdStartShowTime = System.currentTimeMillis();
        // report the show now if the paid value already arrived, otherwise once it does
        if (activity.currentAdValue != null) {
            activity.sunAdShowEvent(1, activity.currentAdValue);
            // Clearing the stored value keeps the same paid value from being reported with a
            // second show.
            activity.currentAdValue = null;
        }
        else {
            activity.needShowEvent = true;
        }
    }
    
    @Override
    public final void onAdLoaded() {
        final SunHomeActivity activity = this.activity;
        activity.sunAdLoadSuccessEvent(1);
        activity.sunHandler.post(new androidx.core.widget.LoadAction(this, 4));
    }
    
    public HomeAdListener(final SunHomeActivity activity) {
        this.activity = activity;
    }
}
