/*
 * Wraps a server list fetch so that a listener sees a start before it and an end after it,
 * whatever the outcome.
 */
package refresh;

import app.vpn.ServerManager;
import callback.ServerCallback;

/**
 * Fetches the server list again and tells its listener when that starts and ends.
 */
public final class Refresher {
    public interface RefreshListener {
        void onRefreshStart();

        void onRefreshEnd();
    }

    public static void refresh(RefreshListener listener, ServerCallback callback) {
        // Start is reported synchronously, before the fetch is requested.
        listener.onRefreshStart();
        ServerManager.fetchServerList(new ServerCallback() {
            @Override
            public void onSuccess() {
                // On both paths the listener's end comes before the caller's callback, so the
                // callback runs with the refresh already marked done.
                listener.onRefreshEnd();
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                listener.onRefreshEnd();
                callback.onFailure();
            }
        });
    }
}
