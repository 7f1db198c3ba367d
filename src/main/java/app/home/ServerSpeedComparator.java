/*
 * Orders SunServers by ascending speed value through Integer.compare, so lower values come first
 * without subtraction overflow.
 */
package app.home;

import dortano.sunpojo.SunServer;

import java.util.Comparator;

public final class ServerSpeedComparator implements Comparator<SunServer> {

   @Override
   public final int compare(SunServer first, SunServer second) {
      return Integer.compare(first.getSunSpeed(), second.getSunSpeed());
   }
}
