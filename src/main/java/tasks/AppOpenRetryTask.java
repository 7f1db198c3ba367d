/*
 * Restarts an app-open ad load for the same manager and screen after a failure.
 */
package tasks;

import app.ads.AppOpenLoadCallback;
import listeners.ActivityListener;

/**
 * Posted runnable (1): loads the opening app-open ad again after a failed load.
 */
public final class AppOpenRetryTask implements Runnable {
    public final int action;
    public final AppOpenLoadCallback callback;
    public final ActivityListener listener;

    public AppOpenRetryTask(int action, AppOpenLoadCallback callback, ActivityListener listener) {
        this.action = action;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Runs RetryRunnable's load inline with the callback's manager and the same listener, so
        // the new load reports to the same screen.
        new RetryRunnable(2, callback.manager, listener).run();
    }
}
