// Stand-in for the minified arch-core executors (ArchTaskExecutor): the IO executor.
package c.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The shared executor for disk work.
 */
public final class a {
    /** Four daemon threads, started only when work arrives. */
    public static final Executor d = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "disk-io");
        thread.setDaemon(true);
        return thread;
    });

    private a() {
    }
}
