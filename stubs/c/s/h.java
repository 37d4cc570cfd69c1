// Stand-in for Room's minified runtime (RoomOpenHelper): the open callback that checks the
// opened database against the schema the generated code expects.
package c.s;

import android.database.sqlite.SQLiteDatabase;

/**
 * On open, asks its delegate to validate the schema and refuses the database when it does not
 * match. The identity hashes are not checked: the prepackaged books.db has no Room master table.
 */
public class h extends c.u.a.c_2.a {
    private final a delegate;

    /**
     * Room's RoomOpenHelper keeps the configuration to find migrations; this stub drops it and
     * passes on only the delegate's version.
     */
    public h(c.s.b_2 configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        b_2 result = delegate.a(new c.u.a.b_2(db));
        if (!result.valid) {
            throw new IllegalStateException("The database schema does not match the app's: "
                    + result.message);
        }
    }

    /** The schema at one version, and the check of an open database against it. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /** Whether the open database has the expected schema. */
        public abstract b_2 a(c.u.a.b_2 db);
    }

    /** The outcome of a schema check; message says what differs. */
    public static class b_2 {
        public final boolean valid;
        public final String message;

        public b_2(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
