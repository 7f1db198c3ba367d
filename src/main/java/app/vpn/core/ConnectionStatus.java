/*
 * Five connection states, from connected, through connecting with or without a server, to unknown.
 */
package app.vpn.core;

public enum ConnectionStatus {
    CON_STATUS_CONNECTED,
    CON_STATUS_CONNECTING_SERVER,
    CON_STATUS_CONNECTING_NOSERVER,
    CON_STATUS_NOTCONNECTED,
    CON_STATUS_UNKNOWN;

    ConnectionStatus() {
    }
}
