// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

/**
 * A query on every row of a table; where(...) narrows it.
 */
public class From<T> extends BaseModelQueriable<T> {

    static final String SELECT = "SELECT *";
    static final String SELECT_COUNT = "SELECT COUNT(*)";
    static final String DELETE = "DELETE";

    From(Class<T> table, String verb) {
        super(table, verb);
    }

    /**
     * The conditions are joined with AND.
     */
    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }
}
