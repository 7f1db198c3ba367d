/*
 * Shares one Runnable between two posted jobs. Action 4 expects a SunSuccessActivity as target and
 * any other value expects a TextView, so the poster must match the target's type to the action.
 */
package androidx.core.widget;

import android.widget.TextView;

import jaltavik.ajngf.dortano.sunui.SunSuccessActivity;

/**
 * Posted runnable: 4 shows the success screen's dialog, 6 resets a duration clock.
 */
public final class SuccessAction implements Runnable {
    public final Object target;
    public final int action;

    public SuccessAction(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        if (action == 4) {
            ((SunSuccessActivity) target).alertDialog.show();
        } else {
            ((TextView) target).setText("00h:00m:00s");
        }
    }
}
