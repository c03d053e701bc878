// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A query with its conditions (all joined with AND) and its sort order.
 */
public class Where<T> extends BaseModelQueriable<T> {

    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<String> orderBy = new ArrayList<>();

    Where(From<T> from, SQLOperator... conditions) {
        super(from.table, from.verb);
        this.conditions.andAll(conditions);
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    /**
     * Sorts by the column, ascending or descending; each call adds a further key.
     */
    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    @Override
    void appendQuery(StringBuilder query, List<Object> args) {
        super.appendQuery(query, args);
        StringBuilder condition = new StringBuilder();
        conditions.appendConditionToQuery(condition, args);
        if (condition.length() > 0) {
            query.append(" WHERE ").append(condition);
        }
        if (!orderBy.isEmpty()) {
            query.append(" ORDER BY ").append(String.join(",", orderBy));
        }
    }
}
