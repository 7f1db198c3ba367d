/*
 * Links a dialog button to an asynchronous server fetch. The click dismisses the dialog at once,
 * then ServerManager.fetchServerList reports back through a ServerCallback, and both its success
 * and failure branches act on the home activity's vpnController.
 */
package actions;

import app.vpn.ServerManager;
import callback.ServerCallback;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

/**
 * "Get Data" of the home screen's "no server yet" dialog (3): fetches the server list and, once
 * it has come, picks a server.
 */
public final class GetDataConfirmListener implements SunAlertDialog.OnClickListener {
    public final SunHomeActivity activity;
    public final int action;

    public GetDataConfirmListener(SunHomeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(SunAlertDialog dialog) {
        dialog.dismiss();
        ServerManager.fetchServerList(new ServerCallback() {
            @Override
            public void onSuccess() {
                // Reached only through onSuccess, once the fetch has finished, so autoSelectServer
                // works from the list that just arrived.
                activity.vpnController.autoSelectServer();
            }

            @Override
            public void onFailure() {
                activity.vpnController.showErrorDialog(jaltavik.ajngf.dortano.R$string.refresh_failed);
            }
        });
    }
}
