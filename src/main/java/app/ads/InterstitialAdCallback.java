/*
 * Follows one interstitial showing: it keeps the manager's isShowing flag current, passes the
 * outcome to an optional dialog listener, and reports failures and clicks using the manager's
 * adType as the placement.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import callback.DialogListener;

import tasks.DelayedRefreshTask;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final DialogListener listener;

    public InterstitialAdCallback(InterstitialAdManager manager, DialogListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.isShowing = false;
        // The used ad must be cleared before loadAd, because loadAd returns at once while
        // isAdReady still sees an ad.
        manager.interstitialAd = null;
        if (listener != null) listener.onConfirm();
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.isShowing = false;
        // A failed show keeps the ad and starts no new load.
        if (listener != null) listener.onCancel();
        manager.reportAdFailed(manager.adType, adError.getCode(), 2);
    }

    @Override
    public void onAdClicked() {
        manager.reportAdClicked(manager.adType);
    }

    @Override
    public void onAdImpression() {
        manager.impressionTime = System.currentTimeMillis();
        manager.mainHandler.post(new DelayedRefreshTask(this, 2));
    }
}
