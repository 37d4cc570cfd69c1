// Stand-in for Room's minified runtime (DatabaseConfiguration): the 17-argument configuration
// AppDatabase builds, keeping the fields the app reads.
package c.s;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * How the database is built. Arguments nothing reads are taken for the call's shape only.
 */
public class b_2 {
    /** Builds the open helper. */
    public final c.u.a.c_2.c a;
    /** The application context. */
    public final Context b;
    /** The database file's name. */
    public final String c;
    /** Type converters; empty, never null. */
    public final List<Object> e;
    /** The journal mode. */
    public final g.b_2 f;
    /** The executor queries are meant to run on. */
    public final Executor g;

    /**
     * Room's DatabaseConfiguration keeps every argument as a field; this stub keeps six and drops
     * the rest, allowMainThreadQueries and the copy sources among them.
     */
    public b_2(Context context, String name, c.u.a.c_2.c helperFactory, g.c_2 migrations,
            List<Object> callbacks, boolean allowMainThreadQueries, g.b_2 journalMode,
            Executor queryExecutor, Executor transactionExecutor, boolean multiInstance,
            boolean requireMigration, boolean allowDestructiveDowngrade,
            Set<Integer> noMigrationFrom, String copyFromAsset, File copyFromFile,
            Callable<InputStream> copyFromStream, List<Object> typeConverters) {
        a = helperFactory;
        b = context;
        c = name;
        e = typeConverters == null ? Collections.emptyList() : typeConverters;
        f = journalMode;
        g = queryExecutor;
    }
}
