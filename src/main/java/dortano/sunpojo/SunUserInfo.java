/*
 * Holds a latitude and a longitude as read-only floats; a field that is never set stays 0.
 */
package dortano.sunpojo;

/**
 * The IP-location service's answer.
 */
public class SunUserInfo {
    private float lat, lon;

    public float getLat() {
        return lat;
    }

    public float getLon() {
        return lon;
    }
}
