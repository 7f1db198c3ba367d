/*
 * Abstracts a millisecond clock so callers can swap time bases.
 */
package app.time;

public interface TimeSource {

    long now();
}
