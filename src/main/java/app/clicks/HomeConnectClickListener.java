/*
 * Serves two different home-screen clicks with one listener type, chosen by the action fixed at
 * construction. Action 0 goes through the activity's vpnController with server type 0, and every
 * other action calls handleConnect(false) on the activity itself.
 */
package app.clicks;

import android.view.View;

import jaltavik.ajngf.dortano.sunui.SunHomeActivity;

public final class HomeConnectClickListener implements View.OnClickListener
{
    public final int action;
    public final SunHomeActivity activity;
    
    @Override
    public final void onClick(final View view) {
        // Any nonzero action falls to default, so only action 0 switches to page 0 instead of
        // connecting.
        switch (this.action) {
            case 0: {
                final SunHomeActivity activity = this.activity;
                activity.vpnController.selectServerType(0);
                return;
            }
            default: {
                this.activity.handleConnect(false);
                return;
            }
        }
    }
    
    public HomeConnectClickListener(final SunHomeActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
