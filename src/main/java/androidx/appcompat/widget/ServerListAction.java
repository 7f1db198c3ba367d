/*
 * Shares one Runnable type between two posted jobs. Target is untyped and cast according to
 * action, so the poster must pass a SunServerActivity with action 3 and a Runnable with any other
 * action.
 */
package androidx.appcompat.widget;

import jaltavik.ajngf.dortano.sunui.SunServerActivity;

/**
 * Posted runnable: 3 shows the server list's dialog, 4 runs the server list's ping task.
 */
public final class ServerListAction implements Runnable {
    public final Object target;
    public final int action;

    public ServerListAction(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        if (action == 3) {
            ((SunServerActivity) target).alertDialog.show();
        } else {
            ((Runnable) target).run();
        }
    }
}
