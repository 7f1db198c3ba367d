/*
 * Application entry point. On start it stores itself and its context in static fields, creates the
 * shared AppData and registers a lifecycle watcher that brings back the splash when the app
 * returns from the background. The static vpnState is shared across screens and threads.
 */
package jaltavik.ajngf.dortano;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ads.AdManager;
import app.vpn.PrefsHelper;
import appdata.AppData;
import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;

public class App extends Application {
    public static App instance;
    public static Context appContext;
    /**
     * 0 off, 1 connecting, 2 connected.
     */
    public static volatile int vpnState = 0;
    public AppData appData;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity starts, so screens can read instance and appContext in their own
        // onCreate.
        instance = this;
        appContext = getApplicationContext();
        appData = new AppData();
        registerActivityLifecycleCallbacks(new ReturnSplash());
    }

    /**
     * When the app comes back to the foreground on a screen other than the welcome screen, the
     * welcome screen shows the splash and the opening ad over the screen the user left, then home.
     */
    private final class ReturnSplash implements ActivityLifecycleCallbacks {
        /** Screens started and not stopped; none while the app is in the background. */
        private int started = 0;
        /** A screen stopped only to be made anew (a rotation): the app did not leave. */
        private boolean recreating = false;

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment compares the count as it was before this start. When moving
            // between screens, the new screen starts before the old one stops, so the count goes
            // from 1 to 2 and nothing fires. After Home the count drops to 0, and the next start
            // fires. After a rotation, the old screen stopped with isChangingConfigurations true,
            // so a start at 0 does not count as a return.
            boolean back = started++ == 0 && !recreating;
            recreating = false;
            AdManager adManager = appData.adManager;
            // The splash is started from the manager's current activity, not from the activity
            // that just started, and only once the agreement preference is true.
            if (back && !(activity instanceof SunWelcomeActivity) && adManager != null && adManager.currentActivity != null
                    && PrefsHelper.getBoolean("sun_show_agreement", false)) {
                adManager.currentActivity.startActivity(new Intent(adManager.currentActivity, SunWelcomeActivity.class)
                        .putExtra("sun_show_splash", true));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
            // Recorded on each stop and cleared on the next start, so only the stop just before a
            // start matters.
            recreating = activity.isChangingConfigurations();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
