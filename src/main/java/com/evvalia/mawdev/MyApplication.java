package com.evvalia.mawdev;

import android.app.Application;

/**
 * The app's process: creates the manager that shows the app-open ad on each return to the
 * foreground.
 */
public class MyApplication extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per process, before any activity starts.
        appOpenManager = new AppOpenManager(this);
    }
}
