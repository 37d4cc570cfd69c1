package com.dalravio.tibahlebait;

import android.app.Application;
import android.content.Context;

import c.r.a;

public class BookApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        // Sets c.r.a.c only once, using preferences named after the package, in mode 0.
        if (a.c == null) {
            a.c = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0);
        }
    }
}
