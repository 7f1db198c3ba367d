/*
 * Re-evaluates the server list from the speeds currently stored on the servers, on the main
 * thread.
 */
package tasks;

import dortano.sunpojo.SunCountry;
import dortano.sunpojo.SunServer;
import jaltavik.ajngf.dortano.sunui.SunServerActivity;

import java.util.ArrayList;

/**
 * The server list's pass over the pings measured so far: picks the fastest server again and
 * redraws the list.
 */
public final class PingTask implements Runnable {
    public final SunServerActivity activity;

    public PingTask(SunServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A finishing or destroyed list screen is left untouched.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Servers of all countries are flattened into one new list for chooseServer.
        ArrayList<SunServer> servers = new ArrayList<>();
        for (SunCountry country : activity.countries) {
            servers.addAll(country.getSunServers());
        }
        // With no servers, no choice is made, but the list is still redrawn.
        if (!servers.isEmpty()) {
            activity.serverSelector.chooseServer(servers);
        }
        activity.serverAdapter.notifyDataSetChanged();
    }
}
