/*
 * Builds the single database object on first request. It assembles a configuration that opens the
 * bundled "books.db" file and loads the implementation class by a name derived from this class. It
 * lets that class create its open helper, applies the journal mode and checks that the type
 * converters each DAO needs match the configured ones exactly. The result is cached in a static
 * field, so later calls return it and ignore their context argument.
 */
package com.dalravio.tibahlebait.database;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;

import app.dao.BookDao;
import app.dao.TopicDao;

import c.s.g;
import c.s.j;
import c.s.k;

import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class AppDatabase extends g {
    public static AppDatabase instance;
    public abstract BookDao getBookDao();
    public abstract TopicDao getTopicDao();
    /**
     * Requires a context whose application context is non-null; otherwise it throws before any
     * database is opened.
     */
    public static AppDatabase getInstance(Context context){
        if(instance == null){
            Context applicationContext = context.getApplicationContext();
            g.c_2 migrations = new g.c_2();
            g.b_2 walMode = g.b_2.WRITE_AHEAD_LOGGING;
            if (applicationContext == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            c.u.a.g.c_2 frameworkFactory = new c.u.a.g.c_2();
            if (1 + 0 + 0 != 1) {
                throw new IllegalArgumentException("More than one of createFromAsset(), createFromInputStream(), and createFromFile() were called on this Builder, but the database can only be created using one of the three configurations.");
            }
            // copies the prepackaged database before opening it
            k assetFactory = new k("books.db", null, null, frameworkFactory);
            // write-ahead logging unless the device is low on RAM
            ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
            // TRUNCATE replaces write-ahead logging when the activity service is unavailable or
            // reports a low-RAM device. The same IO executor is passed for both executor
            // arguments.
            c.s.b_2 configuration = new c.s.b_2(applicationContext, "app-database", assetFactory, migrations, null, false,
                    activityManager != null && !activityManager.isLowRamDevice() ? walMode : g.b_2.TRUNCATE,
                    ioExecutor, ioExecutor, false, false, true, null, "books.db", null, null, null);
            // load the generated implementation class
            String packageName = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            // Example: com.dalravio.tibahlebait.database.AppDatabase becomes "AppDatabase_Impl". A
            // nested Outer.Inner would become "Outer_Inner_Impl".
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_')
                    + "_Impl";
            Object implInstance;
            // Class.forName initialises the class, and newInstance needs an accessible no-argument
            // constructor. Each failure becomes a RuntimeException naming the class.
            try {
                implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true, AppDatabase.class.getClassLoader())
                        .newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName()
                        + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
            }
            g database = (g) implInstance;
            // The implementation's c builds the open helper from the configuration. The helper is
            // stored in c_4 because the steps below read it from there.
            c.u.a.c_2 openHelper = database.c_4 = database.c(configuration);
            j copyHelper = database.f(j.class, openHelper);
            // If the open helper yields a j, that helper is given the configuration as well.
            if (copyHelper != null) {
                copyHelper.j = configuration;
            }
            if ((c.s.a) database.f(c.s.a.class, database.c_4) != null) {
                Objects.requireNonNull(database.d_4);
                throw null;
            }
            boolean walEnabled;
            // walEnabled is true only when configuration.f is the same WRITE_AHEAD_LOGGING
            // constant chosen above. Both the helper and the f field receive this value.
            if (configuration.f == walMode) {
                walEnabled = true;
            } else {
                walEnabled = false;
            }
            database.c_4.setWriteAheadLoggingEnabled(walEnabled);
            database.g_2 = null;
            database.b = configuration.g;
            database.e = false;
            database.f = walEnabled;
            // match the type converters each DAO needs with the configured ones
            Map requiredConverters = database.d();
            BitSet usedConverters = new BitSet();
            for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
                Class daoClass = (Class) entry.getKey();
                for (Class converterClass : (List<Class>) entry.getValue()) {
                    // Configured converters are searched from last to first, so when two match,
                    // the later one wins. Its index is marked used, and it is stored in j under
                    // the required class.
                    int i = configuration.e.size() - 1;
                    while (true) {
                        if (i < 0) {
                            i = -1;
                            break;
                        }
                        if (converterClass.isAssignableFrom(configuration.e.get(i).getClass())) {
                            usedConverters.set(i);
                            break;
                        }
                        i--;
                    }
                    // i is negative only when no configured converter is assignable to the
                    // required class.
                    if (i < 0) {
                        throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                + daoClass.getCanonicalName() + " is missing in the database configuration.");
                    }
                    database.j.put(converterClass, configuration.e.get(i));
                }
            }
            // Every configured converter must be claimed by some DAO. Example: with the map from
            // AppDatabase_Impl.d, both DAOs list no converters, so a configuration holding one
            // converter leaves bit 0 clear and throws here.
            for (int i = configuration.e.size() - 1; i >= 0; i--) {
                if (!usedConverters.get(i)) {
                    Object converter = configuration.e.get(i);
                    throw new IllegalArgumentException("Unexpected type converter " + converter
                            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                }
            }
            instance = (AppDatabase) database;
        }
        return instance;
    }
}
