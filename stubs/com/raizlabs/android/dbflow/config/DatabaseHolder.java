// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Knows which database each model class lives in. A generated holder fills itself by creating its
 * *_Database definitions, which register their tables here.
 */
public class DatabaseHolder {

    final Map<Class<?>, DatabaseDefinition> databaseForTable = new LinkedHashMap<>();
    final Map<Class<?>, DatabaseDefinition> databaseForClass = new LinkedHashMap<>();

    void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
        databaseForClass.put(databaseDefinition.getAssociatedDatabaseClassFile(), databaseDefinition);
    }

    void add(DatabaseHolder holder) {
        databaseForTable.putAll(holder.databaseForTable);
        databaseForClass.putAll(holder.databaseForClass);
    }
}
