/*
 * Keeps the running Application in a static field, set during onCreate, for app-wide access.
 */
package com.ixriro.base;

import android.app.Application;

/**
 * Base Application
 *
 */
public abstract class BaseApp extends Application {
    public static BaseApp appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
