/*
 * A dialog callback that closes the ServerSelector's activity whichever button is used, because
 * onCancel and onConfirm both call finish on it.
 */
package app.home;

import callback.DialogListener;

public final class FinishListener implements DialogListener {

   public final ServerSelector selector;

   public FinishListener(ServerSelector selector) {
      this.selector = selector;
   }

   @Override
   public final void onCancel() {
      this.selector.activity.finish();
   }

   @Override
   public final void onConfirm() {
      this.selector.activity.finish();
   }
}
