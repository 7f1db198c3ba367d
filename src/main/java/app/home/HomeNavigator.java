/*
 * A dialog callback that opens SunHomeActivity from the SuccessHelper's activity on either button.
 * Neither callback calls finish, so the current activity is not closed here.
 */
package app.home;

import android.content.Intent;

import callback.DialogListener;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;

public final class HomeNavigator implements DialogListener {

   public final SuccessHelper host;

   public HomeNavigator(SuccessHelper host) {
      this.host = host;
   }

   @Override
   public final void onCancel() {
      host.activity.startActivity(new Intent(host.activity, SunHomeActivity.class));
   }

   @Override
   public final void onConfirm() {
      host.activity.startActivity(new Intent(host.activity, SunHomeActivity.class));
   }
}
