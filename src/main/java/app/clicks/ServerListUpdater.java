/*
 * Refreshes part of the server screen when run, with the action code choosing which part. Action 0
 * tells the server adapter that its data changed. Any other action updates the speed display for
 * the selector's chosen server. A speed of 999 shows the loading view; any other speed, for
 * example 42, is shown as "42ms" in the color ServerSelector.pingColor returns.
 */
package app.clicks;

import android.view.View;

import app.home.ServerSelector;
import jaltavik.ajngf.dortano.sunui.SunServerActivity;

public final class ServerListUpdater implements Runnable
{
    public final int action;
    public final SunServerActivity activity;
    
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.activity.serverAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                final SunServerActivity activity = this.activity;
                // Any exception here, such as one from a missing selected server, is printed
                // rather than thrown out of run.
                try {
                    // a speed of 999 has no value to show
                    if (activity.serverSelector.selectedServer.getSunSpeed() == 999) {
                        // Exactly one of the two views shows.
                        activity.binding.speedText.setVisibility(View.GONE);
                        activity.binding.loadingView.setVisibility(View.VISIBLE);
                    }
                    else {
                        activity.binding.speedText.setVisibility(View.VISIBLE);
                        activity.binding.loadingView.setVisibility(View.GONE);
                        activity.binding.speedText.setText(String.format("%sms", activity.serverSelector.selectedServer.getSunSpeed()));
                        activity.binding.speedText.setTextColor(ServerSelector.pingColor(activity.serverSelector.selectedServer.getSunSpeed()));
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }
    
    public ServerListUpdater(final SunServerActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
