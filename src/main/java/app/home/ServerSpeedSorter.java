package app.home;

import dortano.sunpojo.SunServer;

import java.util.Comparator;

/**
 * Orders servers by ascending speed value; Integer.compare avoids subtraction overflow.
 */
public final class ServerSpeedSorter implements Comparator {

   @Override
   public final int compare(Object var1, Object var2) {
      return Integer.compare(((SunServer)var1).getSunSpeed(), ((SunServer)var2).getSunSpeed());
   }
}
