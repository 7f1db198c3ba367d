/*
 * Static access to the private preferences file. App.instance must already be set before any call,
 * since every method reaches it.
 */
package app.vpn;

import android.content.SharedPreferences;

import jaltavik.ajngf.dortano.App;

/**
 * The app's preferences file "sun_spf_name".
 */
public final class PrefsHelper {
    public static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return App.instance.getSharedPreferences("sun_spf_name", 0);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply commits in memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        prefs().edit().putString(key, value).apply();
    }
}
