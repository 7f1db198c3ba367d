/*
 * Closes the screen this listener was built for. Action 0 treats the stored activity as the menu
 * screen, any other value treats it as the question screen, and both finish it.
 */
package app.clicks;

import android.view.View;

import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunui.SunMenuActivity;
import jaltavik.ajngf.dortano.sunui.SunQuestionActivity;

/**
 * Both branches only call finish, but each casts first, so a wrong pairing of action and activity
 * throws ClassCastException on click.
 */
public final class FinishClickListener implements View.OnClickListener
{
    public final int action;
    public final SunBaseActivity activity;
    
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final SunMenuActivity sunMenuActivity = (SunMenuActivity)this.activity;
                sunMenuActivity.finish();
                return;
            }
            default: {
                final SunQuestionActivity sunQuestionActivity = (SunQuestionActivity)this.activity;
                sunQuestionActivity.finish();
                return;
            }
        }
    }
    
    public FinishClickListener(final SunBaseActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
