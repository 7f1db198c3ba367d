/*
 * Orders SunServer objects by ascending getSunSpeed; Integer.compare avoids the overflow that
 * subtracting the two values could cause.
 */
package app.home;

import dortano.sunpojo.SunServer;

import java.util.Comparator;

public final class SpeedComparator
implements Comparator {
    public SpeedComparator() {
    }

    @Override
    public final int compare(Object object, Object object2) {
        return Integer.compare(((SunServer)object).getSunSpeed(), ((SunServer)object2).getSunSpeed());
    }
}
