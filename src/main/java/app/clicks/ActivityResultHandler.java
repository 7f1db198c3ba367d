/*
 * Receives activity-launch results for either the home screen or the welcome screen, and the
 * action code fixed at construction picks which one. Action 0 treats the result as a string and
 * starts a connection on the home screen when it is "permission" or "sun_server_list". Every other
 * action waits for "sun_agreement" and then updates the welcome screen. A null or unrecognized
 * result does nothing in either branch.
 */
package app.clicks;

import androidx.activity.result.ActivityResultCallback;

import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;

/**
 * Each branch casts the stored activity without checking it, so an action paired with the wrong
 * activity type throws ClassCastException when a result arrives.
 */
public final class ActivityResultHandler implements ActivityResultCallback
{
    public final int action;
    public final SunBaseActivity activity;
    
    @Override
    public final void onActivityResult(final Object o) {
        switch (this.action) {
            case 0: {
                final SunHomeActivity activity = (SunHomeActivity)this.activity;
                final String str2 = (String)o;
                if (str2 != null && (str2.equals("permission") || str2.equals("sun_server_list"))) {
                    activity.startConnection();
                    break;
                }
                break;
            }
            default: {
                final SunWelcomeActivity sunWelcomeActivity = (SunWelcomeActivity)this.activity;
                final String str3 = (String)o;
                if (str3 == null || !str3.equals("sun_agreement")) {
                    break;
                }
                // remember that the agreement was accepted and continue the welcome flow
                App.instance.getSharedPreferences("sun_spf_name", 0).edit().putBoolean("sun_show_agreement", true).apply();
                sunWelcomeActivity.agreementShowing = false;
                sunWelcomeActivity.setupVersionLabel();
                // The flag is cleared and the label is set before the step is re-entered, so the
                // step held in state runs with the agreement no longer marked as showing.
                sunWelcomeActivity.handleStep(sunWelcomeActivity.state);
            }
        }
    }
    
    public ActivityResultHandler(final SunBaseActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
