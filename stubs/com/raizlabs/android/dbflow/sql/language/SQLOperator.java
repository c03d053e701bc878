// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition of a WHERE clause.
 */
public interface SQLOperator {

    /**
     * Appends the condition with a ? for each value, and adds the values to args in the same
     * order. An empty condition appends nothing.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
