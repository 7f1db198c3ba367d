package app.home;

import android.os.CountDownTimer;

import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;

public final class StatePollTimer
extends CountDownTimer {
    public final AdLoader2 loader;

    public StatePollTimer(AdLoader2 adLoader2, long l) {
        // Ticks every 300 ms until the given duration ends.
        super(l, 300L);
        this.loader = adLoader2;
    }

    @Override
    public final void onFinish() {
        try {
            // At the end, the next screen opens with 1 unless the ad state reached 2.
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
        AdLoader2 adLoader2 = this.loader;
        try {
            int state = adLoader2.welcomeActivity.state;
            // State 1 or 2 cancels early; a cancelled CountDownTimer does not call onFinish.
            if (state == 2 || state == 1) {
                adLoader2.adDialog.cancel();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            adLoader2.adDialog.cancel();
        }
    }
}
