package app.task;

/**
 * Shared instance, created on first use by the load tasks.
 */
public class DataCache {

    /**
     * Null until the first load task runs and creates it.
     */
    public static DataCache instance;
}
