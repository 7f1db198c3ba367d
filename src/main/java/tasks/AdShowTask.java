/*
 * Dispatches on the action given at construction, casting target to the type that action expects;
 * a target of another type throws ClassCastException.
 */
package tasks;

import app.ads.InterstitialAdManager;
import app.clicks.SuccessAdListener;
import jaltavik.ajngf.dortano.sunui.SunServerActivity;

/**
 * Posted runnable: 1 loads an interstitial again (InterstitialAdManager), 3 shows the server
 * list's dialog, 4 follows a loaded native ad on the success screen (SuccessAdListener), 7 runs
 * the success screen's native ad retry.
 */
public final class AdShowTask implements Runnable {
    public final Object target;
    public final int action;

    public AdShowTask(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 1:
                // Hands the manager to LoadAction with action 2 and runs it on the current thread.
                new androidx.core.widget.LoadAction((InterstitialAdManager) target, 2).run();
                return;
            case 3:
                ((SunServerActivity) target).alertDialog.show();
                return;
            case 4:
                ((SuccessAdListener) target).activity.sunNativeAdSetVideoController();
                return;
            // Every other action, such as 7, runs target as a Runnable.
            default:
                ((Runnable) target).run();
        }
    }
}
