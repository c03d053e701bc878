// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree. The annotations only document a model's schema: the *_Table adapters do the work.
package com.raizlabs.android.dbflow.annotation;

/**
 * SQLite's ON CONFLICT clause: REPLACE deletes the conflicting row before the new one is stored.
 */
public enum ConflictAction {
    NONE,
    REPLACE
}
