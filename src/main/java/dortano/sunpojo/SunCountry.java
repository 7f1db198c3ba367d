/*
 * Pairs a country name with the list of SunServer entries under it. setSunServers keeps the given
 * list itself, so later changes to that list show through getSunServers. Both fields stay null
 * until set.
 */
package dortano.sunpojo;

import java.util.ArrayList;

public class SunCountry {
    private String sunCountryName;
    private ArrayList<SunServer> sunServers;

    public String getSunCountryName() {
        return sunCountryName;
    }

    public ArrayList<SunServer> getSunServers() {
        return sunServers;
    }

    public void setSunCountryName(String sunCountryName) {
        this.sunCountryName = sunCountryName;
    }

    public void setSunServers(ArrayList<SunServer> sunServers) {
        this.sunServers = sunServers;
    }
}
