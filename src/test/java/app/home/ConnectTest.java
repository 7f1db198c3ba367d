/*
 * End-to-end Robolectric tests that start on the home screen through Host and drive real clicks.
 * One connects, checks the session screen and the running engine process, then disconnects through
 * the confirmation dialog. The other points the selected server at a closed port and lets the
 * clock pass until the app gives up on the failed screen.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.vpn.VpnRunner;
import dortano.sunpojo.SunServer;
import host.Host;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.R$id;
import jaltavik.ajngf.dortano.sunui.SunFailedActivity;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunui.SunSuccessActivity;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * A new Host is built for each test, so every test starts from a freshly launched home screen.
     */
    private Host host;

    @Before
    public void reachHome() throws Exception {
        host = new Host();
        host.launchHome();
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    @Test
    public void connectsShowsTheSessionAndDisconnects() throws Exception {
        host.click("sun_home_switch_button");
        // vpnState is 1 right after the click, while connecting, and becomes 2 once the success
        // screen is on top.
        assertEquals(1, App.vpnState);
        host.await(() -> host.top() instanceof SunSuccessActivity, 30000);
        assertEquals(2, App.vpnState);
        assertEquals(SunHomeActivity.selectedServer.getSunCountryName(), text(R$id.sun_country_text));
        // Comparing strings works because each field is zero-padded to a fixed width, so
        // "00h:00m:02s" sorts before any later duration.
        host.await(() -> text(R$id.sun_duration_text).compareTo("00h:00m:02s") >= 0, 10000);
        String rate = text(R$id.sun_data_download_text);
        // The download rate must be in kbit/s and must not start with 0.0, so real traffic flowed.
        assertTrue(rate, rate.endsWith("kbit/s") && !rate.startsWith("0.0"));
        android.webkit.WebView map = host.top().findViewById(R$id.sun_connected_webView);
        host.await(() -> String.valueOf(shadowOf(map).getLastLoadedUrl()).endsWith("q=40.71,-74.01"), 10000);
        // The process is captured before disconnecting, because VpnRunner.process is null
        // afterwards.
        Process engine = VpnRunner.process;
        assertTrue(engine.isAlive());

        host.click("sun_success_return");
        host.step(500);
        host.click("sun_home_switch_button");
        // While connected, the switch asks for confirmation; confirm_button is the confirm button
        // of the SunAlertDialog layout.
        host.click("confirm_button");
        host.await(() -> VpnRunner.service == null && !engine.isAlive(), 10000);
        assertEquals(0, App.vpnState);
        assertNull(VpnRunner.process);
        assertEquals("Connect", text(R$id.sun_home_switch_button));
        // The stub must have recorded an event 26 whose first traffic value is positive.
        assertTrue(host.stub.events.stream().anyMatch(e -> e.getJSONObject("payload").getIntValue("event") == 26
                && e.getJSONObject("payload").getJSONArray("traffic").getFloatValue(0) > 0));
    }

    @Test
    public void aConnectThatNeverGetsThroughEndsOnTheFailedScreen() throws Exception {
        SunServer closed = SunHomeActivity.selectedServer;
        // Nothing is expected to listen on this port, so the engine can never connect.
        closed.setSunPort("28199");
        host.click("sun_home_switch_button");
        host.await(() -> VpnRunner.process != null, 10000);
        Process engine = VpnRunner.process;
        // Two seconds in, the app must still be connecting.
        host.step(2000);
        assertEquals(1, App.vpnState);
        // Moves the clock 61 seconds so the app's connect attempt runs out.
        host.advance(Duration.ofSeconds(61));
        host.await(() -> host.top() instanceof SunFailedActivity && !engine.isAlive(), 10000);
        assertEquals(0, App.vpnState);
        assertTrue(host.screenText().contains("2.Try a different vpn server."));
        // The stub must have recorded an event 25 with flag 1 and code 3.
        assertTrue(host.stub.events.stream().anyMatch(e -> e.getJSONObject("payload").getIntValue("event") == 25
                && e.getJSONObject("payload").getIntValue("flag") == 1 && e.getJSONObject("payload").getIntValue("code") == 3));
    }
}
