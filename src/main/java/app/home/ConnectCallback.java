/*
 * DialogListener given to the connect interstitial by startConnection. Both outcomes tell the home
 * activity the ad finished, but only onConfirm clears the controller's showingAd flag first.
 */
package app.home;

import callback.DialogListener;

public final class ConnectCallback
implements DialogListener {
    public final VpnController controller;

    public ConnectCallback(VpnController vpnController) {
        this.controller = vpnController;
    }

    @Override
    public final void onCancel() {
        this.controller.activity.onAdFinished(true);
    }

    @Override
    public final void onConfirm() {
        VpnController vpnController = this.controller;
        vpnController.showingAd = false;
        vpnController.activity.onAdFinished(true);
    }
}
