/*
 * Click handler for the buttons of the disconnect confirmation dialog. Action 0, the confirm path
 * that selectServerType sets while connected, tears the session down, shows the disconnect
 * interstitial and reports the session. Any other action, such as 1 used for Cancel, only
 * dismisses the controller's current dialog.
 */
package app.home;

import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

public final class ConnectDialogListener
implements SunAlertDialog.OnClickListener {
    public final int action;
    public final VpnController controller;

    public ConnectDialogListener(VpnController vpnController, int n) {
        this.action = n;
        this.controller = vpnController;
    }

    @Override
    public final void onClick(SunAlertDialog sunAlertDialog) {
        VpnController vpnController = this.controller;
        switch (this.action) {
            case 0: {
                // Disconnect, then show the interstitial and report the finished session
                try {
                    vpnController.dialog.dismiss();
                    vpnController.disconnect();
                    // showingAd is set before the ad is shown; an exception at any step here skips
                    // every step after it.
                    vpnController.showingAd = true;
                    FlagResetListener flagResetListener = new FlagResetListener(vpnController);
                    vpnController.disconnectAd.showAd(vpnController.activity, flagResetListener);
                    vpnController.refreshUi();
                    vpnController.sendConnectReport();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            default: {
                vpnController.dialog.dismiss();
                return;
            }
        }
    }
}
