// Stand-in for Room's minified runtime (TableInfo): a table's columns, foreign keys and indices,
// as the generated code expects them or as the open database has them.
package c.s.m;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * One table's schema; two are equal when the table, columns, foreign keys and indices match.
 */
public record c_2(String name, Map<String, a> columns, Set<b_2> foreignKeys, Set<d_2> indices) {

    /** Reads the table's schema from the open database (empty when there is no such table). */
    public static c_2 a(c.u.a.b_2 db, String table) {
        Map<String, a> columns = new HashMap<>();
        // table_info rows: cid, name, type, notnull, dflt_value, pk
        try (Cursor cursor = db.query("SELECT * FROM pragma_table_info(?)", table)) {
            while (cursor.moveToNext()) {
                String column = cursor.getString(1);
                columns.put(column, new a(column, cursor.getString(2), cursor.getInt(3) != 0,
                        cursor.getInt(5), cursor.getString(4), 2));
            }
        }
        Map<Integer, b_2> keys = new LinkedHashMap<>();
        // foreign_key_list rows: id, seq, table, from, to, on_update, on_delete, match
        try (Cursor cursor = db.query("SELECT * FROM pragma_foreign_key_list(?)", table)) {
            while (cursor.moveToNext()) {
                b_2 key = keys.computeIfAbsent(cursor.getInt(0), id -> new b_2(
                        cursor.getString(2), cursor.getString(6), cursor.getString(5),
                        new ArrayList<>(), new ArrayList<>()));
                key.columns().add(cursor.getString(3));
                key.referenceColumns().add(cursor.getString(4));
            }
        }
        Set<d_2> indices = new HashSet<>();
        // index_list rows: seq, name, unique, ...; UNIQUE and PRIMARY KEY constraints make the
        // sqlite_autoindex_ ones, which are not declared indices.
        try (Cursor list = db.query("SELECT * FROM pragma_index_list(?)", table)) {
            while (list.moveToNext()) {
                String index = list.getString(1);
                if (index.startsWith("sqlite_autoindex_")) {
                    continue;
                }
                List<String> indexColumns = new ArrayList<>();
                // index_info rows, in key order: seqno, cid, name
                try (Cursor info = db.query("SELECT * FROM pragma_index_info(?)", index)) {
                    while (info.moveToNext()) {
                        indexColumns.add(info.getString(2));
                    }
                }
                // Indices read here compare by exact name, unlike Room, where any two names
                // starting with index_ count as equal.
                indices.add(new d_2(index, list.getInt(2) != 0, indexColumns));
            }
        }
        return new c_2(table, columns, new HashSet<>(keys.values()), indices);
    }

    /** SQLite's type affinity of a declared column type. */
    private static String affinity(String type) {
        String upper = type == null ? "" : type.toUpperCase(Locale.US);
        if (upper.contains("INT")) {
            return "INTEGER";
        } else if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return "TEXT";
        } else if (upper.isEmpty() || upper.contains("BLOB")) {
            return "BLOB";
        } else if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return "REAL";
        }
        return "NUMERIC";
    }

    /**
     * A column. createdFrom says where the description came from: 1 the entity, 2 the database.
     * Two columns match on name, type affinity, NOT NULL and primary-key position; default values
     * count only when both sides give one.
     */
    public record a(String name, String type, boolean notNull, int primaryKeyPosition,
            String defaultValue, int createdFrom) {
        /**
         * createdFrom plays no part in this match, unlike Room, which uses it to decide when the
         * entity's default value must agree with the database's.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof a other && name.equals(other.name)
                    && affinity(type).equals(affinity(other.type)) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition
                    && (defaultValue == null || other.defaultValue == null
                            || defaultValue.equals(other.defaultValue));
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity(type), notNull, primaryKeyPosition);
        }
    }

    /** A foreign key: columns of this table referring to referenceColumns of table. */
    public record b_2(String table, String onDelete, String onUpdate, List<String> columns,
            List<String> referenceColumns) {
    }

    /** A declared index over columns, in key order. */
    public record d_2(String name, boolean unique, List<String> columns) {
    }
}
