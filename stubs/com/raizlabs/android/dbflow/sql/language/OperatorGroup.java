// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions in parentheses, each joined to the one before by its own AND or OR; e.g.
 * clause().or(a).or(b) gives (a OR b). A group without conditions appends nothing.
 */
public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    private OperatorGroup add(String separator, SQLOperator condition) {
        separators.add(separator);
        conditions.add(condition);
        return this;
    }

    public OperatorGroup and(SQLOperator condition) {
        return add(" AND ", condition);
    }

    public OperatorGroup or(SQLOperator condition) {
        return add(" OR ", condition);
    }

    public OperatorGroup andAll(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            and(condition);
        }
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        StringBuilder inner = new StringBuilder();
        for (int i = 0; i < conditions.size(); i++) {
            StringBuilder part = new StringBuilder();
            conditions.get(i).appendConditionToQuery(part, args);
            if (part.length() == 0) {
                continue;
            }
            if (inner.length() > 0) {
                inner.append(separators.get(i));
            }
            inner.append(part);
        }
        if (inner.length() > 0) {
            query.append('(').append(inner).append(')');
        }
    }
}
