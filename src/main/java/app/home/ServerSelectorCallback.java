/*
 * Passes the outcome of ServerManager.fetchServerList to the selector's activity: success reloads
 * the server list, failure shows the refresh-failed message.
 */
package app.home;

import jaltavik.ajngf.dortano.R$string;

public final class ServerSelectorCallback implements callback.ServerCallback {
    public final ServerSelector selector;

    public ServerSelectorCallback(ServerSelector parent) {
        this.selector = parent;
    }

    @Override
    public void onSuccess() {
        // Both handlers do nothing when the selector has no activity.
        if (selector.activity != null) {
            selector.activity.loadServerList();
        }
    }

    @Override
    public void onFailure() {
        if (selector.activity != null) {
            selector.activity.showErrorMessage(R$string.refresh_failed);
        }
    }
}
