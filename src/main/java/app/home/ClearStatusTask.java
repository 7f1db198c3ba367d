/*
 * Runnable that resets a status area: it puts the app icon back in the image view and blanks both
 * text views, touching nothing but the three views it was given.
 */
package app.home;

import jaltavik.ajngf.dortano.R$mipmap;
import android.widget.ImageView;
import android.widget.TextView;

public final class ClearStatusTask
implements Runnable {
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView detailText;

    public ClearStatusTask(ImageView imageView, TextView textView, TextView textView2) {
        this.statusIcon = imageView;
        this.statusText = textView;
        this.detailText = textView2;
    }

    @Override
    public final void run() {
        this.statusIcon.setImageResource(R$mipmap.app_icon);
        this.statusText.setText("");
        this.detailText.setText("");
    }
}
