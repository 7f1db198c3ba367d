/*
 * Receives an encoded VPN configuration and acts only while App.vpnState is 1. It decodes the
 * text, rewrites its protocol and remote address for the chosen SunServer, parses it into the
 * shared VpnController.vpnProfile, and starts CusVpnService. A null decode result skips all of
 * this. An exception is logged and the remaining steps are skipped.
 */
package app.home;

import android.content.Intent;
import android.os.Build;

import callback.VpnConfigCallback;
import jaltavik.ajngf.dortano.App;
import dortano.sunpojo.SunServer;
import app.dortano.sunservice.CusVpnService;
import app.dortano.sunservice.VpnConfigParser;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import crypto.CryptoUtil;

import java.io.StringReader;

public final class VpnStarter implements VpnConfigCallback {

   public final VpnController connector;
   public final SunServer server;

   public VpnStarter(VpnController connector, SunServer server) {
      this.connector = connector;
      this.server = server;
   }

   @Override
   public final void startVpn(String config) {
      // Any other state ignores the config entirely.
      if (App.vpnState == 1) {
         String decoded = CryptoUtil.decode(config);
         if (decoded != null) {
            SunHomeActivity activity = this.connector.activity;
            try {
               // Match the protocol to the server type and point every "remote" line at the selected server
               config = this.server.getSunType() == 1 ? decoded.replaceAll("udp", "tcp") : decoded.replaceAll("tcp", "udp");
               // The lookahead leaves "remote-cert-tls" lines untouched. Every other standalone
               // "remote" word gets the server's IP and port inserted right after it.
               config = config.replaceAll("\\bremote\\b(?!-cert-tls)", String.format("remote %s %s", this.server.getSunServerIp(), this.server.getSunPort()));
               VpnConfigParser parser = new VpnConfigParser();
               parser.parse(new StringReader(config));
               VpnController.vpnProfile = parser.toProfile();
               // The profile is marked configured before the service is started.
               VpnController.vpnProfile.configured = true;
               Intent intent = new Intent(activity, CusVpnService.class);
               // From API 26 onward, starting a service from the background needs
               // startForegroundService, and the service must then call startForeground promptly.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  activity.startForegroundService(intent);
               } else {
                  activity.startService(intent);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }
}
