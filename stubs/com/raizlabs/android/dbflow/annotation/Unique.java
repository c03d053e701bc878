// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree. The annotations only document a model's schema: the *_Table adapters do the work.
package com.raizlabs.android.dbflow.annotation;

/**
 * A unique column by itself (unique = true), and/or a member of the listed unique groups.
 */
public @interface Unique {
    boolean unique() default true;

    int[] uniqueGroups() default {};

    ConflictAction onUniqueConflict() default ConflictAction.NONE;
}
