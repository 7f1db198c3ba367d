/*
 * Checks that an ad failure reported through InterstitialAdManager reaches the StubServer started
 * by Host as an event whose fields match the manager's state and arguments. The test waits on the
 * events the server received, since the report arrives asynchronously.
 */
package app.report;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.InterstitialAdManager;
import dortano.sunpojo.SunAd;
import jaltavik.ajngf.dortano.App;
import host.Host;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    @Test
    public void anAdEventReachesTheApiWithItsFields() throws Exception {
        Host host = new Host();
        StubServer stub = host.stub;
        InterstitialAdManager manager = new InterstitialAdManager(App.instance, 2);
        manager.ad = new SunAd();
        manager.ad.setUwcj("unit-under-test");
        // Loading is dated 1.5 s back, so the payload's seconds field, expected as 2, comes from
        // the time since load start rather than from an argument.
        manager.loadStartTime = System.currentTimeMillis() - 1500;
        // Of the three arguments, the payload is expected to carry 3 as code and 1 as flag.
        manager.reportAdFailed(2, 3, 1);
        // Matches on the unit set above so events from other sources don't count; fails after 10
        // s.
        host.await(() -> stub.events.stream().anyMatch(e -> "unit-under-test".equals(e.getJSONObject("payload").getString("unit"))), 10000);
        JSONObject event = stub.events.stream().filter(e -> "unit-under-test".equals(e.getJSONObject("payload").getString("unit"))).findFirst().get();
        JSONObject payload = event.getJSONObject("payload");
        assertEquals(App.instance.getPackageName(), event.getString("package"));
        // The id appears both in the envelope and inside the payload, and the two must agree.
        assertEquals(event.getString("id"), payload.getString("id"));
        assertEquals(10, payload.getIntValue("event"));
        assertEquals(1, payload.getIntValue("flag"));
        assertEquals(3, payload.getIntValue("code"));
        assertEquals(2, payload.getIntValue("seconds"));
    }
}
