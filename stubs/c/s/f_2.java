// Stand-in for Room's minified runtime (InvalidationTracker): only holds the tables the
// generated code names; nothing here writes, so no change tracking is needed.
package c.s;

import java.util.Map;
import java.util.Set;

/**
 * The database's tables, with their shadow tables and views.
 */
public class f_2 {
    public final g database;
    public final Map<String, String> shadowTables;
    public final Map<String, Set<String>> viewTables;
    public final String[] tables;

    /**
     * Stores arguments only; Room's InvalidationTracker also tracks table changes.
     */
    public f_2(g database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
            String... tables) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tables = tables;
    }
}
