/*
 * Receives the outcome of an app-open ad load started through AdManager, writes it back into the
 * manager's shared state, then tells the listener. Failures are retried through a delayed task
 * while adPriority stays above zero, and each retry lowers it by one. A starting value of 2
 * therefore gives two retries before the failure is reported and step 1 is sent. Success stores
 * the ad and sends step 2.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AdManager manager;
    public final listeners.ActivityListener listener;

    public AppOpenLoadCallback(final AdManager manager,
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
            manager.mainHandler.postDelayed(new tasks.AppOpenRetryTask(1, this, listener),
                    1500L);
        } else {
            manager.loadState = 0;
            manager.appOpenAd = null;
            manager.reportAdFailed(0, loadAdError.getCode(), 1);
            if (listener != null) {
                ((SunWelcomeActivity) listener).handleStep(1);
            }
        }
    }

    @Override
    public final void onAdLoaded(final AppOpenAd appOpenAd) {
        manager.loadState = 0;
        manager.appOpenAd = appOpenAd;
        // This timestamp starts the four-hour window that isAdAvailable measures.
        manager.lastEventTime = (new Date()).getTime();
        final AdManager manager = this.manager;
        manager.reportAdShow(0);
        final listeners.ActivityListener listener = this.listener;
        if (listener != null) {
            ((SunWelcomeActivity) listener).handleStep(2);
        }
    }
}
