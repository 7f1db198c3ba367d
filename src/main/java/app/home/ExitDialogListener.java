/*
 * Click handler for SunAlertDialog buttons. Action 0 asks the home activity to exit the app. Any
 * other action, including 1 used for the error dialog's Ok button, dismisses the controller's
 * current dialog.
 */
package app.home;

import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

public final class ExitDialogListener
implements SunAlertDialog.OnClickListener {
    public final int action;
    public final VpnController controller;

    public ExitDialogListener(VpnController vpnController, int n) {
        this.action = n;
        this.controller = vpnController;
    }

    @Override
    public final void onClick(SunAlertDialog sunAlertDialog) {
        switch (this.action) {
            case 0: {
                try {
                    // A failure while exiting is printed and otherwise ignored, leaving the dialog
                    // open.
                    this.controller.activity.exitSunApp();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            default: {
                this.controller.dialog.dismiss();
                return;
            }
        }
    }
}
