// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a query built by From or Where on its table's database. The values of the conditions are
 * bound as parameters, never written into the SQL.
 */
public abstract class BaseModelQueriable<T> {

    final Class<T> table;
    final String verb;

    BaseModelQueriable(Class<T> table, String verb) {
        this.table = table;
        this.verb = verb;
    }

    /**
     * Appends the SQL; the value of each ? goes to args in order.
     */
    void appendQuery(StringBuilder query, List<Object> args) {
        query.append(verb).append(" FROM ").append(FlowManager.getModelAdapter(table).getTableName());
    }

    private DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    private FlowCursor rawQuery(DatabaseWrapper database) {
        List<Object> args = new ArrayList<>();
        return database.rawQuery(build(args), args.toArray());
    }

    private String build(List<Object> args) {
        StringBuilder query = new StringBuilder();
        appendQuery(query, args);
        return query.toString();
    }

    /**
     * Runs the query. A SELECT gives its cursor, which the caller closes; any other statement is
     * executed and gives null.
     */
    public FlowCursor query() {
        DatabaseWrapper database = getDatabase();
        if (verb.startsWith("SELECT")) {
            return rawQuery(database);
        }
        List<Object> args = new ArrayList<>();
        database.execSQL(build(args), args.toArray());
        return null;
    }

    public void execute() {
        FlowCursor cursor = query();
        if (cursor != null) {
            cursor.close();
        }
    }

    public List<T> queryList() {
        return queryList(getDatabase());
    }

    public List<T> queryList(DatabaseWrapper database) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> list = new ArrayList<>();
        try (FlowCursor cursor = rawQuery(database)) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        }
        return list;
    }

    /**
     * The first row, or null when there is none.
     */
    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        try (FlowCursor cursor = rawQuery(getDatabase())) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        }
    }

    /**
     * Whether the query finds a row; for selectCountOf, whether the count is above zero.
     */
    public boolean hasData(DatabaseWrapper database) {
        try (FlowCursor cursor = rawQuery(database)) {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return !verb.equals(From.SELECT_COUNT) || cursor.getLong(0) > 0;
        }
    }

    /**
     * The same query, run on the transaction queue.
     */
    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }
}
