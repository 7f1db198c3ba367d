/*
 * Mirrors the app-open load callback for interstitial ads. It clears or fills AdManager's
 * interstitialAd, resets loadState to 0 so loadAd may start again, and reports the result both to
 * the manager and to the optional listener as step 1 or 2. Failures first spend adPriority on
 * retries, each posted 1500 ms after the failure.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;

public final class InterstitialLoadCallback extends
        InterstitialAdLoadCallback {

    public final AdManager manager;
    public final listeners.ActivityListener listener;

    public InterstitialLoadCallback(final AdManager manager,
                            final listeners.ActivityListener listener) {

        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        int priority = manager.adPriority;
        final listeners.ActivityListener listener = this.listener;
        if (priority > 0) {
            // retry after a short delay while retries remain
            manager.adPriority = priority - 1;
            manager.mainHandler.postDelayed(new app.tasks.LoadRetryTask(3, this, listener),
                    1500L);
        } else {
            // The load is marked finished only after the retries are exhausted, so loadAd keeps
            // answering step 3 while retries are pending.
            manager.loadState = 0;
            manager. interstitialAd = null;
            manager.reportAdFailed(0,
                    loadAdError.getCode(), 1);
            if (listener != null) {
                ((SunWelcomeActivity) listener).handleStep(1);
            }
        }
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        manager.loadState = 0;
        manager.interstitialAd = interstitialAd;
        // Wall-clock milliseconds, the same base as the Date time used by isAdAvailable.
        manager.lastEventTime = System.currentTimeMillis();
        final AdManager manager = this.manager;
        manager.reportAdShow(0);
        final listeners.ActivityListener listener = this.listener;
        if (listener != null) {
            ((SunWelcomeActivity) listener).handleStep(2);
        }
    }
}
