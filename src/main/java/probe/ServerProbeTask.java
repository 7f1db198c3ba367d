/*
 * Each task probes one server on a background thread and stores the measured speed on the server.
 * All tasks of a round share the servers list and a one-element counter. The task that completes
 * the count posts the final choice to the main thread, and every task posts a list redraw.
 */
package probe;

import android.os.Handler;
import android.os.Looper;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import app.home.ServerSelector;
import dortano.sunpojo.SunServer;
import tasks.DelayedRefreshTask;

/**
 * Measures a server's ping as the time a TCP connect to its address and port takes; a server that
 * doesn't answer within the timeout gets UNREACHABLE. The last probe of a round picks the fastest
 * and shows its ping.
 */
public final class ServerProbeTask implements Runnable {
    /**
     * Connect timeout in milliseconds, used as the socket connect limit.
     */
    public static final int TIMEOUT_MS = 3000;
    public static final int UNREACHABLE = 9999;

    public final ServerSelector selector;
    public final SunServer server;
    /**
     * One-element array used as a counter shared by all tasks of a round; it is read and written
     * only while synchronized on itself.
     */
    public final int[] probedCount;
    public final ArrayList<SunServer> servers;
    public final int action;

    public ServerProbeTask(ServerSelector selector, SunServer server, int[] probedCount, ArrayList<SunServer> servers, int action) {
        this.selector = selector;
        this.server = server;
        this.probedCount = probedCount;
        this.servers = servers;
        this.action = action;
    }

    @Override
    public final void run() {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server.getSunServerIp(), Integer.parseInt(server.getSunPort())), TIMEOUT_MS);
            // Elapsed nanoseconds are divided by 1000000 to give milliseconds, floored at 1. A 0.4
            // ms connect is 400000 ns, which becomes 0 and then 1.
            server.setSunSpeed((int) Math.max(1, (System.nanoTime() - start) / 1000000L));
        } catch (Exception e) {
            server.setSunSpeed(UNREACHABLE);
        }
        boolean last;
        synchronized (probedCount) {
            // Incrementing and comparing inside the lock means exactly one task sees the count
            // equal the size. With 3 servers, only the task that raises it to 3 is last.
            last = ++probedCount[0] == servers.size();
        }
        // The adapter and activity are touched only through posts to the main looper, never from
        // this probe thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DelayedRefreshTask(selector.adapter, 5));
        if (last) {
            handler.post(() -> {
                // The probe can finish after the user has left the screen, so the final step skips
                // a finishing or destroyed activity.
                if (selector.activity.isFinishing() || selector.activity.isDestroyed()) {
                    return;
                }
                // chooseServer gets a copy, so the servers list the tasks share is not handed
                // over.
                selector.chooseServer(new ArrayList<>(servers));
                selector.activity.refreshSelection();
            });
        }
    }
}
