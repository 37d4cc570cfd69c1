package c.r;

import android.content.SharedPreferences;

/**
 * The app's saved preferences.
 */
public class a {

    /**
     * Set by BookApp when the app starts.
     */
    public static SharedPreferences c;

    /** Reads a saved string, or returns defaultValue when the key is absent. */
    public static String g(String key, String defaultValue) {
        return c.getString(key, defaultValue);
    }

    /** Saves a string; apply() writes in the background. */
    public static void h(String key, String value) {
        c.edit().putString(key, value).apply();
    }
}
