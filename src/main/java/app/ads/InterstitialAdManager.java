/*
 * Loads and shows the interstitial of the placement given as adType. The load and show steps are
 * posted to a handler on the constructing thread's looper. showAd attaches a callback that passes
 * the result to the caller's listener and clears the ad and reloads after dismissal.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.sunui.SunBaseActivity;

import tasks.InterstitialShowTask;

import callback.DialogListener;

/**
 * Loads and shows the interstitial ad of one placement.
 */
public final class InterstitialAdManager extends AdManagerBase {

    public InterstitialAd interstitialAd;
    public final int adType;

    public InterstitialAdManager(Context context, int adType) {
        this.context = context;
        this.adType = adType;
        this.mainHandler = new Handler(Looper.myLooper());
    }

    public final void loadAd() {
        if (isAdReady()) return;
        // Placements 2 and 3 load only while App.vpnState is 2.
        if ((adType == 2 || adType == 3) && 2 != App.vpnState) return;

        ad = getAdForPlacement(adType);
        if (ad == null) return;
        if (loadState == 1) return;
        // The retry budget is filled only when a new load starts.
        adPriority = ad.getB5j();
        loadState = 1;
        isShowing = false;
        loadStartTime = System.currentTimeMillis();
        mainHandler.post(new androidx.core.widget.LoadAction(this, 2));
    }

    public final void showAd(SunBaseActivity activity, DialogListener listener) {
        // An unusable activity ends the call without notifying the listener; a missing ad calls
        // onCancel.
        if (activity == null || activity.isFinishing() || activity.isChangingConfigurations() || activity.isDestroyed()) return;
        if (!isAdReady()) {
            listener.onCancel();
            return;
        }
        // The callback is attached before the show task is posted, so this showing's events reach
        // the given listener.
        interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this, listener));
        mainHandler.post(new InterstitialShowTask(1, this, activity));
    }

    public final boolean isAdReady() {
        return interstitialAd != null && !isShowing;
    }
}
