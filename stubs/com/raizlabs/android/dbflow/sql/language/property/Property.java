// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * A typed column, from which conditions are built: Model_Table.userId.eq(id).
 */
public class Property<T> implements IProperty {

    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return columnName;
    }

    public Operator eq(T value) {
        return new Operator(columnName + "=?", value);
    }

    public Operator notEq(T value) {
        return new Operator(columnName + "!=?", value);
    }

    public Operator greaterThan(T value) {
        return new Operator(columnName + ">?", value);
    }

    public Operator lessThan(T value) {
        return new Operator(columnName + "<?", value);
    }

    public Operator isNotNull() {
        return new Operator(columnName + " IS NOT NULL");
    }

    /**
     * The column equals one of the values.
     */
    @SafeVarargs
    public final Operator in(T firstValue, T... values) {
        Object[] all = new Object[values.length + 1];
        all[0] = firstValue;
        System.arraycopy(values, 0, all, 1, values.length);
        StringBuilder condition = new StringBuilder(columnName).append(" IN (?");
        for (int i = 0; i < values.length; i++) {
            condition.append(",?");
        }
        return new Operator(condition.append(')').toString(), all);
    }
}
