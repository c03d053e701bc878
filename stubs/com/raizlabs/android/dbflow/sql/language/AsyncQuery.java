// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

/**
 * A query that runs on the transaction queue; its list goes to the callback on the main thread.
 */
public class AsyncQuery<T> {

    private final BaseModelQueriable<T> query;
    private QueryTransaction.QueryResultListCallback<T> callback;

    AsyncQuery(BaseModelQueriable<T> query) {
        this.query = query;
    }

    public AsyncQuery<T> queryListResultCallback(QueryTransaction.QueryResultListCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        FlowManager.getDatabaseForTable(query.table)
                .beginTransactionAsync(new QueryTransaction<>(query, callback))
                .build().execute();
    }
}
