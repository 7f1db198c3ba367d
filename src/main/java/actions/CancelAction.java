/*
 * Wires one dialog button to two calls in a fixed order: the dialog is dismissed first and only
 * then does the welcome activity's exitSunApp run, so the dialog is already off screen when the
 * app leaves.
 */
package actions;

import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

/**
 * Cancel of the welcome screen's "Request failed" dialog (5): closes the dialog and the app.
 */
public final class CancelAction implements SunAlertDialog.OnClickListener {
    public final SunWelcomeActivity activity;
    public final int action;

    public CancelAction(SunWelcomeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(SunAlertDialog dialog) {
        dialog.dismiss();
        activity.exitSunApp();
    }
}
