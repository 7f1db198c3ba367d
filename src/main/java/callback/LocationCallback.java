/*
 * Receives either a latitude and longitude as floats, or a failure with no detail.
 */
package callback;

public interface LocationCallback {
    void onLocation(float lat, float lon);

    void onFailure();
}
