package com.wa.birthday.stickers.ui;

import android.app.Application;

import androidx.lifecycle.f_2;

public class BirthdayApplication extends Application {
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Startup work runs on a new thread so onCreate returns without waiting for it.
        new Thread(new f_2(1, this)).start();
    }
}
