/*
 * Predicate over SunServer that is true for servers whose type differs from the given one, so
 * matching servers test false.
 */
package app.home;

import dortano.sunpojo.SunServer;

import java.util.function.Predicate;

public final class ServerTypeFilter
implements Predicate {
    public final int serverType;

    public ServerTypeFilter(int n) {
        this.serverType = n;
    }

    @Override
    public final boolean test(Object object) {
        return ((SunServer)object).getSunType() != this.serverType;
    }
}
