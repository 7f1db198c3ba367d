/*
 * Writes each message at verbose level under the "InstallReferrerClient" log tag.
 */
package app.logging;

import android.util.Log;

public final class ReferrerLogger {
    public static void log(String message) {
        Log.v("InstallReferrerClient", message);
    }
}
