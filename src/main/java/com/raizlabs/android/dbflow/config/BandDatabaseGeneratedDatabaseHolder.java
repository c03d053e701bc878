package com.raizlabs.android.dbflow.config;

/**
 * Holds the band module's database; FactoryBand.setup passes it to FlowManager.initModule.
 */
public final class BandDatabaseGeneratedDatabaseHolder extends DatabaseHolder {
  public BandDatabaseGeneratedDatabaseHolder() {
    new BandDatabaseBandDatabase_Database(this);
  }
}
