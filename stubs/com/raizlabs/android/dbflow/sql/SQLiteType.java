// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql;

/**
 * A column type as SQLite names it.
 */
public enum SQLiteType {
    INTEGER,
    TEXT
}
