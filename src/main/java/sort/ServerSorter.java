package sort;

import java.util.Comparator;

import dortano.sunpojo.SunServer;

/**
 * Orders a country's servers for the list: TCP before UDP, then by city.
 */
public final class ServerSorter implements Comparator<SunServer> {
    public final int mode;

    public ServerSorter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(SunServer a, SunServer b) {
        int byType = Integer.compare(a.getSunType(), b.getSunType());
        return byType != 0 ? byType : String.valueOf(a.getSunCity()).compareTo(String.valueOf(b.getSunCity()));
    }
}
