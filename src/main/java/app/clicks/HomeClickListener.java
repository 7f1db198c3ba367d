/*
 * Serves two click targets on the home screen, picked by the action code. Action 0 builds an
 * AnchorPopup on the binding's popupAnchor view, attaches a RefreshUiListener bound to the same
 * activity, and shows the popup there. Any other action starts the question screen from the
 * activity's context.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import app.popup.AnchorPopup;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunui.SunQuestionActivity;

public final class HomeClickListener implements View.OnClickListener
{
    public final int action;
    public final SunHomeActivity activity;
    
    @Override
    public final void onClick(final View view)
    {
        // 0 opens the popup at its anchor, any other action opens the question screen
        switch (this.action) {
            case 0: {
                final SunHomeActivity activity = this.activity;
                // A new popup is created on every click, so no popup state carries over from one
                // click to the next.
                final AnchorPopup popup = new AnchorPopup();
                popup.setup(activity.binding.popupAnchor);
                popup.listener = new RefreshUiListener(activity);
                popup.showAt(activity.binding.popupAnchor);
                return;
            }
            default: {
                final SunHomeActivity activity2 = this.activity;
                activity2.startActivity(new Intent(activity2.context, SunQuestionActivity.class));
                return;
            }
        }
    }
    
    public HomeClickListener(final SunHomeActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
