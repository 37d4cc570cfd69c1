// Stand-in for the minified SQLite support library (SupportSQLiteOpenHelper): the open helper
// interface. Inside this interface the member type `c` hides the package `c.`, so the database
// is handed out as Android's own SQLiteDatabase.
package c.u.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens a database on demand.
 */
public interface c_2 {
    /** Opens the database if needed and returns it. */
    SQLiteDatabase getWritableDatabase();

    /** Whether to open with write-ahead logging; takes effect on the next open. */
    void setWriteAheadLoggingEnabled(boolean enabled);

    /** What to open: the file name, the callback, and a flag the generated code passes false. */
    final class b_2 {
        public final Context context;
        public final String name;
        public final a callback;
        public final boolean flag;

        public b_2(Context context, String name, a callback, boolean flag) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.flag = flag;
        }
    }

    /** Builds an open helper for a configuration. */
    interface c {
        c_2 a(b_2 configuration);
    }

    /** Told when the database opens; version is the schema version the app expects. */
    abstract class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /**
         * This is the only callback here; the support library's Callback also has abstract
         * onCreate and onUpgrade, plus onConfigure, onDowngrade and onCorruption hooks.
         */
        public abstract void onOpen(SQLiteDatabase db);
    }
}
