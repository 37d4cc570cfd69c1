package c.r;

import android.content.SharedPreferences;
import android.database.Cursor;

/**
 * The app's saved preferences, and the column lookup the DAOs use.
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

    /** The index of the named column; throws IllegalArgumentException when the cursor has none. */
    public static int d(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
