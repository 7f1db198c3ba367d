/*
 * ServerManager tells it whether the server list was fetched and stored; null is also accepted.
 */
package callback;

public interface ServerCallback {
    void onSuccess();

    void onFailure();
}
