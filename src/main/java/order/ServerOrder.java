package order;

import java.util.Comparator;

import dortano.sunpojo.SunServer;

/**
 * Orders servers by ping, fastest first, so a country row shows its best ping.
 */
public final class ServerOrder implements Comparator<SunServer> {
    public final int mode;

    public ServerOrder(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(SunServer a, SunServer b) {
        return Integer.compare(a.getSunSpeed(), b.getSunSpeed());
    }
}
