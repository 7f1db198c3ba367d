/*
 * Turns a byte rate into a localized bits-per-second string. It picks one of four power-of-1000
 * units and passes the scaled float to that unit's string resource.
 */
package app.dortano.sunservice;

import jaltavik.ajngf.dortano.R$string;
import android.content.res.Resources;

public final class TrafficFormatter {
    public static String formatBitRate(long bytesPerSecond, Resources resources) {
        double bitsPerSecond = bytesPerSecond * 8;
        // Floor of log base 1000, clamped to 0..3. For example, 150000 bytes/s is 1200000 bits,
        // the log is about 2.03, so the unit is megabits and the value is 1.2. Zero gives negative
        // infinity, which clamps to 0.
        int unitExponent = Math.max(0, Math.min((int)(Math.log(bitsPerSecond) / Math.log(1000.0)), 3));
        float value = (float)(bitsPerSecond / Math.pow(1000.0, unitExponent));

        switch (unitExponent) {
            case 0 :
                return resources.getString(R$string.traffic_bt_second, value);
            case 1 :
                return resources.getString(R$string.traffic_kb_second, value);
            case 2 :
                return resources.getString(R$string.traffic_mb_second, value);
            default :
                // case 3
                return resources.getString(R$string.traffic_gb_second, value);
        }
    }
}
