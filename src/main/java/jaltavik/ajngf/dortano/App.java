package jaltavik.ajngf.dortano;

import android.app.Application;
import android.content.Context;

import appdata.AppData;

public class App extends Application {
    public static App instance;
    public static Context appContext;
    /**
     * 0 off, 1 connecting, 2 connected.
     */
    public static volatile int vpnState = 0;
    public AppData appData;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        appData = new AppData();
    }
}
