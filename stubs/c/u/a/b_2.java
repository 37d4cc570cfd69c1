// Stand-in for the minified SQLite support library (SupportSQLiteDatabase): the open database as
// the open callback and the schema check see it.
package c.u.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * An open database.
 */
public final class b_2 {
    public final SQLiteDatabase database;

    public b_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** Runs a query with its arguments bound. */
    public Cursor query(String sql, String... args) {
        // Only String arguments are accepted here; the support library also takes Object
        // arguments.
        return database.rawQuery(sql, args);
    }
}
