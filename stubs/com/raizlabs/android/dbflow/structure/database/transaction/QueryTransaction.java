// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * Runs a query as a transaction and hands the loaded list to its callback on the main thread.
 */
public class QueryTransaction<T> implements ITransaction {

    private final BaseModelQueriable<T> query;
    private final QueryResultListCallback<T> callback;

    public QueryTransaction(BaseModelQueriable<T> query, QueryResultListCallback<T> callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        final List<T> result = query.queryList(databaseWrapper);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onListQueryResult(this, result));
        }
    }

    public interface QueryResultListCallback<T> {
        void onListQueryResult(QueryTransaction transaction, @NonNull List<T> tResult);
    }
}
