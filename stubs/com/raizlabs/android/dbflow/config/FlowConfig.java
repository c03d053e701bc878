// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * What FlowManager.init needs: the context that opens the database files, and whether every known
 * database is opened (created or migrated) at once.
 */
public final class FlowConfig {

    private final Context context;
    private final boolean openDatabasesOnInit;

    private FlowConfig(Builder builder) {
        this.context = builder.context;
        this.openDatabasesOnInit = builder.openDatabasesOnInit;
    }

    Context getContext() {
        return context;
    }

    boolean openDatabasesOnInit() {
        return openDatabasesOnInit;
    }

    public static class Builder {
        private final Context context;
        private boolean openDatabasesOnInit;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder openDatabasesOnInit(boolean openDatabasesOnInit) {
            this.openDatabasesOnInit = openDatabasesOnInit;
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
