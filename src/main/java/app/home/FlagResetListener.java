/*
 * A dialog callback that clears the controller's showingAd flag only on confirm; cancelling leaves
 * the flag as it was.
 */
package app.home;

import callback.DialogListener;

public final class FlagResetListener implements DialogListener {

   public final VpnController connector;

   public FlagResetListener(VpnController connector) {
      this.connector = connector;
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onConfirm() {
      this.connector.showingAd = false;
   }
}
