package jaltavik.ajngf.dortano;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    public static App instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }
}
