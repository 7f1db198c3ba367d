/*
 * Runnable that sets the app icon, the title "Connected" and an empty detail text on three views.
 * It must run on the main thread because it changes views.
 */
package handlers;

import android.widget.ImageView;
import android.widget.TextView;

import jaltavik.ajngf.dortano.R$mipmap;

/**
 * Posted runnable (2): shows that the VPN is connected when the server isn't known.
 */
public final class ViewStateUpdateTask implements Runnable {
    public final ImageView stateImage;
    public final TextView stateTitle;
    public final TextView stateText;
    public final int action;

    public ViewStateUpdateTask(ImageView stateImage, TextView stateTitle, TextView stateText, int action) {
        this.stateImage = stateImage;
        this.stateTitle = stateTitle;
        this.stateText = stateText;
        this.action = action;
    }

    @Override
    public final void run() {
        stateImage.setImageResource(R$mipmap.app_icon);
        stateTitle.setText("Connected");
        // The detail text is cleared rather than left alone, so no earlier server text remains on
        // screen.
        stateText.setText("");
    }
}
