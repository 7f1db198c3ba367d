/*
 * Passes the callback straight to ServerManager.fetchServerList, with no start or end notice as
 * Refresher gives.
 */
package vpn;

import app.vpn.ServerManager;
import callback.ServerCallback;

public final class TaskRunner {
    /**
     * With no server data at hand: fetches the server list and tells the callback.
     */
    public static void run(ServerCallback callback) {
        ServerManager.fetchServerList(callback);
    }
}
