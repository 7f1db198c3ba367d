/*
 * A dialog click listener that only dismisses the dialog; onClick never reads the stored action.
 */
package callbacks;

import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

/**
 * "Wait" of the home screen's "no server yet" dialog (4): closes it.
 */
public final class DismissDialogListener implements SunAlertDialog.OnClickListener {
    public final int action;

    public DismissDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(SunAlertDialog dialog) {
        dialog.dismiss();
    }
}
