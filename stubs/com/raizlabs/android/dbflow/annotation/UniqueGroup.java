// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree. The annotations only document a model's schema: the *_Table adapters do the work.
package com.raizlabs.android.dbflow.annotation;

/**
 * A group of columns unique together, and what a conflicting insert does.
 */
public @interface UniqueGroup {
    int groupNumber();

    ConflictAction uniqueConflict() default ConflictAction.NONE;
}
