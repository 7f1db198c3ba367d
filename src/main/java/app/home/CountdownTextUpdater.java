package app.home;

import android.widget.TextView;

import java.util.Locale;

public final class CountdownTextUpdater implements Runnable {

   public final String hours;
   public final String minutes;
   public final String seconds;
   public final TextView view;

   public CountdownTextUpdater(TextView var, String var2, String var3, String var4) {
      this.view = var;
      this.hours = var2;
      this.minutes = var3;
      this.seconds = var4;
   }

   @Override
   public final void run() {
      // Values are inserted as given, so callers pass them padded: "01", "05", "09" gives
      // 01h:05m:09s. Locale.US keeps the format independent of the device locale.
      String var3 = String.format(Locale.US, "%sh:%sm:%ss", this.hours, this.minutes, this.seconds);
      this.view.setText(var3);
   }
}
