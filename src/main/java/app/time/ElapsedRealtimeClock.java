/*
 * Milliseconds since boot, including sleep, unaffected by wall-clock changes.
 */
package app.time;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements TimeSource {

    @Override
    public final long now() {
        return SystemClock.elapsedRealtime();
    }
}
