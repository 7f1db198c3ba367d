/*
 * Reads the app's versionName through the package manager of App.instance.
 */
package utils;

import android.content.pm.PackageManager;

import jaltavik.ajngf.dortano.App;

public final class AppInfo {
    /**
     * The app's versionName, or "" when the package manager doesn't know it.
     */
    public static String getVersionName() {
        try {
            return App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should not fail; if it does, the trace is printed
            // and "" is returned.
            e.printStackTrace();
            return "";
        }
    }
}
