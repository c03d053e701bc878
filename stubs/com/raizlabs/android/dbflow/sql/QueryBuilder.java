// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql;

/**
 * SQL text helpers.
 */
public class QueryBuilder {

    /**
     * Wraps a name in backticks unless it already is, so "id" and "`id`" give the same column.
     */
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.length() > 1 && name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}
