// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

/**
 * A DELETE waiting for its table.
 */
public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, From.DELETE);
    }
}
