/*
 * A dialog click listener that only dismisses the dialog. Neither the activity nor action is read
 * in onClick.
 */
package confirm;

import jaltavik.ajngf.dortano.sunui.SunServerActivity;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

/**
 * Ok of the server list's message dialog (4): closes it.
 */
public final class ErrorConfirmListener implements SunAlertDialog.OnClickListener {
    public final SunServerActivity activity;
    public final int action;

    public ErrorConfirmListener(SunServerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(SunAlertDialog dialog) {
        dialog.dismiss();
    }
}
