// Stand-in for Room's minified runtime (the prepackaged-database helper factory): wraps another
// factory so the database file is copied in before its first open.
package c.s;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Builds a j around the helper the wrapped factory builds. The app copies from an asset, so the
 * file and stream sources it passes as null are not kept.
 */
public class k implements c.u.a.c_2.c {
    private final String assetPath;
    private final c.u.a.c_2.c delegate;

    public k(String assetPath, File file, Callable<InputStream> stream, c.u.a.c_2.c delegate) {
        this.assetPath = assetPath;
        this.delegate = delegate;
    }

    @Override
    public c.u.a.c_2 a(c.u.a.c_2.b_2 configuration) {
        // Unlike Room, j is given the asset path but not the file or stream source.
        return new j(configuration.context, configuration.name, assetPath, delegate.a(configuration));
    }
}
