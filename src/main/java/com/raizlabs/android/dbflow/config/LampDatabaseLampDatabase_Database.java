/*
 * Describes the lamp database to DBFlow, registering its two table adapters with the holder and
 * reporting its name, version and disabled options, in the same way as the band database.
 */
package com.raizlabs.android.dbflow.config;

import com.melderel.factory_lamp.model.db.LampDatabase;
import com.melderel.factory_lamp.model.db.LampStateInfo_Table;
import com.melderel.factory_lamp.model.db.SceneAttr_Table;

public final class LampDatabaseLampDatabase_Database extends DatabaseDefinition {
  /**
   * Only lamp state and scene attribute models get adapters here.
   */
  public LampDatabaseLampDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new LampStateInfo_Table(this), holder);
    addModelAdapter(new SceneAttr_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return LampDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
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
    return "LampDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    // Version 1, the starting schema; raise it when either table changes so that DBFlow runs an
    // upgrade.
    return 1;
  }
}
