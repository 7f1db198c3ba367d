/*
 * One Runnable class covers four posted jobs. Action selects how target is cast, and any value
 * outside 1 to 3 takes the default case, which runs target as a Runnable.
 */
package androidx.emoji2.text;

import app.ads.WelcomeAdCallback;
import app.home.VpnController;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;

/**
 * Posted runnable: 1 reports what the shown opening interstitial earned (WelcomeAdCallback), 2
 * shows the home screen's dialog, 3 shows the controller's dialog, 4 runs the server list's ping
 * task.
 */
public final class HomeAction implements Runnable {
    public final Object target;
    public final int action;

    public HomeAction(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 1: {
                WelcomeAdCallback callback = (WelcomeAdCallback) target;
                // The listener is registered on the interstitial itself, so every later paid event
                // of that ad reports through reportAdRevenue with 0 as the first argument.
                // interstitialAd must already be set when this runs.
                callback.manager.interstitialAd.setOnPaidEventListener(adValue -> callback.manager.reportAdRevenue(0, adValue));
                return;
            }
            case 2:
                ((SunHomeActivity) target).alertDialog.show();
                return;
            case 3:
                ((VpnController) target).dialog.show();
                return;
            default:
                ((Runnable) target).run();
        }
    }
}
