/*
 * Groups three unrelated posted jobs under one Runnable. Action picks the cast of target, and
 * every value other than 2 and 3 falls to the HomeAdListener case, so a mismatched pairing
 * surfaces as a ClassCastException only when the handler runs it.
 */
package androidx.core.widget;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialAdManager;
import app.ads.SimpleInterstitialLoadCallback;
import app.clicks.HomeAdListener;
import app.dortano.sunservice.CusVpnService;

/**
 * Posted runnable: 2 loads an interstitial (InterstitialAdManager), 3 puts the starting VPN
 * service in the foreground (CusVpnService), 4 follows a loaded native ad on the home screen
 * (HomeAdListener).
 */
public final class LoadAction implements Runnable {
    public final Object target;
    public final int action;

    public LoadAction(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 2: {
                InterstitialAdManager manager = (InterstitialAdManager) target;
                // Each run builds a fresh AdRequest, and the ad unit id argument comes from
                // manager.ad.getUwcj().
                InterstitialAd.load(manager.context, manager.ad.getUwcj(), new AdRequest.Builder().build(),
                        new SimpleInterstitialLoadCallback(manager));
                return;
            }
            // showNotification posts its own work to the service's main-thread handler, so this
            // case only has to reach the service.
            case 3:
                ((CusVpnService) target).showNotification();
                return;
            default:
                ((HomeAdListener) target).activity.sunNativeAdSetVideoController();
        }
    }
}
