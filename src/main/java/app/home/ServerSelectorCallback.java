package app.home;

/**
 * Forwards the server list outcome to the activity. Both branches do nothing once the activity is
 * null.
 */
public final class ServerSelectorCallback implements callback.ServerCallback {
    public final ServerSelector selector;

    public ServerSelectorCallback(ServerSelector parent) {
        this.selector = parent;
    }

    @Override
    public void onSuccess() {
        if (selector.activity != null) {
            selector.activity.loadServerList();
        }
    }

    @Override
    public void onFailure() {
        if (selector.activity != null) {
            selector.activity.showErrorMessage(2131820757);
        }
    }
}
