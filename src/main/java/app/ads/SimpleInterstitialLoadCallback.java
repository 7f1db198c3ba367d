/*
 * Handles interstitial load results for InterstitialAdManager without any listener, so outcomes
 * show only in the manager's fields and in its reportAdFailed or reportAdShow calls, which are
 * tagged with the manager's adType.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SimpleInterstitialLoadCallback extends
        InterstitialAdLoadCallback {

    public final InterstitialAdManager manager;

    public SimpleInterstitialLoadCallback(final InterstitialAdManager manager) {

        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {

        int priority = manager.adPriority;
        if (priority > 0) {
            // retry after a short delay while retries remain
            manager.adPriority = priority - 1;
            // While adPriority is positive, each failure lowers it by one and schedules another
            // attempt after 1500 ms; at zero the ad is cleared and the failure is reported with
            // its error code.
            manager.mainHandler.postDelayed(new tasks.AdShowTask(manager, 1),
                    1500L);
        } else {
            manager.loadState = 0;

            manager. interstitialAd = null;
            manager.reportAdFailed(manager.adType,
                    loadAdError.getCode(), 1);

        }
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        manager.loadState = 0;
        manager.interstitialAd = interstitialAd;
        manager.lastEventTime = System.currentTimeMillis();
        final InterstitialAdManager manager = this.manager;
        manager.reportAdShow(manager.adType);
    }
}
