/*
 * A Runnable that writes an elapsed-time label into a TextView from three ready-made strings, so
 * "01", "05" and "09" show as "01h:05m:09s". Locale.US keeps the format the same on every device
 * locale.
 */
package app.home;

import android.widget.TextView;

import java.util.Locale;

public final class CountdownTextUpdater implements Runnable {

   public final String hours;
   public final String minutes;
   public final String seconds;
   public final TextView view;

   public CountdownTextUpdater(TextView view, String hours, String minutes, String seconds) {
      this.view = view;
      this.hours = hours;
      this.minutes = minutes;
      this.seconds = seconds;
   }

   @Override
   public final void run() {
      this.view.setText(String.format(Locale.US, "%sh:%sm:%ss", this.hours, this.minutes, this.seconds));
   }
}
