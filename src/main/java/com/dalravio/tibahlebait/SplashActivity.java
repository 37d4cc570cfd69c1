/*
 * Starts the app. It applies the saved light or dark style as the night mode and stores a default
 * font size and style on first run. After 250 ms it opens the main screen in a fresh task and
 * closes itself.
 */
package com.dalravio.tibahlebait;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import app.data.Settings;
import app.screen.ScreenBase;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Objects;

public class SplashActivity extends ScreenBase {
    @Override
    public void onCreate (Bundle savedInstanceState) {
        // With no saved style this defaults to "light", so a first launch gets the day mode.
        String fontStyle = Settings.getString("USER_FONT_STYLE_STRING", "light");
        final int nightMode = fontStyle.equals("dark") ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        // This is set before super.onCreate so the activity is created with the chosen mode. Any
        // stored value other than "dark" gives day mode.
        AppCompatDelegate.setDefaultNightMode (nightMode);
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_splash);
//read display metrics
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
//set default values for font size and style
        String fontSize = Settings.getString("USER_FONT_SIZE_STRING", "");
        // A default is written only when the stored value is the empty string, so a saved choice
        // is never overwritten.
        if(fontSize.equals("")){
            Settings.putString("USER_FONT_SIZE_STRING", "medium");
        }
        if(Settings.getString("USER_FONT_STYLE_STRING", "").equals("")){
            Settings.putString("USER_FONT_STYLE_STRING", "light");
        }
//open the main screen after a short delay
        new Handler ().postDelayed (new Runnable () {
            @Override
            public void run () {
                SplashActivity activity = SplashActivity.this;
                Objects.requireNonNull(activity);
                Intent intent = new Intent (activity, MainActivity.class);
                // These flags and finishAffinity remove the splash screen from the back stack, so
                // Back from the main screen does not return here.
                intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity (intent);
                activity.finishAffinity ();
            }
        }, 250);
    }
}
