/*
 * Countdown that gives a connection attempt about a minute. It ticks every second and stops once
 * vpnState reaches 2. If it finishes while vpnState is still 1, it disconnects, refreshes the UI,
 * opens the failure screen and sends a disconnect report with code 3.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.sunui.SunFailedActivity;

public final class ConnectTimeoutTimer
extends CountDownTimer {
    public final VpnController controller;

    public ConnectTimeoutTimer(VpnController vpnController) {
        // 60500 ms with 1000 ms ticks gives about 60 ticks.
        super(60500L, 1000L);
        this.controller = vpnController;
    }

    @Override
    public final void onFinish() {
        // Still connecting when time runs out: give up and show the failure screen
        if (App.vpnState == 1) {
            VpnController vpnController = this.controller;
            vpnController.timeoutTimer.cancel();
            vpnController.disconnect();
            vpnController.refreshUi();
            Context context = vpnController.activity;
            context.startActivity(new Intent(context, SunFailedActivity.class));
            vpnController.sendDisconnectReport(3);
        }
    }

    @Override
    public final void onTick(long l) {
        if (App.vpnState == 2) {
            this.controller.timeoutTimer.cancel();
        }
    }
}
