/*
 * Installs a freshly loaded native ad into the current screen, replacing any ad the activity held
 * before. It also wires revenue reporting so that what the ad earned is sent once, together with
 * its show event.
 */
package nativeads;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.NativeAdBinder;
import jaltavik.ajngf.dortano.R$id;
import jaltavik.ajngf.dortano.R$layout;
import jaltavik.ajngf.dortano.sunui.SunBaseActivity;

/**
 * Shows a loaded native ad in the screen's ad frame: the success screen (4) in the layout with an
 * icon, the home screen (1) in the small one. What the ad earned is reported with its show.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final SunBaseActivity activity;
    public final int action;

    public NativeAdLoadedListener(SunBaseActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad that arrives after the screen began closing is destroyed at once instead of being
        // attached to a dying activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // The previous ad is destroyed before its reference is overwritten, so the activity holds
        // at most one live native ad.
        if (activity.sunNativeAd != null) {
            activity.sunNativeAd.destroy();
        }
        activity.sunNativeAd = nativeAd;
        nativeAd.setOnPaidEventListener(adValue -> {
            activity.currentAdValue = adValue;
            // If the show is already waiting for a value, it is reported now and both fields are
            // cleared, so it is sent once. Otherwise the value waits in currentAdValue for the
            // show to pick it up.
            if (activity.needShowEvent) {
                activity.needShowEvent = false;
                activity.currentAdValue = null;
                activity.sunAdShowEvent(action, adValue);
            }
        });
        // Action 4 selects the success frame and the medium layout; any other action selects the
        // home frame and the small layout.
        ViewGroup frame = activity.findViewById(action == 4 ? R$id.sun_success_frame : R$id.sun_home_frame);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                .inflate(action == 4 ? R$layout.sun_medium_native : R$layout.sun_small_native, frame, false);
        // The view is inflated without attaching, then the frame is emptied before adding, so the
        // frame holds only this ad.
        frame.removeAllViews();
        frame.addView(adView);
        NativeAdBinder.populateNativeAdView(adView, nativeAd, action);
    }
}
