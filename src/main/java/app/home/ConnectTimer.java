/*
 * Counts down toward starting a VPN connection through the shared VpnController. Each tick starts
 * the connection early once App.vpnState is 2 and the controller's connect ad is ready. When the
 * count runs out, it either starts the connection or marks the controller as reconnecting.
 */
package app.home;

import android.os.CountDownTimer;

import jaltavik.ajngf.dortano.App;

public final class ConnectTimer extends CountDownTimer {

   public final VpnController connector;

   public ConnectTimer(VpnController connector, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.connector = connector;
   }

   @Override
   public final void onFinish() {
      if (App.vpnState == 2) {
         this.connector.startConnection();
      } else {
         this.connector.reconnecting = true;
      }
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      if (App.vpnState == 2 && this.connector.connectAd.isAdReady()) {
         // Cancels the controller's progress timer before connecting, so that timer's callbacks do
         // not also act on this attempt.
         this.connector.progressTimer.cancel();
         this.connector.startConnection();
      }
   }
}
