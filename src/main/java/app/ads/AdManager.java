/*
 * Loads and shows one full-screen ad for the welcome screen, choosing between an interstitial and
 * an app-open ad from the configuration returned by getAdForPlacement(0). loadAd records the load
 * in the inherited loadState, adPriority, isShowing and loadStartTime fields, then posts a load
 * task. The load callbacks later clear loadState, store the ad and timestamp it. isAdAvailable
 * gates the two show methods, which attach a full-screen callback and post a show task. Progress
 * is reported through handleStep on the listener, which must be a SunWelcomeActivity.
 */
package app.ads;

import adtasks.ShowAppOpenTask;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import jaltavik.ajngf.dortano.App;
import dortano.sunpojo.SunAd;
import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;

import java.util.Date;

public final class AdManager extends AdManagerBase {

    public InterstitialAd interstitialAd;
    public AppOpenAd appOpenAd;
    public Activity currentActivity;

    public AdManager(final SunWelcomeActivity context) {
        this.context = context;
        // The Handler is bound to the constructing thread's looper; loadAd falls back to the main
        // looper if it is ever null.
        this.mainHandler = new Handler(Looper.myLooper());
    }

    /**
     * Outcomes reported to the listener: step 2 when an ad is already ready, step 1 when no ad
     * configuration exists, and step 3 when a load is already running.
     */
    public final void loadAd(final listeners.ActivityListener listener) {
        if (isAdAvailable()) {
            if (listener != null) {
                ((SunWelcomeActivity) listener).handleStep(2);
            }
        } else {
            // With no listener, a load starts only when App.vpnState is 2.
            if (listener != null || App.vpnState == 2) {
                ad =  getAdForPlacement(0);
                if (ad == null) {
                    if (listener != null) {
                        ((SunWelcomeActivity) listener).handleStep(1);
                    }
                } else {
                    // loadState 1 marks a load in flight, so a second call does not start a
                    // duplicate request.
                    if (loadState == 1) {
                        if (listener != null) {
                            ((SunWelcomeActivity) listener).handleStep(3);
                        }
                    } else {
                        loadState = 1;
                        // The load callbacks spend adPriority one per failed attempt before a
                        // failure is reported.
                        adPriority = ad.getB5j();
                        isShowing = false;
                        loadStartTime = System.currentTimeMillis();
                        if (mainHandler == null) {
                            mainHandler = new Handler(Looper.getMainLooper());
                        }
                        // getK7w() == 2 selects the interstitial path, matching the same branch in
                        // isAdAvailable.
                        if (ad.getK7w() == 2) {
                            this.mainHandler.post(new adtasks.LoadAdTask(2, this, listener));
                        } else {
                            this.mainHandler.post(new tasks.RetryRunnable(2, this, listener));
                        }

                    }
                }
            }
        }
    }

    public final void showInterstitial(
            final SunWelcomeActivity activity,
            final listeners.ActivityListener listener) {

        // Nothing happens, not even a listener call, when the activity is finishing, being
        // recreated or already destroyed.
        if (!activity.isFinishing() && !activity.isChangingConfigurations()
                && !activity.isDestroyed()) {
            if (isAdAvailable()) {
                interstitialAd.setFullScreenContentCallback(new WelcomeAdCallback(this, listener, activity));
                mainHandler.post(new tasks.InterstitialShowTask(2, this, activity));
            } else {
                if (listener != null) {
                    ((SunWelcomeActivity) listener).handleStep(1);
                } else {
                    // Without a listener, a missing ad ends the welcome activity directly.
                    activity.finish();
                }
            }
        }
    }

    public final void showAppOpenAd(final SunWelcomeActivity activity, final listeners.ActivityListener listener) {
        if (!activity.isFinishing() && !activity.isChangingConfigurations()
                && !activity.isDestroyed()) {
            if (isAdAvailable()) {
                appOpenAd.setFullScreenContentCallback(new ActivityAdCallback(this, listener, activity));
                mainHandler.post(new ShowAppOpenTask(6, this, activity));
            } else {
                if (listener != null) {
                    ((SunWelcomeActivity) listener).handleStep(1);
                } else {

                    activity.finish();
                }
            }
        }
    }

    public final boolean isAdAvailable() {
        if (ad == null) {
            return false;
        } else {
            if (ad.getK7w() == 2) {
                return interstitialAd != null && !isShowing;
            } else {
                // an app-open ad is only used within four hours of loading
                long time = (new Date()).getTime() - lastEventTime;
                return (appOpenAd != null && !isShowing && time < 14400000);
            }
        }
    }

}
