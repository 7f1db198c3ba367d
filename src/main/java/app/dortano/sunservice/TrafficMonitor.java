/*
 * Holds process-wide VPN connection state, listener lists and traffic history as static fields.
 * Registering a traffic listener first feeds it the latest counters from the shared history, then
 * adds it to the list. Register and unregister both lock the same class monitor.
 */
package app.dortano.sunservice;

import app.vpn.core.ConnectionStatus;

import java.util.Vector;

//流量监听
public final class TrafficMonitor {
    public static String processName = "NOPROCESS";
    public static ConnectionStatus connectionStatus = ConnectionStatus.CON_STATUS_NOTCONNECTED;
    public static final Vector<StatusListener> statusListeners = new Vector<StatusListener>();
    public static final Vector<TrafficListener> trafficListeners = new Vector<TrafficListener>();
    public static final CusTrafficHistory history = new CusTrafficHistory();

    public interface StatusListener {
        void onStatusChanged(String str, ConnectionStatus connectionStatus);
    }

    public interface TrafficListener {
        void updateByteCount(long timesTamp, long lastQueryTime, long timeBetweenLastRequest, long data);
    }

    public static synchronized void registerTrafficListener(TrafficListener trafficListener) {
        CusTrafficHistory.TrafficSnapshot trafficSnapshot = history.getSnapshot(null);
        // Passes the current in and out totals, then each one's growth since the previous
        // snapshot, floored at 0 so a counter that drops never reports a negative delta.
        trafficListener.updateByteCount(trafficSnapshot.current.in, trafficSnapshot.current.out, Math.max(0L, trafficSnapshot.current.in - trafficSnapshot.previous.in), Math.max(0L, trafficSnapshot.current.out - trafficSnapshot.previous.out));
        trafficListeners.add(trafficListener);
    }

    public static synchronized void unregisterTrafficListener(TrafficListener trafficListener) {
        trafficListeners.remove(trafficListener);
    }
}
