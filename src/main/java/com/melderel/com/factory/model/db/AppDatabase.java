/*
 * Declares the DBFlow database AppDatabase at schema version 7, together with one migration that
 * adds four columns to the BindDeviceInfo table. DBFlow runs migrations whose version is above the
 * installed version and at most VERSION, so the migration number and VERSION must agree. A later
 * schema change needs VERSION raised and a new migration carrying the new number.
 */
package com.melderel.com.factory.model.db;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

/**
 数据库的定义
 database:数据库的名称
 version：数据库版本
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {
    public static final String NAME = "AppDatabase";

    /**
     * add thingName  isReachable brightnessLevel  outletPowerState
     */
    public static final int VERSION = 7;

    /**
     * 添加的数据库字段
     * <p>
     * add thingName  isReachable brightnessLevel  outletPowerState
     */
    @Migration(version = 7, database = AppDatabase.class)
    public static class BindDeviceAddLamp extends AlterTableMigration<BindDeviceInfo> {

        public BindDeviceAddLamp(Class<BindDeviceInfo> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Each addColumn queues an ALTER TABLE ADD COLUMN on BindDeviceInfo; rows that already
            // exist get NULL in the new columns.
            addColumn(SQLiteType.TEXT , "thingName");
            addColumn(SQLiteType.INTEGER , "isReachable");
            addColumn(SQLiteType.INTEGER , "brightnessLevel");
            addColumn(SQLiteType.INTEGER , "outletPowerState");
        }
    }
}
