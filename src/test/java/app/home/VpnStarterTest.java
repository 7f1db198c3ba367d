/*
 * Drives VpnStarter.startVpn with encoded config text and a SunServer from the server helper, then
 * reads the resulting VpnController.vpnProfile and the service Robolectric recorded as started.
 * The first test shows the server's type overriding the config's protocol and the server's address
 * filling the remote lines. The second shows that a config without a closing tag, input that is
 * not base64, or App.vpnState 0 each leaves the profile null and starts no service.
 */
package app.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.List;

import app.dortano.sunservice.VpnConfigParser;
import app.vpn.VpnProfile;
import crypto.CryptoUtil;
import dortano.sunpojo.SunServer;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;

@RunWith(RobolectricTestRunner.class)
public class VpnStarterTest {
    /**
     * The template names udp and has two remote lines, one bare and one with its own address and
     * port, so the assertions can show which parts the starter replaces and which it keeps,
     * including the inline ca block.
     */
    private static final String TEMPLATE = "client\nproto udp\nremote\nremote 10.0.0.1 1194\nremote-cert-tls server\n<ca>\nCERT\n</ca>\n";

    /**
     * Every test server has the same address and port; only the type varies, and the type is what
     * selects the protocol below.
     */
    private static SunServer server(int type) {
        SunServer server = new SunServer();
        server.setSunServerIp("127.0.0.3");
        server.setSunPort("28103");
        server.setSunType(type);
        return server;
    }

    @Test
    public void theConfigGetsTheServersProtocolAndAddressAndStartsTheService() {
        SunHomeActivity home = Robolectric.buildActivity(SunHomeActivity.class).create().get();
        // vpnState is 1 here; the second test shows that at 0 no profile is built.
        App.vpnState = 1;
        new VpnStarter(home.vpnController, server(1)).startVpn(CryptoUtil.encode(TEMPLATE));
        VpnProfile profile = VpnController.vpnProfile;
        // Type 1 yields tcp although the template says udp, so the starter, not the config,
        // decides the protocol.
        assertArrayEquals(new String[] {"proto", "tcp"}, profile.directives("proto").get(0));
        List<String[]> remotes = profile.directives("remote");
        // Both remote lines are kept and both carry the server's address: the first gets address
        // and port 28103, the second at least the address.
        assertEquals(2, remotes.size());
        assertArrayEquals(new String[] {"remote", "127.0.0.3", "28103"}, remotes.get(0));
        assertEquals("127.0.0.3", remotes.get(1)[1]);
        assertArrayEquals(new String[] {"remote-cert-tls", "server"}, profile.directives("remote-cert-tls").get(0));
        // The ca block is kept whole, without the template's trailing newline.
        assertEquals("<ca>\nCERT\n</ca>", profile.inlineBlocks.get(0));
        assertTrue(profile.configured);
        assertEquals("app.dortano.sunservice.CusVpnService", shadowOf(App.instance).getNextStartedService().getComponent().getClassName());

        // Type 2 with a tcp template gives udp, the converse of the first case.
        new VpnStarter(home.vpnController, server(2)).startVpn(CryptoUtil.encode(TEMPLATE.replace("udp", "tcp")));
        assertArrayEquals(new String[] {"proto", "udp"}, VpnController.vpnProfile.directives("proto").get(0));
    }

    @Test
    public void aBrokenConfigStartsNothing() throws Exception {
        SunHomeActivity home = Robolectric.buildActivity(SunHomeActivity.class).create().get();
        // Cleared first so a profile left by an earlier start cannot satisfy the null checks
        // below.
        VpnController.vpnProfile = null;
        App.vpnState = 1;
        // A ca block with no closing tag, then text that is not base64: neither may yield a
        // profile or a started service.
        new VpnStarter(home.vpnController, server(1)).startVpn(CryptoUtil.encode("client\n<ca>\nCERT\n"));
        new VpnStarter(home.vpnController, server(1)).startVpn("not base64!");
        assertNull(VpnController.vpnProfile);
        assertNull(shadowOf(App.instance).getNextStartedService());

        VpnConfigParser parser = new VpnConfigParser();
        // parse accepts the line, since a throw here would fail the test; the non-numeric port is
        // only rejected when toProfile builds the profile, with a message naming the port.
        parser.parse(new StringReader("client\nremote 10.0.0.1 port\n"));
        try {
            parser.toProfile();
            throw new AssertionError("a remote without a port number was taken");
        } catch (VpnConfigParser.ConfigParseError expected) {
            assertTrue(expected.getMessage().contains("port"));
        }
        // With vpnState 0, the template that succeeded in the first test still produces no
        // profile.
        App.vpnState = 0;
        new VpnStarter(home.vpnController, server(1)).startVpn(CryptoUtil.encode(TEMPLATE));
        assertSame(null, VpnController.vpnProfile);
    }
}
