// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree. The annotations only document a model's schema: the *_Table adapters do the work.
package com.raizlabs.android.dbflow.annotation;

/**
 * Marks the primary key field; with autoincrement SQLite assigns it on insert.
 */
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
