/*
 * Tests ServerManager's fetch of the server list from the StubServer that Host starts, and its
 * refusal to store input that is not encoded. A successful fetch must call onSuccess and fill
 * App.instance.appData with the countries and servers.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appdata.AppData;
import callback.ServerCallback;
import jaltavik.ajngf.dortano.App;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class ServerManagerTest {
    @Test
    public void fetchingTheServerListFillsAppData() throws Exception {
        Host host = new Host();
        // A one-element array, because the anonymous callback can only write through an
        // effectively final local.
        String[] outcome = new String[1];
        ServerManager.fetchServerList(new ServerCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = "success";
            }

            @Override
            public void onFailure() {
                outcome[0] = "failure";
            }
        });
        // Steps the host until either callback has run, for at most 10 s.
        host.await(() -> outcome[0] != null, 10000);
        assertEquals("success", outcome[0]);
        AppData data = App.instance.appData;
        assertEquals(3, data.countryList.size());
        assertEquals("United States", data.countryList.get(0).getSunCountryName());
        assertEquals(4, data.serverList.size());
        assertTrue(data.serverList.stream().anyMatch(s -> s.getSunCity().equals("Tokyo") && s.getSunType() == 2));
    }

    @Test
    public void aListThatIsNotEncodedIsRefused() {
        // store reports false for plain JSON, for null and for non-JSON text alike, rather than
        // throwing.
        assertEquals(false, ServerManager.store("{\"countries\": []}"));
        assertEquals(false, ServerManager.store(null));
        assertEquals(false, ServerManager.store("not json"));
    }
}
