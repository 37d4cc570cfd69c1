// Stand-in for the minified SQLite support library (FrameworkSQLiteOpenHelperFactory): builds
// open helpers on Android's own android.database.sqlite.
package c.u.a.g;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Builds helpers that open the named file in the app's databases folder.
 */
public final class c_2 implements c.u.a.c_2.c {
    @Override
    public c.u.a.c_2 a(c.u.a.c_2.b_2 configuration) {
        return new OpenHelper(configuration);
    }

    /**
     * SQLiteOpenHelper already has both c.u.a.c_2 methods. In this class, `a` and `b_2` are the
     * member types inherited from c.u.a.c_2: the callback and the configuration.
     */
    private static final class OpenHelper extends SQLiteOpenHelper implements c.u.a.c_2 {
        private final a callback;

        OpenHelper(b_2 configuration) {
            super(configuration.context, configuration.name, null, configuration.callback.version);
            callback = configuration.callback;
        }

        /** The database is copied in, never created here. */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // The support library hands creation to the callback; this throws whenever
            // SQLiteOpenHelper finds user version 0.
            throw new IllegalStateException("No schema to create: the database must be copied in");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The support library hands upgrades to the callback; here every upgrade throws.
            throw new IllegalStateException("No migration from version " + oldVersion + " to "
                    + newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(db);
        }
    }
}
