/*
 * Calls show on manager.appOpenAd with the stored activity at the time the handler runs the task,
 * so appOpenAd must already be loaded and non-null by then.
 */
package adtasks;

import android.app.Activity;

import app.ads.AdManager;

/**
 * Posted runnable (6): shows the loaded app-open ad.
 */
public final class ShowAppOpenTask implements Runnable {
    public final int action;
    public final AdManager manager;
    public final Activity activity;

    public ShowAppOpenTask(int action, AdManager manager, Activity activity) {
        this.action = action;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        manager.appOpenAd.show(activity);
    }
}
