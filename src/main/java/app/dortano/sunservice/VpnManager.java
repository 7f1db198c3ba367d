/*
 * Runs the listening side of the engine's management interface on its own thread. openManagement
 * must run first, because it binds the socket and stores the port in the profile. run then blocks
 * for one connection, turns on state and byte-count reports, and feeds each line to processLine
 * until the stream ends. State changes and counts go out to TrafficMonitor's listeners, and a
 * NEED-OK for OPENTUN is answered from service.openTun.
 */
package app.dortano.sunservice;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import app.vpn.VpnProfile;
import app.vpn.core.ConnectionStatus;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.sunui.SunBaseActivity;

/**
 * The engine's management connection: a socket on 127.0.0.1 that the engine connects to. It reads
 * the engine's state (CONNECTED makes the VPN connected) and byte counts (into TrafficMonitor) and
 * sends it commands.
 */
public final class VpnManager implements Runnable {
    public final VpnProfile profile;
    public final CusVpnService service;
    public ServerSocket serverSocket;
    public volatile Socket socket;

    public VpnManager(VpnProfile profile, CusVpnService service) {
        this.profile = profile;
        this.service = service;
    }

    /**
     * Listens on a free port, which the configuration then names.
     */
    public boolean openManagement(Context context) {
        try {
            serverSocket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
            profile.managementPort = serverSocket.getLocalPort();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void run() {
        try {
            // Right after the one accept, the listening socket is closed, so no second client can
            // connect.
            socket = serverSocket.accept();
            serverSocket.close();
            // "bytecount 1" asks the engine for a count once every second.
            send("state on");
            send("bytecount 1");
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                processLine(line);
            }
        } catch (IOException e) {
            // the engine closed the connection or the service stopped listening
        } finally {
            // However the loop ends, both sockets are closed and listeners are told EXITING with a
            // not-connected status.
            close();
            setStatus("EXITING", ConnectionStatus.CON_STATUS_NOTCONNECTED);
        }
    }

    public void processLine(String line) {
        if (line.startsWith(">STATE:")) {
            // Drops the 7-character ">STATE:" prefix. The -1 limit keeps empty fields, and field 1
            // is the state name, so ">STATE:123,CONNECTED,SUCCESS" gives CONNECTED.
            String[] fields = line.substring(7).split(",", -1);
            String state = fields.length > 1 ? fields[1] : "";
            if (state.equals("CONNECTED")) {
                // The connect time is recorded only on a move from vpnState 1 to 2, so a repeated
                // CONNECTED does not reset it.
                if (App.vpnState == 1) {
                    App.vpnState = 2;
                    SunBaseActivity.sunConnectedTime = System.currentTimeMillis();
                }
                service.showNotification();
                setStatus(state, ConnectionStatus.CON_STATUS_CONNECTED);
            } else {
                // Every state other than CONNECTED and EXITING counts as still connecting.
                setStatus(state, state.equals("EXITING") ? ConnectionStatus.CON_STATUS_NOTCONNECTED
                        : ConnectionStatus.CON_STATUS_CONNECTING_SERVER);
            }
        } else if (line.startsWith(">BYTECOUNT:")) {
            // After the 11-character ">BYTECOUNT:" prefix comes "in,out". For example, "5000,1200"
            // after a previous sample of 4000,1000 gives differences of 1000 and 200. A count
            // smaller than the last one gives 0 instead of a negative value.
            String[] counts = line.substring(11).split(",");
            long in = Long.parseLong(counts[0].trim());
            long out = Long.parseLong(counts[1].trim());
            CusTrafficHistory.TrafficSnapshot snapshot = TrafficMonitor.history.add(in, out);
            long diffIn = Math.max(0L, in - snapshot.previous.in);
            long diffOut = Math.max(0L, out - snapshot.previous.out);
            for (Object listener : TrafficMonitor.trafficListeners.toArray()) {
                ((TrafficMonitor.TrafficListener) listener).updateByteCount(in, out, diffIn, diffOut);
            }
        } else if (line.startsWith(">NEED-OK:") && line.contains("OPENTUN")) {
            send(service.openTun(profile) ? "needok 'OPENTUN' ok" : "needok 'OPENTUN' cancel");
        }
    }

    /**
     * Static, so code without an instance can report a status. The shared status is stored before
     * any listener is called.
     */
    public static void setStatus(String state, ConnectionStatus status) {
        TrafficMonitor.connectionStatus = status;
        for (Object listener : TrafficMonitor.statusListeners.toArray()) {
            ((TrafficMonitor.StatusListener) listener).onStatusChanged(state, status);
        }
    }

    public void send(String command) {
        // The volatile field is read once, so the null check and the write use the same socket.
        // Before accept has returned, the command is simply dropped.
        Socket connection = socket;
        if (connection == null) {
            return;
        }
        try {
            OutputStream out = connection.getOutputStream();
            out.write((command + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the engine to stop.
     */
    public void stopVpn() {
        send("signal SIGTERM");
    }

    public void close() {
        try {
            serverSocket.close();
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
