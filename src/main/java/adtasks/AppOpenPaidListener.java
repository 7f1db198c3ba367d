/*
 * Forwards every paid event of the app-open ad to the callback's manager as reportAdRevenue with 0
 * as the first argument, the same first argument HomeAction uses for the opening interstitial.
 */
package adtasks;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads.ActivityAdCallback;

/**
 * Reports what the shown app-open ad earned.
 */
public final class AppOpenPaidListener implements OnPaidEventListener {
    public final ActivityAdCallback callback;

    public AppOpenPaidListener(ActivityAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        callback.manager.reportAdRevenue(0, adValue);
    }
}
