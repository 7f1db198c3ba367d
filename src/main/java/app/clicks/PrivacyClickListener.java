/*
 * Opens the privacy screen on click, starting it from the stored activity with an intent whose
 * context is the second menu-activity argument.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import jaltavik.ajngf.dortano.sunui.SunMenuActivity;
import jaltavik.ajngf.dortano.sunui.SunPrivacyActivity;

public final class PrivacyClickListener implements View.OnClickListener
{
    public final SunMenuActivity activity;
    /**
     * Used only as the Context for the intent; nothing here requires it to differ from activity.
     */
    public final SunMenuActivity packageContext;
    
    @Override
    public final void onClick(final View view) {
        final SunMenuActivity activity = this.activity;
        activity.startActivity(new Intent(this.packageContext, SunPrivacyActivity.class));
    }
    
    public PrivacyClickListener(final SunMenuActivity activity, final SunMenuActivity packageContext) {
        this.activity = activity;
        this.packageContext = packageContext;
    }
}
