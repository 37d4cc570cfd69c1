// Stand-in for Room's minified runtime (the prepackaged-database open helper): copies the
// database file in when it is missing, then opens it through the wrapped helper.
package c.s;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import c.u.a.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the prepackaged database to the database path on first open, then opens it.
 */
public class j implements c_2 {
    /**
     * The database configuration (a c.s.b_2), set by AppDatabase. Typed Object because in this
     * class `c` and `b_2` name the member types inherited from c_2, so c.s.b_2 cannot be named.
     */
    public Object j;
    private final Context context;
    private final String name;
    private final String assetPath;
    private final c_2 delegate;
    private boolean checked;

    public j(Context context, String name, String assetPath, c_2 delegate) {
        this.context = context;
        this.name = name;
        this.assetPath = assetPath;
        this.delegate = delegate;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Room's SQLiteCopyOpenHelper also checks an existing copy's version against the expected
        // one and may copy again; this stub copies only when the file is missing.
        if (!checked) {
            copyIfMissing();
            checked = true;
        }
        return delegate.getWritableDatabase();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    /** Copies through a temporary file, so a failed copy never leaves a partial database. */
    private void copyIfMissing() {
        File target = context.getDatabasePath(name);
        if (target.exists()) {
            return;
        }
        File parent = target.getParentFile();
        parent.mkdirs();
        File temp = new File(parent, target.getName() + ".copy");
        try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            temp.delete();
            throw new RuntimeException("Unable to copy the prepackaged database to " + target, e);
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new RuntimeException("Unable to move the copied database to " + target);
        }
    }
}
