/*
 * Maps CurrentInfo objects to the `CurrentInfo` table for DBFlow, with `id` as an auto-increment
 * key that the database assigns. There are two binding paths. The insert path leaves `id` out so
 * SQLite picks it, and the AutoIncrementModelSaver writes it back through updateAutoIncrement. The
 * full path binds `id` first and then reuses the insert binding shifted by one. Update, delete and
 * exists match rows by `id` alone, and the UNIQUE constraint on userId, deviceMac and type keeps
 * at most one row per combination by replacing older ones.
 */
package com.melderel.factory_band.model.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class CurrentInfo_Table extends ModelAdapter<CurrentInfo> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(CurrentInfo.class, "id");

  public static final Property<String> userId = new Property<String>(CurrentInfo.class, "userId");

  public static final Property<String> deviceMac = new Property<String>(CurrentInfo.class, "deviceMac");

  public static final Property<Integer> type = new Property<Integer>(CurrentInfo.class, "type");

  public static final Property<Float> value1 = new Property<Float>(CurrentInfo.class, "value1");

  public static final Property<Float> value2 = new Property<Float>(CurrentInfo.class, "value2");

  public static final Property<Float> value3 = new Property<Float>(CurrentInfo.class, "value3");

  public static final Property<Long> createDate = new Property<Long>(CurrentInfo.class, "createDate");

  /**
   * This order follows the full statement with id first, not the shorter insert that omits id.
   */
  @SuppressWarnings("unchecked")
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,userId,deviceMac,type,value1,value2,value3,createDate};

  public CurrentInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CurrentInfo> getModelClass() {
    return CurrentInfo.class;
  }

  @Override
  public final CurrentInfo newInstance() {
    return new CurrentInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // Backticks are added when missing, so "type" and "`type`" select the same property; any other
    // name throws below.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`deviceMac`": {
        return deviceMac;
      }
      case "`type`": {
        return type;
      }
      case "`value1`": {
        return value1;
      }
      case "`value2`": {
        return value2;
      }
      case "`value3`": {
        return value3;
      }
      case "`createDate`": {
        return createDate;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Naming "id" here, together with the saver below, makes plain inserts leave this column out
    // and read the generated key back.
    return "id";
  }

  @Override
  public final void updateAutoIncrement(CurrentInfo model, Number id) {
    // intValue narrows the generated key to fit the model's int id field.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(CurrentInfo model) {
    return model.getId();
  }

  @Override
  public final ModelSaver<CurrentInfo> createSingleModelSaver() {
    // The auto-increment saver calls updateAutoIncrement after an insert, so a saved model carries
    // its new id.
    return new AutoIncrementModelSaver<CurrentInfo>();
  }

  @Override
  public final String getTableName() {
    return "`CurrentInfo`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CurrentInfo model) {
    // id is left out so the database assigns it; bindToContentValues puts it first when a full set
    // of values is needed.
    values.put("`userId`", model.getUserId());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`type`", model.getType());
    values.put("`value1`", model.getValue1());
    values.put("`value2`", model.getValue2());
    values.put("`value3`", model.getValue3());
    values.put("`createDate`", model.getCreateDate());
  }

  @Override
  public final void bindToContentValues(ContentValues values, CurrentInfo model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CurrentInfo model,
      int start) {
    // Binds seven values with their indexes shifted by start; with start 0 they fill the seven
    // placeholders of getInsertStatementQuery.
    statement.bindStringOrNull(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getDeviceMac());
    statement.bindLong(3 + start, model.getType());
    // The float values are widened to double for binding and read back with getFloatOrDefault, so
    // they round-trip at float precision.
    statement.bindDouble(4 + start, model.getValue1());
    statement.bindDouble(5 + start, model.getValue2());
    statement.bindDouble(6 + start, model.getValue3());
    statement.bindLong(7 + start, model.getCreateDate());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CurrentInfo model) {
    // id takes placeholder 1 and the insert binding runs with start 1, so its seven values land on
    // 2 to 8. This matches the eight placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CurrentInfo model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getUserId());
    statement.bindStringOrNull(3, model.getDeviceMac());
    statement.bindLong(4, model.getType());
    statement.bindDouble(5, model.getValue1());
    statement.bindDouble(6, model.getValue2());
    statement.bindDouble(7, model.getValue3());
    statement.bindLong(8, model.getCreateDate());
    // The ninth placeholder is the WHERE id, bound from the same getter as the first, so the row
    // keeps its id.
    statement.bindLong(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CurrentInfo model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CurrentInfo model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setValue1(cursor.getFloatOrDefault("value1"));
    model.setValue2(cursor.getFloatOrDefault("value2"));
    model.setValue3(cursor.getFloatOrDefault("value3"));
    model.setCreateDate(cursor.getLongOrDefault("createDate"));
  }

  @Override
  public final boolean exists(CurrentInfo model, DatabaseWrapper wrapper) {
    // A model with id 0 or below reports false without running a query, so a model whose id has
    // not been assigned yet is saved as new.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(CurrentInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CurrentInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // ON CONFLICT REPLACE means inserting a row for a userId, deviceMac and type that already
    // exist deletes the old row. For example, a second type 1 value for the same user and device
    // leaves one row, and AUTOINCREMENT gives it a new, higher id instead of the old one.
    return "CREATE TABLE IF NOT EXISTS `CurrentInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `deviceMac` TEXT, `type` INTEGER, `value1` REAL, `value2` REAL, `value3` REAL, `createDate` INTEGER, UNIQUE(`userId`,`deviceMac`,`type`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CurrentInfo` SET `id`=?,`userId`=?,`deviceMac`=?,`type`=?,`value1`=?,`value2`=?,`value3`=?,`createDate`=? WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so that the AUTOINCREMENT key is generated on insert.
    return "INSERT INTO `CurrentInfo`(`userId`,`deviceMac`,`type`,`value1`,`value2`,`value3`,`createDate`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The full variant including id, bound by bindToStatement.
    return "INSERT INTO `CurrentInfo`(`id`,`userId`,`deviceMac`,`type`,`value1`,`value2`,`value3`,`createDate`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CurrentInfo` WHERE `id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
