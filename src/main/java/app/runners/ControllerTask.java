/*
 * A Runnable that redraws the connection state on the controller's activity; run ignores the
 * stored action.
 */
package app.runners;

import app.home.VpnController;

/**
 * Posted runnable (5): shows the connection state on the home screen.
 */
public final class ControllerTask implements Runnable {
    public final VpnController controller;
    public final int action;

    public ControllerTask(VpnController controller, int action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public final void run() {
        controller.activity.showState();
    }
}
