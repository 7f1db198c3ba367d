/*
 * Describes one server entry with five String fields and two int fields, sunType and sunSpeed,
 * which default to 0. Setters store values unchanged and getters return them as stored, and the
 * strings stay null until set. The country name is kept here as well as in SunCountry.
 */
package dortano.sunpojo;

public class SunServer {
    private String sunCountryName, sunCity, sunServerIp, sunFile, sunPort;
    private int sunType, sunSpeed;

    public String getSunCity() {
        return sunCity;
    }

    public String getSunCountryName() {
        return sunCountryName;
    }

    public String getSunFile() {
        return sunFile;
    }

    /**
     * The port comes back as a String, so a caller that needs a number must parse it and handle
     * null or non-numeric text.
     */
    public String getSunPort() {
        return sunPort;
    }

    public String getSunServerIp() {
        return sunServerIp;
    }

    public int getSunSpeed() {
        return sunSpeed;
    }

    public int getSunType() {
        return sunType;
    }

    public void setSunCity(String sunCity) {
        this.sunCity = sunCity;
    }

    public void setSunCountryName(String sunCountryName) {
        this.sunCountryName = sunCountryName;
    }

    public void setSunFile(String sunFile) {
        this.sunFile = sunFile;
    }

    public void setSunPort(String sunPort) {
        this.sunPort = sunPort;
    }

    public void setSunServerIp(String sunServerIp) {
        this.sunServerIp = sunServerIp;
    }

    public void setSunSpeed(int sunSpeed) {
        this.sunSpeed = sunSpeed;
    }

    public void setSunType(int sunType) {
        this.sunType = sunType;
    }
}
