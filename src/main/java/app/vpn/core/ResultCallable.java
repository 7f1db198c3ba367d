/*
 * Exposes a VpnProcess's stdin field through the Callable interface, so it can be read as a task
 * result.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final VpnProcess process;

    public ResultCallable(VpnProcess process) {
        this.process = process;
    }

    @Override
    public final Object call() {
        return this.process.stdin;
    }
}
