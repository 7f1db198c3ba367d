package app.home;

import app.adevents.AdEventListener;

public final class ConnectCallback
implements AdEventListener {
    public final VpnController controller;

    public ConnectCallback(VpnController vpnController) {
        this.controller = vpnController;
    }

    @Override
    public final void onFailure() {
        // Failure leaves showingAd set; only onSuccess clears it.
        this.controller.activity.onAdFinished(true);
    }

    @Override
    public final void onSuccess() {
        VpnController vpnController = this.controller;
        vpnController.showingAd = false;
        vpnController.activity.onAdFinished(true);
    }
}
