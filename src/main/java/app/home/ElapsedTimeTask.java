/*
 * TimerTask that, while vpnState is 2, measures the time since startTime and posts the hours,
 * minutes and seconds to the main thread through the helper's handler. In any other state it posts
 * a reset for the view and cancels the helper's timer.
 */
package app.home;

import android.widget.TextView;

import jaltavik.ajngf.dortano.App;

import java.util.Date;
import java.util.TimerTask;

public final class ElapsedTimeTask
extends TimerTask {
    public static final int TYPE = 0;
    public final TextView timeView;
    public final long startTime;
    public final SuccessHelper helper;

    public ElapsedTimeTask(SuccessHelper successHelper, TextView textView, long l) {
        this.helper = successHelper;
        this.timeView = textView;
        this.startTime = l;
    }

    @Override
    public final void run() {
        try {
            int state = App.vpnState;
            TextView textView = this.timeView;
            SuccessHelper successHelper = this.helper;
            // Once the connection is gone, clear the view and stop ticking
            if (state != 2) {
                successHelper.handler.post(new androidx.core.widget.SuccessAction(textView, 6));
                // Calling Timer.cancel from inside a running task makes this run the last one.
                successHelper.timer.cancel();
                return;
            }
            long elapsed = new Date().getTime() - this.startTime;
            // Example: 3,725,000 ms elapsed gives seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and
            // hours 1, each passed through padTwoDigits.
            String seconds = SuccessHelper.padTwoDigits(successHelper, (int)(elapsed / 1000L) % 60);
            String minutes = SuccessHelper.padTwoDigits(successHelper, (int)(elapsed / 60000L) % 60);
            String hours = SuccessHelper.padTwoDigits(successHelper, (int)(elapsed / 3600000L) % 60);
            successHelper.handler.post(new CountdownTextUpdater(textView, hours, minutes, seconds));
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
