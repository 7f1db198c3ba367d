/*
 * A dialog click listener that only dismisses the dialog. The activity is kept but not touched by
 * onClick, and no ad is involved.
 */
package callbacks;

import jaltavik.ajngf.dortano.sunui.SunServerActivity;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

/**
 * Ok of the server list's tip dialog: closes it.
 */
public final class InterstitialDismissCallback implements SunAlertDialog.OnClickListener {
    public final SunServerActivity activity;

    public InterstitialDismissCallback(SunServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SunAlertDialog dialog) {
        dialog.dismiss();
    }
}
