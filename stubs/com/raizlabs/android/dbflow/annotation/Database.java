// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree. The annotations only document a model's schema: the *_Table adapters do the work.
package com.raizlabs.android.dbflow.annotation;

/**
 * Marks a class as a database: its file name and its schema version.
 */
public @interface Database {
    String name();

    int version();
}
