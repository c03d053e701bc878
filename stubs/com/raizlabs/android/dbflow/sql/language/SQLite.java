// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

/**
 * Starts a query: SQLite.select().from(Model.class).where(...)...
 */
public class SQLite {

    public static Select select() {
        return new Select(From.SELECT);
    }

    public static Select selectCountOf() {
        return new Select(From.SELECT_COUNT);
    }

    public static Delete delete() {
        return new Delete();
    }
}
