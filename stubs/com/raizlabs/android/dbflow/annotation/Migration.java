// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree. The annotations only document a model's schema: the *_Table adapters do the work.
package com.raizlabs.android.dbflow.annotation;

/**
 * Marks a migration class that upgrades the given database to the given version. It runs when an
 * installed database of a lower version is opened (see DatabaseDefinition).
 */
public @interface Migration {
    int version();

    Class<?> database();
}
