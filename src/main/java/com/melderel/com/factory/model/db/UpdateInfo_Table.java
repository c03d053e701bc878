/*
 * Maps UpdateInfo objects to the SQLite table `UpdateInfo` through DBFlow's ModelAdapter: it binds
 * model fields into insert, update and delete statements or ContentValues, and fills models from
 * cursor rows. `id` is not generated and is always taken from the model, so inserts, updates and
 * deletes all bind the model's current id. Each bind method must put its values at the positions
 * its SQL string lists. The table also holds at most one row per deviceModel value and replaces
 * the older row on conflict.
 */
package com.melderel.com.factory.model.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class UpdateInfo_Table extends ModelAdapter<UpdateInfo> {
  /**
   * Primary Key id reference column.
   */
  public static final Property<Integer> id 
= new Property<>(UpdateInfo.class, "id");

  /**
   * All columns verNum verNum reference column.
   */
  public static final Property<String> verNum 
= new Property<>(UpdateInfo.class, "verNum");

  /**
   * All columns fileUrl fileUrl reference column.
   */
  public static final Property<String> fileUrl 
= new Property<>(UpdateInfo.class, "fileUrl");

  /**
   * All columns deviceModel deviceModel reference column.
   */
  public static final Property<String> deviceModel 
= new Property<>(UpdateInfo.class, "deviceModel");

  /**
   * All columns verContent verContent reference column.
   */
  public static final Property<String> verContent 
= new Property<>(UpdateInfo.class, "verContent");

  /**
   * Kept in the order of getCreationQuery and getCompiledStatementQuery. A new column has to be
   * added here, in getProperty, in the bind methods, in loadFromCursor and in each SQL string.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES
= new IProperty[]{id, verNum, fileUrl, deviceModel, verContent};

  public UpdateInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UpdateInfo> getModelClass() {
    return UpdateInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`UpdateInfo`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final UpdateInfo newInstance() {
    return new UpdateInfo();
  }

  @Override
  public final Property getProperty(String columnName) {
    // A bare "verNum" and a quoted "`verNum`" both match after quoteIfNeeded; matching is
    // case-sensitive.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`": {
        return id;
      }
      case "`verNum`": {
        return verNum;
      }
      case "`fileUrl`": {
        return fileUrl;
      }
      case "`deviceModel`": {
        return deviceModel;
      }
      case "`verContent`": {
        return verContent;
      }
      default:
        // Thrown for any name outside these five columns.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement deleteStatement,
      UpdateInfo updateInfo) {
    // Fills the one WHERE placeholder of getDeleteStatementQuery, so the row is chosen by id
    // alone.
    deleteStatement.bindLong(1, updateInfo.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UpdateInfo updateInfo) {
    // `id` is included because the key is not generated, so a ContentValues insert carries
    // whatever id the model holds, which is 0 if it was never set.
    values.put("`id`",updateInfo.getId());
    values.put("`verNum`",updateInfo.getVerNum());
    values.put("`fileUrl`",updateInfo.getFileUrl());
    values.put("`deviceModel`",updateInfo.getDeviceModel());
    values.put("`verContent`",updateInfo.getVerContent());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement updateStatement,
      UpdateInfo updateInfo) {
    // Positions 1 to 5 follow the SET list, and 6 fills the WHERE. Binding the same id at both
    // keeps the key unchanged: id 3 binds 3 at 1 and at 6.
    updateStatement.bindLong(1, updateInfo.getId());
    updateStatement.bindStringOrNull(2, updateInfo.getVerNum());
    updateStatement.bindStringOrNull(3, updateInfo.getFileUrl());
    updateStatement.bindStringOrNull(4, updateInfo.getDeviceModel());
    updateStatement.bindStringOrNull(5, updateInfo.getVerContent());
    updateStatement.bindLong(6, updateInfo.getId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UpdateInfo updateInfo,
      int start) {
    // With start 0 the five values fill the five placeholders of getCompiledStatementQuery in
    // order, id first.
    statement.bindLong(1 + start, updateInfo.getId());
    statement.bindStringOrNull(2 + start, updateInfo.getVerNum());
    statement.bindStringOrNull(3 + start, updateInfo.getFileUrl());
    statement.bindStringOrNull(4 + start, updateInfo.getDeviceModel());
    statement.bindStringOrNull(5 + start, updateInfo.getVerContent());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UpdateInfo updateInfo) {
    // Columns are read by name, so cursor order does not matter; the four unstored fields are left
    // as they already were on the instance.
    updateInfo.setId(cursor.getIntOrDefault("id"));
    updateInfo.setVerNum(cursor.getStringOrDefault("verNum"));
    updateInfo.setFileUrl(cursor.getStringOrDefault("fileUrl"));
    updateInfo.setDeviceModel(cursor.getStringOrDefault("deviceModel"));
    updateInfo.setVerContent(cursor.getStringOrDefault("verContent"));
  }

  @Override
  public final boolean exists(UpdateInfo updateInfo, DatabaseWrapper wrapper) {
    // There is no id > 0 guard here, so a model with id 0 still runs the count and matches a row
    // stored with id 0.
    return  SQLite.selectCountOf()
    .from(UpdateInfo.class)
    .where(getPrimaryConditionClause(updateInfo))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UpdateInfo updateInfo) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(updateInfo.getId()));
    return clause;
  }

  /**
   * Generates the CREATE TABLE statement for UpdateInfo
   */
  @Override
  public final String getCreationQuery() {
    // Because `deviceModel` is UNIQUE ON CONFLICT REPLACE, inserting a record for a model already
    // stored removes the old row even when the ids differ. The primary key has no conflict clause,
    // so a duplicate id makes the insert fail instead.
    return "CREATE TABLE IF NOT EXISTS `UpdateInfo`(`id` INTEGER, `verNum` TEXT, `fileUrl` TEXT, `deviceModel` TEXT UNIQUE ON CONFLICT REPLACE, `verContent` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UpdateInfo`(`id`,`verNum`,`fileUrl`,`deviceModel`,`verContent`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UpdateInfo` SET `id`=?,`verNum`=?,`fileUrl`=?,`deviceModel`=?,`verContent`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UpdateInfo` WHERE `id`=?";
  }
}
