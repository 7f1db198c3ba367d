/*
 * Runnable posted by selectServerType that marks the chosen server type in the home views. Type 0
 * selects the auto tab, 1 the first type tab with the TCP icon, and 2 the second type tab with the
 * UDP icon. Each branch sets all three tab backgrounds and all three icons, so one tab looks
 * selected afterwards. Any other value leaves the views untouched.
 */
package app.home;

import jaltavik.ajngf.dortano.R$drawable;
import app.ui.HomeViews;

public final class FlagUpdateTask
implements Runnable {
    /**
     * Same value that selectServerType stores in the activity's serverType and that
     * autoSelectServer compares with getSunType.
     */
    public final int serverType;
    public final VpnController controller;

    public FlagUpdateTask(VpnController vpnController, int n) {
        this.controller = vpnController;
        this.serverType = n;
    }

    @Override
    public final void run() {
        // Highlight the tab and icon of the selected server type
        HomeViews views = this.controller.views;
        int type = this.serverType;
        // The nested checks fall through to the type-1 block when type is 1, and to the auto block
        // at the bottom when type is 0.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) return;
                try {
                    // A failing call stops the branch midway, so the views set after it keep their
                    // previous look.
                    views.autoTab.setBackgroundResource(R$drawable.sun_protocol_no_selected);
                    views.typeOneTab.setBackgroundResource(R$drawable.sun_protocol_no_selected);
                    views.typeTwoTab.setBackgroundResource(R$drawable.sun_protocol_selected);
                    views.typeTwoIcon.setImageResource(R$drawable.sun_udp_select);
                    views.typeOneIcon.setImageResource(R$drawable.sun_tcp_noselect);
                    views.autoIcon.setImageResource(R$drawable.sun_auto_noselect);
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            try {
                views.autoTab.setBackgroundResource(R$drawable.sun_protocol_no_selected);
                views.typeOneTab.setBackgroundResource(R$drawable.sun_protocol_selected);
                views.typeTwoTab.setBackgroundResource(R$drawable.sun_protocol_no_selected);
                views.typeTwoIcon.setImageResource(R$drawable.sun_udp_noselect);
                views.typeOneIcon.setImageResource(R$drawable.sun_tcp_select);
                views.autoIcon.setImageResource(R$drawable.sun_auto_noselect);
                return;
            }
            catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
        try {
            views.autoTab.setBackgroundResource(R$drawable.sun_protocol_selected);
            views.typeOneTab.setBackgroundResource(R$drawable.sun_protocol_no_selected);
            views.typeTwoTab.setBackgroundResource(R$drawable.sun_protocol_no_selected);
            views.typeTwoIcon.setImageResource(R$drawable.sun_udp_noselect);
            views.typeOneIcon.setImageResource(R$drawable.sun_tcp_noselect);
            views.autoIcon.setImageResource(R$drawable.sun_auto_select);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
