/*
 * Click handler that dismisses whichever dialog calls it; the activity and the action number are
 * only stored in fields.
 */
package handlers;

import jaltavik.ajngf.dortano.sunui.SunBaseActivity;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

/**
 * Ok of the feedback form's message dialog (3): closes it.
 */
public final class SuggestConfirmListener implements SunAlertDialog.OnClickListener {
    public final SunBaseActivity activity;
    public final int action;

    public SuggestConfirmListener(SunBaseActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(SunAlertDialog dialog) {
        dialog.dismiss();
    }
}
