/*
 * Polls the welcome activity's state every 300 ms for the given duration and cancels itself
 * through the presenter's pollTimer once the state is 1 or 2. If time runs out instead,
 * handleStep(1) is called unless the state is 2.
 */
package app.home;

import android.os.CountDownTimer;

import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;

public final class StatePollTimer
extends CountDownTimer {
    public final WelcomePresenter loader;

    public StatePollTimer(WelcomePresenter presenter, long l) {
        super(l, 300L);
        this.loader = presenter;
    }

    @Override
    public final void onFinish() {
        try {
            // Example: a state that turns 1 after the last tick still reaches handleStep(1), since
            // only 2 is excluded.
            if (this.loader.welcomeActivity.state != 2) {
                this.loader.welcomeActivity.handleStep(1);
            }
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    @Override
    public final void onTick(long l) {
        WelcomePresenter presenter = this.loader;
        try {
            int state = presenter.welcomeActivity.state;
            if (state == 2 || state == 1) {
                presenter.pollTimer.cancel();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            presenter.pollTimer.cancel();
        }
    }
}
