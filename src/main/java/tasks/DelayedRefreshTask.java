/*
 * Dispatches on the action given at construction, casting target to the type that action expects;
 * a mismatched target throws ClassCastException.
 */
package tasks;

import android.app.Dialog;

import app.ads.InterstitialAdCallback;
import app.home.ServerListAdapter;
import jaltavik.ajngf.dortano.sunui.SunServerActivity;
import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;

/**
 * Posted runnable: 2 reports what a shown interstitial earned (InterstitialAdCallback), 3 closes
 * the server list's wait tip once refreshing is allowed again, 4 shows the welcome screen's
 * dialog, 5 redraws the server list (ServerListAdapter), 6 runs the success screen's native ad
 * retry.
 */
public final class DelayedRefreshTask implements Runnable {
    public final Object target;
    public final int action;

    public DelayedRefreshTask(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 2: {
                InterstitialAdCallback callback = (InterstitialAdCallback) target;
                // The interstitial must exist by now; its paid events are reported with the
                // manager's adType.
                callback.manager.interstitialAd.setOnPaidEventListener(
                        adValue -> callback.manager.reportAdRevenue(callback.manager.adType, adValue));
                return;
            }
            case 3: {
                Dialog dialog = ((SunServerActivity) target).alertDialog;
                // The tip may never have been shown, so a null dialog is skipped.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 4:
                ((SunWelcomeActivity) target).alertDialog.show();
                return;
            case 5:
                ((ServerListAdapter) target).notifyDataSetChanged();
                return;
            // Every other action, such as 6, runs target as a Runnable.
            default:
                ((Runnable) target).run();
        }
    }
}
