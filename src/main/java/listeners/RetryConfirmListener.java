/*
 * Retry handler for the welcome screen's failure dialog, built with the activity whose presenter
 * it restarts.
 */
package listeners;

import jaltavik.ajngf.dortano.sunui.SunWelcomeActivity;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

/**
 * Retry of the welcome screen's "Request failed" dialog (5): closes the dialog and tries again.
 */
public final class RetryConfirmListener implements SunAlertDialog.OnClickListener {
    public final SunWelcomeActivity activity;
    public final int action;

    public RetryConfirmListener(SunWelcomeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(SunAlertDialog dialog) {
        // The failure dialog is closed before the presenter starts loading again.
        dialog.dismiss();
        activity.presenter.checkAndLoadAds();
    }
}
