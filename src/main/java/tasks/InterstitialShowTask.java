/*
 * Shows an already loaded interstitial on the given activity; action 1 casts the manager to
 * InterstitialAdManager, and any other value casts it to AdManager.
 */
package tasks;

import android.app.Activity;

import app.ads.AdManager;
import app.ads.InterstitialAdManager;

/**
 * Posted runnable: shows the loaded interstitial of an InterstitialAdManager (1) or of the
 * welcome screen's AdManager (2).
 */
public final class InterstitialShowTask implements Runnable {
    public final int action;
    public final Object manager;
    public final Activity activity;

    public InterstitialShowTask(int action, Object manager, Activity activity) {
        this.action = action;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // interstitialAd must be loaded, not null, at run time.
        if (action == 1) {
            ((InterstitialAdManager) manager).interstitialAd.show(activity);
        } else {
            ((AdManager) manager).interstitialAd.show(activity);
        }
    }
}
