/*
 * Dismisses first, then calls disconnect on the controller, and only after that
 * sendDisconnectReport with 2, so the report is sent after the stop it describes.
 */
package app.listeners;

import app.home.VpnController;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

/**
 * Confirm of "The VPN is connecting. Stop connecting?" (6): stops the connect and reports it.
 */
public final class ControllerDialogListener implements SunAlertDialog.OnClickListener {
    public final VpnController controller;
    public final int action;

    public ControllerDialogListener(VpnController controller, int action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public final void onClick(SunAlertDialog dialog) {
        dialog.dismiss();
        controller.disconnect();
        controller.sendDisconnectReport(2);
    }
}
