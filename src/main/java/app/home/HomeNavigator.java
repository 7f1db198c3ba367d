package app.home;

import android.content.Intent;

import callback.DialogListener;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;

/**
 * Dialog listener that sends the user to the home screen.
 */
public final class HomeNavigator implements DialogListener {

   public final SuccessHelper host;

   public HomeNavigator(SuccessHelper var1) {
      this.host = var1;
   }

   @Override
   public final void onCancel() {
      // Cancel and confirm both open SunHomeActivity, so either button leads home.
      SuccessHelper var1 = this.host;
      var1.activity.startActivity(new Intent(var1.activity, SunHomeActivity.class));
   }

   @Override
   public final void onConfirm() {
      SuccessHelper var1 = this.host;
      var1.activity.startActivity(new Intent(var1.activity, SunHomeActivity.class));
   }
}
