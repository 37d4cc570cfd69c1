/*
 * Checks through AppDatabase.getInstance that the DAOs return rows in id order with NULL columns
 * kept, and that a database file with a differing schema is refused on open. Every query runs
 * through inBackground, since the database base class refuses main-thread queries unless allowed.
 */
package com.dalravio.tibahlebait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalravio.tibahlebait.database.AppDatabase;

import app.data.Settings;
import app.data.entity.Book;
import app.data.entity.Topic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The bundled database as the DAOs read it, through AppDatabase.getInstance.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetStatics() {
        Settings.preferences = null;
        AppDatabase.instance = null;
    }

    /** The app queries from AsyncTasks, never from the main thread. */
    private static <T> T inBackground(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // get() blocks until the call ends and wraps anything it throws in ExecutionException,
        // which the schema test unwraps.
        return task.get();
    }

    @Test
    public void daosReturnRowsInIdOrderKeepingNulls() throws Exception {
        List<Book> books = inBackground(() -> AppDatabase.getInstance(context).getBookDao().getAllBooks());
        for (int i = 1; i < books.size(); i++) {
            assertTrue(books.get(i - 1).id < books.get(i).id);
        }
        // The third book's NULL tags column comes back as null.
        assertNull(books.get(2).tags);
        List<Topic> topics = inBackground(() -> AppDatabase.getInstance(context).getTopicDao().getTopicsByBookId(2));
        assertTrue(topics.size() > 1);
        for (int i = 0; i < topics.size(); i++) {
            assertEquals(2, topics.get(i).bookId);
            assertTrue(i == 0 || topics.get(i - 1).id < topics.get(i).id);
        }
        // An unknown book id gives an empty list, not null.
        assertEquals(0, inBackground(() -> AppDatabase.getInstance(context).getTopicDao().getTopicsByBookId(99)).size());
    }

    @Test
    public void aDatabaseWhoseSchemaDoesNotMatchIsRefused() throws Exception {
        File file = context.getDatabasePath("app-database");
        // The databases folder may not exist yet on a fresh app.
        file.getParentFile().mkdirs();
        // Made before the app first opens its database, so the app meets this one-table Book
        // schema.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE Book(Id INTEGER NOT NULL PRIMARY KEY, Title TEXT NOT NULL)");
        db.setVersion(5);
        db.close();
        try {
            inBackground(() -> AppDatabase.getInstance(context).getBookDao().getAllBooks());
            // Reached only if nothing was thrown; fail's AssertionError is no ExecutionException,
            // so it is not caught below.
            fail();
        } catch (ExecutionException e) {
            // The open check's IllegalStateException arrives as the cause; its message doubles as
            // the assertion message, showing the actual text on a mismatch.
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage()
                    .contains("Book(com.dalravio.tibahlebait.database.entity.BookEntity).\n Expected:\n"));
        }
    }
}
