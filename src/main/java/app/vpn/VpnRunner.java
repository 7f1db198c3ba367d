/*
 * Two static volatile slots, so a thread that stops the VPN sees the latest values written by
 * other threads.
 */
package app.vpn;

import app.dortano.sunservice.CusVpnService;

/**
 * The running VPN service and engine process, which a disconnect stops.
 */
public final class VpnRunner {
    public static volatile CusVpnService service;
    public static volatile Process process;
}
