package app.home;

import app.ui.HomeViews;

public final class FlagUpdateTask
implements Runnable {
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
        if (type != 0) {
            if (type != 1) {
                // Type 2 highlights its own tab and swaps in its alternate icon.
                if (type != 2) return;
                try {
                    views.autoTab.setBackgroundResource(2131165465);
                    views.typeOneTab.setBackgroundResource(2131165465);
                    views.typeTwoTab.setBackgroundResource(2131165466);
                    views.typeTwoIcon.setImageResource(2131165483);
                    views.typeOneIcon.setImageResource(2131165479);
                    views.autoIcon.setImageResource(2131165394);
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            // Type 1 branch: each branch sets all six views, so no earlier highlight survives a
            // switch.
            try {
                views.autoTab.setBackgroundResource(2131165465);
                views.typeOneTab.setBackgroundResource(2131165466);
                views.typeTwoTab.setBackgroundResource(2131165465);
                views.typeTwoIcon.setImageResource(2131165482);
                views.typeOneIcon.setImageResource(2131165480);
                views.autoIcon.setImageResource(2131165394);
                return;
            }
            catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
        // Type 0 marks the auto tab and its alternate icon.
        try {
            views.autoTab.setBackgroundResource(2131165466);
            views.typeOneTab.setBackgroundResource(2131165465);
            views.typeTwoTab.setBackgroundResource(2131165465);
            views.typeTwoIcon.setImageResource(2131165482);
            views.typeOneIcon.setImageResource(2131165479);
            views.autoIcon.setImageResource(2131165395);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
