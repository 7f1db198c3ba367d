package app.home;

public final class StartTimerTask
implements Runnable {
    public final AdLoader2 loader;
    public final long duration;

    public StartTimerTask(AdLoader2 adLoader2, long l) {
        this.loader = adLoader2;
        this.duration = l;
    }

    @Override
    public final void run() {
        AdLoader2 adLoader2 = this.loader;
        // Builds and starts a fresh poll timer for the given duration, replacing the loader's
        // timer reference.
        adLoader2.adDialog = new StatePollTimer(adLoader2, this.duration);
        adLoader2.adDialog.start();
    }
}
