// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * The entry point: init loads the app's GeneratedDatabaseHolder, initModule adds a module's
 * holder, and the lookups find a database or a table adapter by class.
 */
public final class FlowManager {

    private static final String DEFAULT_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static final DatabaseHolder holder = new DatabaseHolder();
    private static FlowConfig config;

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        try {
            load(Class.forName(DEFAULT_HOLDER).asSubclass(DatabaseHolder.class));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No " + DEFAULT_HOLDER + " found", e);
        }
    }

    /**
     * Adds the databases of a module. Call it after init.
     */
    public static synchronized void initModule(Class<? extends DatabaseHolder> holderClass) {
        load(holderClass);
    }

    private static void load(Class<? extends DatabaseHolder> holderClass) {
        DatabaseHolder loaded;
        try {
            loaded = holderClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
        holder.add(loaded);
        if (getConfig().openDatabasesOnInit()) {
            for (DatabaseDefinition definition : loaded.databaseForClass.values()) {
                definition.getWritableDatabase();
            }
        }
    }

    private static FlowConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init(FlowConfig) has not been called");
        }
        return config;
    }

    static Context getContext() {
        return getConfig().getContext();
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = holder.databaseForClass.get(databaseClass);
        if (definition == null) {
            throw new IllegalArgumentException("Database " + databaseClass.getName() + " is not registered");
        }
        return definition;
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder.databaseForTable.get(table);
        if (definition == null) {
            throw new IllegalArgumentException("Table " + table.getName() + " is not registered with any database");
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
