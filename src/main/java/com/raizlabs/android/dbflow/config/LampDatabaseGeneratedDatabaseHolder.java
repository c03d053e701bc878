package com.raizlabs.android.dbflow.config;

/**
 * Holds the lamp module's database; FactoryLamp.setup passes it to FlowManager.initModule.
 */
public final class LampDatabaseGeneratedDatabaseHolder extends DatabaseHolder {
  public LampDatabaseGeneratedDatabaseHolder() {
    new LampDatabaseLampDatabase_Database(this);
  }
}
