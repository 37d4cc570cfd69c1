// Stand-in for Room's minified runtime (RoomDatabase): the base of AppDatabase, with only the
// members AppDatabase, AppDatabase_Impl and the DAO impls use. No member may be named `c` (or `g`):
// it would hide the package `c.` that those subclasses name.
package c.s;

import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The database base class: holds the open helper and the settings AppDatabase copies in.
 */
public abstract class g {
    /** The open helper, from c(configuration). */
    public c.u.a.c_2 c_4;
    /** The table tracker, from b(). */
    public f_2 d_4;
    /** Database callbacks; the app registers none, so this stays null. */
    public List<Object> g_2;
    /** The executor queries are meant to run on. */
    public Executor b;
    /** Whether queries may run on the main thread. */
    public boolean e;
    /** Whether write-ahead logging is on. */
    public boolean f;
    /** Type converters by class; the app needs none. */
    public final Map<Class<?>, Object> j = new HashMap<>();

    public g() {
        d_4 = b();
    }

    /** Refuses a query on the main thread unless main-thread queries are allowed. */
    public void a() {
        if (!e && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may"
                    + " potentially lock the UI for a long period of time.");
        }
    }

    /** The helper as the given type, or null when it is not one. */
    public <T> T f(Class<T> type, c.u.a.c_2 helper) {
        return type.isInstance(helper) ? type.cast(helper) : null;
    }

    /** Builds the table tracker. */
    public abstract f_2 b();

    /** Builds the open helper for the configuration. */
    public abstract c.u.a.c_2 c(c.s.b_2 configuration);

    /** The type converter classes each DAO needs. */
    public abstract Map<Class<?>, List<Class<?>>> d();

    /** Migrations by version; the database comes prepackaged at the current version, so none. */
    public static class c_2 {
    }

    /** How SQLite keeps its journal. */
    public enum b_2 {
        /**
         * Room's JournalMode also has AUTOMATIC, which this stub lacks.
         */
        TRUNCATE, WRITE_AHEAD_LOGGING
    }
}
