/*
 * Predicate over SunCountry that tests true when a country has no servers, treating a null server
 * list like an empty one.
 */
package app.home;

import dortano.sunpojo.SunCountry;

import java.util.function.Predicate;

public final class EmptyCountryFilter
implements Predicate {
    public EmptyCountryFilter() {
    }

    @Override
    public final boolean test(Object object) {
        SunCountry sunCountry = (SunCountry)object;
        return sunCountry.getSunServers() == null || sunCountry.getSunServers().isEmpty();
    }
}
