/*
 * Click handler that dismisses whichever dialog is passed to onClick.
 */
package dialogs;

import jaltavik.ajngf.dortano.sunui.SunSuccessActivity;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

/**
 * Ok of the success screen's tip dialog: closes it.
 */
public final class AlertConfirmClickListener implements SunAlertDialog.OnClickListener {
    public final SunSuccessActivity activity;

    public AlertConfirmClickListener(SunSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SunAlertDialog dialog) {
        dialog.dismiss();
    }
}
