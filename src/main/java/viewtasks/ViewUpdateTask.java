/*
 * Fills the home screen's server views from the currently selected server.
 */
package viewtasks;

import android.widget.ImageView;
import android.widget.TextView;

import dortano.sunpojo.SunServer;
import flags.FlagHelper;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;

/**
 * Posted runnable (2): shows the connected server's flag, country and city.
 */
public final class ViewUpdateTask implements Runnable {
    public final ImageView flagImage;
    public final TextView countryText;
    public final TextView cityText;
    public final int action;

    public ViewUpdateTask(ImageView flagImage, TextView countryText, TextView cityText, int action) {
        this.flagImage = flagImage;
        this.countryText = countryText;
        this.cityText = cityText;
        this.action = action;
    }

    @Override
    public final void run() {
        // The server is read when the task runs, not when it is posted; a null selectedServer
        // throws here.
        SunServer server = SunHomeActivity.selectedServer;
        // The country name chooses the flag resource and is also the shown country text.
        flagImage.setImageResource(FlagHelper.getFlagRes(server.getSunCountryName()));
        countryText.setText(server.getSunCountryName());
        // Type 1 reads "TCP", any other type "UDP". Type 2 with city Tokyo gives "UDP-Tokyo".
        cityText.setText(String.format("%s-%s", server.getSunType() == 1 ? "TCP" : "UDP", server.getSunCity()));
    }
}
