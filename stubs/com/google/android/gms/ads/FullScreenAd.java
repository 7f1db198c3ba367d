// Stand-in for the Google Mobile Ads SDK (not served; an ad service). Not an SDK class: what the
// stand-in's interstitial and app-open ads share. A load answers on the main looper with a blank
// test ad, or fails with NO_FILL when the unit id is null or empty; show(activity) plays the
// shown and impression events, then, after what they posted has run, tells the paid listener that
// the ad earned nothing and plays the dismissed event.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidEventListener;

    protected static <T extends FullScreenAd> void load(String adUnitId, AdLoadCallback<T> callback, Supplier<T> factory) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL));
            } else {
                callback.onAdLoaded(factory.get());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public void show(Activity activity) {
        // With no content callback, show does nothing, not even the paid event, while the SDK
        // shows the ad anyway; a repeated show replays everything, where the SDK fails it.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            FullScreenContentCallback shown = callback;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (paidEventListener != null) {
                    // a test ad earns nothing: 0 micros, precision unknown (0)
                    paidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
                }
                shown.onAdDismissedFullScreenContent();
            });
        }
    }
}
