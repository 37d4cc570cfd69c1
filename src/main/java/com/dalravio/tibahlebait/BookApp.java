package com.dalravio.tibahlebait;

import android.app.Application;
import android.content.Context;

import app.data.Settings;

public class BookApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        // Sets Settings.preferences only once, using private preferences named after the package.
        if (Settings.preferences == null) {
            Settings.preferences = applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE);
        }
    }
}
