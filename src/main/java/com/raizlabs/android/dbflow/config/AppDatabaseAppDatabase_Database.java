/*
 * Describes AppDatabase for DBFlow: version 7, four model adapters registered into the given
 * holder, and one migration. Foreign keys, consistency checks and backup are all switched off.
 */
package com.raizlabs.android.dbflow.config;

import com.melderel.com.factory.model.db.AccountInfo_Table;
import com.melderel.com.factory.model.db.AppDatabase;
import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.melderel.com.factory.model.db.BindDeviceInfo_Table;
import com.melderel.com.factory.model.db.UpdateInfo_Table;
import com.melderel.com.factory.model.db.VoucherInfo_Table;

public final class AppDatabaseAppDatabase_Database extends DatabaseDefinition {
  /**
   * Registers the four tables of AppDatabase and its migration to version 7, which adds the lamp
   * columns to an installed BindDeviceInfo table.
   */
  public AppDatabaseAppDatabase_Database(DatabaseHolder holder) {
    // Keyed by version 7, this migration runs when an installed database older than 7 is upgraded.
    addMigration(7, new AppDatabase.BindDeviceAddLamp(BindDeviceInfo.class));
    addModelAdapter(new AccountInfo_Table(this), holder);
    addModelAdapter(new BindDeviceInfo_Table(this), holder);
    addModelAdapter(new UpdateInfo_Table(this), holder);
    addModelAdapter(new VoucherInfo_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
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
    return "AppDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    // The version-7 migration above only runs if this stays at 7 or higher; raising it alone
    // changes no table.
    return 7;
  }
}
