/*
 * Declares an empty marker interface nested inside an otherwise empty interface.
 */
package app.dortano.sunservice;

public interface RouteMarker {
    interface RouteMarkerTag {
    }
}
