package tasks;

import app.home.AdLoader2;

/**
 * Posted runnable (8): after the splash delay, the welcome flow fetches and loads.
 */
public final class DelayedTask implements Runnable {
    public final AdLoader2 loader;
    public final int action;

    public DelayedTask(AdLoader2 loader, int action) {
        this.loader = loader;
        this.action = action;
    }

    @Override
    public final void run() {
        loader.checkAndLoadAds();
    }
}
