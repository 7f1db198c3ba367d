/*
 * Tracks the full-screen showing of the ad in the manager's interstitialAd slot for the welcome
 * flow, keeping isShowing current and reporting failures and clicks under placement 0. When the ad
 * closes or fails to show, handleStep(1) runs on the welcome screen if a listener was given, or
 * else the activity is finished.
 */
package app.ads;

import android.app.Activity;

import androidx.emoji2.text.HomeAction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;

import listeners.ActivityListener;

public final class WelcomeAdCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final ActivityListener activityRef;
    public final Activity activity;

    public WelcomeAdCallback(AdManager manager, ActivityListener activityRef, SunWelcomeActivity activity) {
        this.manager = manager;
        this.activityRef = activityRef;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.isShowing = false;
        // The slot is cleared and a new load started only on dismissal; a failed show leaves the
        // ad in place.
        manager.interstitialAd = null;
        if (activityRef != null) {
            ((SunWelcomeActivity) activityRef).handleStep(1);
        } else {
            activity.finish();
        }
        manager.loadAd(null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.isShowing = false;
        if (activityRef != null) {
            ((SunWelcomeActivity) activityRef).handleStep(1);
        } else {
            activity.finish();
        }
        // Reported with eventCode(0, 2), which is 4.
        manager.reportAdFailed(0, adError.getCode(), 2);
    }

    @Override
    public void onAdClicked() {
        manager.reportAdClicked(0);
    }

    @Override
    public void onAdImpression() {
        manager.impressionTime = System.currentTimeMillis();
        manager.mainHandler.post(new HomeAction(this, 1));
    }
}
