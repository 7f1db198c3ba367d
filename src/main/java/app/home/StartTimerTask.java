/*
 * Runnable that builds a StatePollTimer for the given duration and stores it in the presenter's
 * pollTimer before starting it, so the timer can cancel itself.
 */
package app.home;

public final class StartTimerTask
implements Runnable {
    public final WelcomePresenter loader;
    public final long duration;

    public StartTimerTask(WelcomePresenter presenter, long l) {
        this.loader = presenter;
        this.duration = l;
    }

    @Override
    public final void run() {
        WelcomePresenter presenter = this.loader;
        presenter.pollTimer = new StatePollTimer(presenter, this.duration);
        presenter.pollTimer.start();
    }
}
