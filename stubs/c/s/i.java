// Stand-in for Room's minified runtime (RoomSQLiteQuery): a SQL query with its bound arguments.
package c.s;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

/**
 * A query and its arguments; the DAOs bind only integers.
 */
public final class i {
    public final String sql;
    private final Long[] args;

    private i(String sql, int argCount) {
        this.sql = sql;
        this.args = new Long[argCount];
    }

    /** A query with argCount placeholders. */
    public static i s(String sql, int argCount) {
        // Builds a fresh query each call; Room's RoomSQLiteQuery.acquire reuses pooled ones, which
        // release returns to the pool.
        return new i(sql, argCount);
    }

    /** Binds an integer to the 1-based placeholder index. */
    public void m(int index, long value) {
        args[index - 1] = value;
    }

    /** Releases the query: drops its arguments. */
    public void t() {
        Arrays.fill(args, null);
    }

    /** Binds the arguments to the compiled query; an unbound one is NULL. */
    public void bindTo(SQLiteProgram program) {
        for (int n = 0; n < args.length; n++) {
            if (args[n] == null) {
                program.bindNull(n + 1);
            } else {
                program.bindLong(n + 1, args[n]);
            }
        }
    }
}
