/*
 * Robolectric tests of the server list screen, each from a fresh home screen. They cover replacing
 * a live connection by picking a list row, and leaving the list while a probe still waits. They
 * also cover the protocol filter with pingColor's thresholds, and the refresh limit, checked by
 * counting the stub's calls to the fetch path.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.vpn.VpnRunner;
import dortano.sunpojo.SunCountry;
import dortano.sunpojo.SunServer;
import host.Host;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.R$color;
import jaltavik.ajngf.dortano.R$id;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunui.SunServerActivity;
import jaltavik.ajngf.dortano.sunui.SunSuccessActivity;
import probe.ServerProbeTask;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    /**
     * Launches the home screen in a new Host for one test.
     */
    private static Host home() throws Exception {
        Host host = new Host();
        host.launchHome();
        return host;
    }

    @Test
    public void aServerPickedFromTheListWhileConnectedReplacesTheConnection() throws Exception {
        Host host = home();
        host.click("sun_home_switch_button");
        host.await(() -> host.top() instanceof SunSuccessActivity, 30000);
        Process first = VpnRunner.process;
        host.click("sun_success_return");
        host.step(500);
        host.click("sun_home_server_layout");
        SunServerActivity list = (SunServerActivity) host.top();
        // Waits until three countries are loaded and the Tokyo row's speed has changed from 999,
        // so a probe has written it.
        host.await(() -> list.countries.size() == 3 && list.countries.get(2).getSunServers().get(0).getSunSpeed() != 999, 10000);
        ExpandableListView view = list.findViewById(R$id.sun_server_expand_list);
        view.expandGroup(2);
        host.step(100);
        // Flat positions count group rows too, and getChildAt indexes only visible rows, so the
        // row is offset by the first visible position.
        int row = view.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0));
        View tokyo = view.getChildAt(row - view.getFirstVisiblePosition());
        view.performItemClick(tokyo, row, view.getItemIdAtPosition(row));
        host.await(() -> host.top() instanceof SunSuccessActivity && SunHomeActivity.selectedServer.getSunCity().equals("Tokyo"), 30000);
        host.step(1000);
        assertEquals(2, App.vpnState);
        // Picking a server while connected must end the old engine process and start a new one.
        assertFalse(first.isAlive());
        assertTrue(VpnRunner.process.isAlive());
        assertTrue(host.stub.events.stream().anyMatch(e -> e.getJSONObject("payload").getIntValue("event") == 26));
        // The switch must report an event 26 and an event 25 with flag 0.
        assertTrue(host.stub.events.stream().anyMatch(e -> e.getJSONObject("payload").getIntValue("event") == 25
                && e.getJSONObject("payload").getIntValue("flag") == 0));
    }

    @Test
    public void leavingTheListWhileAProbeStillWaitsKeepsTheAppRunning() throws Exception {
        Host host = home();
        List<Socket> queued = new ArrayList<>();
        // A backlog of 1 on loopback, never accepted, so queued connects pile up.
        try (ServerSocket full = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            try {
                // Connects until one times out after 300 ms; every socket made is kept so it can
                // be closed at the end.
                while (true) {
                    Socket waiting = new Socket();
                    queued.add(waiting);
                    waiting.connect(full.getLocalSocketAddress(), 300);
                }
            } catch (SocketTimeoutException e) {
                // the listen queue is full: a probe of this port waits for its timeout
            }
            // The third country's first server now points at the blocked port, so its probe hangs
            // for the full TIMEOUT_MS.
            SunServer tokyo = App.instance.appData.countryList.get(2).getSunServers().get(0);
            tokyo.setSunServerIp("127.0.0.1");
            tokyo.setSunPort(String.valueOf(full.getLocalPort()));
            host.click("sun_home_server_layout");
            host.step(500);
            // Leaves the list while that probe is still waiting.
            host.click("sun_node_list_return");
            // Waits past the probe timeout so its last post runs; it must skip the finished
            // activity rather than crash, leaving home on top.
            host.step(ServerProbeTask.TIMEOUT_MS + 500);
            assertTrue(host.top() instanceof SunHomeActivity);
        } finally {
            // The listening socket is closed by try-with-resources; the queued client sockets are
            // closed here.
            for (Socket waiting : queued) {
                waiting.close();
            }
        }
    }

    @Test
    public void theProtocolFilterKeepsThatTypeAndDropsEmptyCountries() throws Exception {
        Host host = home();
        // Opens the list directly with protocol type 2.
        host.top().startActivity(new Intent(host.top(), SunServerActivity.class).putExtra("currentProtocolType", 2));
        host.step(100);
        SunServerActivity list = (SunServerActivity) host.top();
        // Only countries with a type-2 server stay, in their order, and every remaining server is
        // type 2.
        assertEquals("United States,Japan", list.countries.stream().map(SunCountry::getSunCountryName).collect(Collectors.joining(",")));
        assertTrue(list.countries.stream().allMatch(c -> c.getSunServers().stream().allMatch(s -> s.getSunType() == 2)));
        // The boundaries pin pingColor: 300 or less is green, 301 through 500 yellow, above 500
        // red.
        assertEquals(App.instance.getColor(R$color.sun_green_color), ServerSelector.pingColor(300));
        assertEquals(App.instance.getColor(R$color.sun_yellow_color), ServerSelector.pingColor(301));
        assertEquals(App.instance.getColor(R$color.sun_yellow_color), ServerSelector.pingColor(500));
        assertEquals(App.instance.getColor(R$color.sun_red_color), ServerSelector.pingColor(501));
    }

    @Test
    public void aSecondRefreshWithinTheMinuteOnlyShowsATip() throws Exception {
        Host host = home();
        host.click("sun_home_server_layout");
        SunServerActivity list = (SunServerActivity) host.top();
        host.await(() -> list.countries.size() == 3, 10000);
        // Counts the fetch calls made so far, so later counts can be compared with it.
        long fetches = host.stub.calls.stream().filter(path -> path.equals("/b8e1a/57zs9")).count();
        host.click("sun_node_list_refresh");
        // The first refresh must make exactly one new fetch and keep three countries.
        host.await(() -> host.stub.calls.stream().filter(path -> path.equals("/b8e1a/57zs9")).count() == fetches + 1
                && list.countries.size() == 3, 10000);
        assertEquals(3, list.serverSelector.countries.size());
        host.step(1000);
        // A second refresh soon after must only show a countdown tip, and the fetch count must
        // stay the same.
        host.click("sun_node_list_refresh");
        host.step(1000);
        assertTrue(host.screenText(), host.screenText().matches("(?s).*Please wait \\d+ seconds to refresh again\\..*"));
        assertEquals(fetches + 1, host.stub.calls.stream().filter(path -> path.equals("/b8e1a/57zs9")).count());
    }
}
