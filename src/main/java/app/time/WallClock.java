/*
 * Epoch milliseconds, which jump when the device clock is changed.
 */
package app.time;

public final class WallClock implements TimeSource {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
