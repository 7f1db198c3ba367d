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

/**
 * Callback that turns an encoded config into a VPN profile for the chosen server and starts the
 * VPN service.
 */
public final class VpnStarter implements VpnConfigCallback {

   public final VpnController connector;
   public final SunServer server;

   public VpnStarter(VpnController var1, SunServer var2) {
      this.connector = var1;
      this.server = var2;
   }

   @Override
   public final void startVpn(String var) {
      // The config is used only while App.vpnState is 1, and only if it decodes to a non-null
      // string; otherwise the call does nothing.
      if (App.vpnState == 1) {
         String var2 = CryptoUtil.decode(var);
         if (var2 != null) {
            SunHomeActivity var4 = this.connector.activity;
            try {
               // Match the protocol to the server type and point every "remote" line at the selected server
               var = this.server.getSunType() == 1 ? var2.replaceAll("udp", "tcp") : var2.replaceAll("tcp", "udp");
               // The negative lookahead keeps "remote-cert-tls" lines intact, while every other
               // "remote" word gets the server's IP and port.
               var = var.replaceAll("\\bremote\\b(?!-cert-tls)", String.format("remote %s %s", this.server.getSunServerIp(), this.server.getSunPort()));
               VpnConfigParser var3 = new VpnConfigParser();
               var3.parse(new StringReader(var));
               VpnController.vpnProfile = var3.toProfile();
               VpnController.vpnProfile.configured = true;
               var4.getPackageName();
               Intent var5 = new Intent(var4, CusVpnService.class);
               // From API 26, a service started from the background must use
               // startForegroundService.
               if (Build.VERSION.SDK_INT >= 26) {
                  var4.startForegroundService(var5);
               } else {
                  var4.startService(var5);
               }
            } catch (Exception e) {
               // A parse or service-start failure is only logged, and no profile change is
               // reported.
               e.printStackTrace();
            }
         }
      }
   }
}
