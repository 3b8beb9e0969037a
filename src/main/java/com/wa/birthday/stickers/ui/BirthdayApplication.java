/*
 * Starts a StartupTask on its own thread when the app process is created, so onCreate returns
 * without waiting for it.
 */
package com.wa.birthday.stickers.ui;

import android.app.Application;

import handlers.StartupTask;

public class BirthdayApplication extends Application {
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        new Thread(new StartupTask(1, this)).start();
    }
}
