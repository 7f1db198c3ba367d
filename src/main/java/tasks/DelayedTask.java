/*
 * Runnable that, when run, calls the welcome presenter's checkAndLoadAds, whatever action it
 * holds.
 */
package tasks;

import app.home.WelcomePresenter;

/**
 * Posted runnable (8): after the splash delay, the welcome flow fetches and loads.
 */
public final class DelayedTask implements Runnable {
    public final WelcomePresenter loader;
    public final int action;

    public DelayedTask(WelcomePresenter loader, int action) {
        this.loader = loader;
        this.action = action;
    }

    @Override
    public final void run() {
        loader.checkAndLoadAds();
    }
}
