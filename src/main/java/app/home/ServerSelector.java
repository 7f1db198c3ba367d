/*
 * Holds the server screen's loaded countries and the current server choice, and posts refresh work
 * to the main thread. onCountriesLoaded appends new countries, parks the current choice in
 * pendingServer, schedules ping tasks, clears the choice and asks ServerManager for the server
 * list, answered through ServerSelectorCallback. chooseServer later picks a server from a list by
 * the user's country filter, and returnSelection passes a chosen server back as JSON.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ServerListAction;

import app.vpn.ServerManager;
import jaltavik.ajngf.dortano.App;
import com.alibaba.fastjson.JSON;
import dortano.sunpojo.SunCountry;
import dortano.sunpojo.SunRetryConfig;
import dortano.sunpojo.SunServer;
import jaltavik.ajngf.dortano.R$color;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunui.SunServerActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServerSelector {
    public final SunServerActivity activity;
    public final ServerListAdapter adapter;
    public final ExecutorService executor;
    /**
     * Only appended to, by onCountriesLoaded; volatile so a reference written on another thread is
     * seen here.
     */
    public volatile ArrayList<SunCountry> countries = new ArrayList<>();

    public SunServer selectedServer;
    /**
     * Filled from selectedServer just before onCountriesLoaded clears it, and only while still
     * null, so the first remembered choice is kept.
     */
    public volatile SunServer pendingServer;

    public ServerSelector(SunServerActivity activity, ServerListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.executor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
    }

    // Colour resource for the latency band of the given ping
    public static int pingColor(int ping) {
        // Bands are inclusive at the top: 300 gives green, 301 to 500 yellow, 501 and above red.
        if (ping <= 300) return App.instance.getColor(R$color.sun_green_color);
        if (ping <= 500) return App.instance.getColor(R$color.sun_yellow_color);
        return App.instance.getColor(R$color.sun_red_color);
    }

    /**
     * Servers match when both IP and port are equal; a null argument or any exception thrown
     * during the comparison gives false.
     */
    public static boolean isSameServer(SunServer a, SunServer b) {
        if (a == null || b == null) return false;
        try {
            return a.getSunServerIp().equals(b.getSunServerIp())
                    && a.getSunPort().equals(b.getSunPort());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only sets the result; the activity still has to finish for the caller to receive it.
     */
    public void returnSelection(SunServer chosen) {
        Intent result = new Intent(activity, SunHomeActivity.class);
        result.putExtra("selected_node", JSON.toJSONString(chosen));
        result.putExtra("sun_activity", "sun_server_list");
        activity.setResult(Activity.RESULT_OK, result);
    }

    public void onCountriesLoaded(ArrayList<SunCountry> result) {
        if (this.countries != null) {
            this.countries.addAll(result);
        }
        if (this.pendingServer == null) {
            this.pendingServer = this.selectedServer;
        }
        scheduleUpdate();
        // Cleared only after addAll has copied its elements, so countries keeps them.
        result.clear();

        // With no current choice, isSameServer returns false, so the next chooseServer call that
        // finds a server always refreshes.
        this.selectedServer = null;
        new Handler(Looper.getMainLooper()).post(new tasks.DelayedRefreshTask(adapter, 5));
        if (this.activity != null) {
            this.activity.refreshSelection();
        }
        ServerManager.fetchServerList(new ServerSelectorCallback(this));
    }

    /**
     * Sorts the list in place with ServerSpeedSorter, then takes the first entry, or with a
     * country filter the first listed country: filter {DE} on sorted [FR1, DE1, DE2] picks DE1.
     * Re-picking the current server or finding no match returns without a refresh; an empty list
     * throws inside the try and is only printed.
     */
    public void chooseServer(ArrayList<SunServer> servers) {
        try {
            servers.sort(new ServerSpeedSorter());
            if (App.instance.appData.selectedCountries.isEmpty()) {
                if (isSameServer(servers.get(0), selectedServer)) return;
                selectedServer = servers.get(0);
                if (activity != null) activity.refreshSelection();
                return;
            }
            for (SunServer server : servers) {
                if (!App.instance.appData.selectedCountries.contains(server.getSunCountryName())) continue;
                if (isSameServer(server, selectedServer)) return;
                selectedServer = server;
                if (activity != null) activity.refreshSelection();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleUpdate() {
        try {
            tasks.PingTask pingTask = new tasks.PingTask(this.activity);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new androidx.emoji2.text.HomeAction(pingTask, 4));
            
            // فاصله زمانی را از کانفیگ بخوان
            // اگر مقداری در کانفیگ نبود یا 0 بود، پیش‌فرض را 3 ثانیه (3000 میلی‌ثانیه) بگذار
            SunRetryConfig retryConfig = App.instance.appData.retryConfig;
            int intervalSec;
            if (retryConfig == null || (intervalSec = retryConfig.getSunfgp3()) == 0) {
                intervalSec = 3;
            }
                    
            // A configured value of 5 delays the second ping task by 5000 ms.
            int intervalMs = intervalSec * 1000;
            
            handler.postDelayed(new ServerListAction(pingTask, 4), intervalMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
