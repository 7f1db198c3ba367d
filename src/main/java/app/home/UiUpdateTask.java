/*
 * Main-thread Runnable with three actions chosen by number. Action 0 gives the connect button the
 * green background, plays the success animation and posts ControllerTask 5. Action 1, from
 * showUpdateDialog, and every other value, such as 2 from showConfirmDialog, show the controller's
 * current dialog. Each action catches and prints its own exceptions.
 */
package app.home;

import jaltavik.ajngf.dortano.R$drawable;
import app.runners.ControllerTask;

public final class UiUpdateTask
implements Runnable {
    public final int action;
    public final VpnController controller;

    public UiUpdateTask(VpnController vpnController, int n) {
        this.action = n;
        this.controller = vpnController;
    }

    @Override
    public final void run() {
        VpnController vpnController = this.controller;
        switch (this.action) {
            case 0: {
                try {
                    vpnController.views.connectButton.setBackgroundResource(R$drawable.sun_dialog_green_button);
                    vpnController.views.connectAnim.successAnim();
                    vpnController.handler.post(new ControllerTask(vpnController, 5));
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 1: {
                try {
                    // Shows whatever dialog the controller holds when this runs, so a dialog
                    // stored after the post but before the run is the one shown.
                    vpnController.dialog.show();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    vpnController.dialog.show();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }
}
