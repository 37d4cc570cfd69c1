// Stand-in for Room's minified runtime (DBUtil): runs a DAO's query.
package c.s.m;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import c.s.g;
import c.s.i;

/**
 * Query helper for the DAOs.
 */
public final class b_2 {
    private b_2() {
    }

    /**
     * Runs the query on the database, with its arguments bound, and returns the rows. The DAOs
     * pass false for flag, which nothing reads.
     */
    public static Cursor a(g database, i query, boolean flag, CancellationSignal signal) {
        // Unlike Room, this query opens the helper directly and skips the database's main-thread
        // check.
        SQLiteDatabase db = database.c_4.getWritableDatabase();
        return db.rawQueryWithFactory((unused, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }
}
