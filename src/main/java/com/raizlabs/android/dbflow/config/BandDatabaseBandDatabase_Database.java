/*
 * Describes the band database to DBFlow. The constructor registers a table adapter for each of the
 * ten band model classes with the given holder. The overrides report the owning class, the name,
 * schema version 3 and three disabled options. Each adapter is built with this definition, so
 * every table shares one database configuration.
 */
package com.raizlabs.android.dbflow.config;

import com.melderel.factory_band.model.db.AlarmInfo_Table;
import com.melderel.factory_band.model.db.BandDatabase;
import com.melderel.factory_band.model.db.CurrentInfo_Table;
import com.melderel.factory_band.model.db.DeviceUserInfo_Table;
import com.melderel.factory_band.model.db.HeartInfo_Table;
import com.melderel.factory_band.model.db.HeartMonthOrWeekInfo_Table;
import com.melderel.factory_band.model.db.RecordIndex_Table;
import com.melderel.factory_band.model.db.SportWithGPSInfo_Table;
import com.melderel.factory_band.model.db.W20RunInfo_Table;
import com.melderel.factory_band.model.db.W20SleepInfo_Table;
import com.melderel.factory_band.model.db.W20WalkInfo_Table;

public final class BandDatabaseBandDatabase_Database extends DatabaseDefinition {
  /**
   * The holder passed in receives every adapter through addModelAdapter, which links each model
   * class to this definition.
   */
  public BandDatabaseBandDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new AlarmInfo_Table(this), holder);
    addModelAdapter(new CurrentInfo_Table(this), holder);
    addModelAdapter(new DeviceUserInfo_Table(this), holder);
    addModelAdapter(new HeartInfo_Table(this), holder);
    addModelAdapter(new HeartMonthOrWeekInfo_Table(this), holder);
    addModelAdapter(new RecordIndex_Table(this), holder);
    addModelAdapter(new SportWithGPSInfo_Table(this), holder);
    addModelAdapter(new W20RunInfo_Table(this), holder);
    addModelAdapter(new W20SleepInfo_Table(this), holder);
    addModelAdapter(new W20WalkInfo_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    // Links this definition to the BandDatabase class.
    return BandDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // Foreign keys, consistency checks and backup all return false, so DBFlow enables none of them
    // when it opens this database.
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "BandDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    // DBFlow compares this version with the stored one to decide whether an upgrade runs, so it
    // must rise whenever a table's schema changes.
    return 3;
  }
}
