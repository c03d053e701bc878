package com.raizlabs.android.dbflow.config;

/**
 * Holds the app's own database, AppDatabase; FlowManager.init loads this class by name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new AppDatabaseAppDatabase_Database(this);
  }
}
