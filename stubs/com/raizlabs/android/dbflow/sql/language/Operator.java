// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * One comparison of a column, e.g. `year`=? with its value. A boolean value is compared as the 1
 * or 0 it is stored as.
 */
public class Operator implements SQLOperator {

    private final String condition;
    private final Object[] values;

    public Operator(String condition, Object... values) {
        this.condition = condition;
        this.values = values;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(condition);
        for (Object value : values) {
            args.add(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
        }
    }
}
