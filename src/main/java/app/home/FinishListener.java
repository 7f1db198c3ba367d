package app.home;

import callback.DialogListener;

public final class FinishListener implements DialogListener {

   /**
    * Dialog listener whose buttons both close the selector's activity.
    */
   public final ServerSelector activity;

   public FinishListener(ServerSelector var1) {
      this.activity = var1;
   }

   @Override
   public final void onCancel() {
      // Either button finishes the activity, so the dialog cannot leave the screen open.
      this.activity.activity.finish();
   }

   @Override
   public final void onConfirm() {
      this.activity.activity.finish();
   }
}
