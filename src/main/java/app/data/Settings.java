/*
 * Keeps app preferences in one static SharedPreferences that every read and write goes through, so
 * it must be assigned before the first call.
 */
package app.data;

import android.content.SharedPreferences;

/**
 * The app's saved preferences.
 */
public class Settings {

    /**
     * Set by BookApp when the app starts.
     */
    public static SharedPreferences preferences;

    /** Reads a saved string, or returns defaultValue when the key is absent. */
    public static String getString(String key, String defaultValue) {
        // A null preferences field makes this throw NullPointerException.
        return preferences.getString(key, defaultValue);
    }

    /** Saves a string; apply() writes in the background. */
    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
