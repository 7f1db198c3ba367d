/*
 * Static one-line helpers that each apply a single setting: an HTTP proxy on a VPN builder,
 * non-modal touch on a popup, and session tickets on a TLS socket.
 */
package app.vpn.core;

import android.net.ProxyInfo;
import android.net.VpnService;
import android.net.ssl.SSLSockets;

import androidx.appcompat.widget.MenuPopupWindow;

import javax.net.ssl.SSLSocket;

public final class VpnConfigurator {
    public static void applyHttpProxy(VpnService.Builder builder, ProxyInfo proxyInfo) {
        builder.setHttpProxy(proxyInfo);
    }

    public static void disableTouchModal(MenuPopupWindow popup) {
        popup.setTouchModal(false);
    }

    public static void enableSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }
}
