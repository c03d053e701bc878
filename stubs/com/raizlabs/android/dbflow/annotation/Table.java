// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree. The annotations only document a model's schema: the *_Table adapters do the work.
package com.raizlabs.android.dbflow.annotation;

/**
 * Marks a model class as a table of the given database.
 */
public @interface Table {
    Class<?> database();

    /**
     * The unique column groups; columns join one with {@link Unique#uniqueGroups()}.
     */
    UniqueGroup[] uniqueColumnGroups() default {};
}
