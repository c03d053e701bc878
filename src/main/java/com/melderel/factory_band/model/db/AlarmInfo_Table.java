/*
 * Maps AlarmInfo objects to rows of the `AlarmInfo` SQLite table for DBFlow. The static Property
 * fields name each column for queries, and the bind methods copy model getters into insert, update
 * and delete statements in one fixed column order. loadFromCursor copies a row back through the
 * setters. Update, delete and exists match rows by `id` alone, while the table's UNIQUE constraint
 * on five other columns replaces any older row holding the same combination. The id is bound from
 * the model on insert, so the caller supplies it.
 */
package com.melderel.factory_band.model.db;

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

/**
 * This is generated code. Please do not modify
 */
public final class AlarmInfo_Table extends ModelAdapter<AlarmInfo> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(AlarmInfo.class, "id");

  public static final Property<String> userId = new Property<String>(AlarmInfo.class, "userId");

  public static final Property<String> deviceMac = new Property<String>(AlarmInfo.class, "deviceMac");

  public static final Property<Integer> alarmId = new Property<Integer>(AlarmInfo.class, "alarmId");

  public static final Property<Integer> alarmType = new Property<Integer>(AlarmInfo.class, "alarmType");

  public static final Property<Integer> alarmGroupId = new Property<Integer>(AlarmInfo.class, "alarmGroupId");

  public static final Property<Integer> alarmHour = new Property<Integer>(AlarmInfo.class, "alarmHour");

  public static final Property<Integer> alarmMin = new Property<Integer>(AlarmInfo.class, "alarmMin");

  public static final Property<Integer> alarmCycle = new Property<Integer>(AlarmInfo.class, "alarmCycle");

  /**
   * This order matches the insert and update statements, with id first, so the n-th property lines
   * up with the n-th placeholder.
   */
  @SuppressWarnings("unchecked")
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,userId,deviceMac,alarmId,alarmType,alarmGroupId,alarmHour,alarmMin,alarmCycle};

  public AlarmInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AlarmInfo> getModelClass() {
    return AlarmInfo.class;
  }

  @Override
  public final AlarmInfo newInstance() {
    return new AlarmInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "alarmHour" and "`alarmHour`" reach
    // the same case; the match is exact and case-sensitive.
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
      case "`alarmId`": {
        return alarmId;
      }
      case "`alarmType`": {
        return alarmType;
      }
      case "`alarmGroupId`": {
        return alarmGroupId;
      }
      case "`alarmHour`": {
        return alarmHour;
      }
      case "`alarmMin`": {
        return alarmMin;
      }
      case "`alarmCycle`": {
        return alarmCycle;
      }
      default: {
        // Any name that is not one of the nine columns, such as a column of another table, fails
        // here instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`AlarmInfo`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AlarmInfo model) {
    // The id is put along with the other eight columns, so a ContentValues insert writes the
    // model's id as given.
    values.put("`id`", model.getId());
    values.put("`userId`", model.getUserId());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`alarmId`", model.getAlarmId());
    values.put("`alarmType`", model.getAlarmType());
    values.put("`alarmGroupId`", model.getAlarmGroupId());
    values.put("`alarmHour`", model.getAlarmHour());
    values.put("`alarmMin`", model.getAlarmMin());
    values.put("`alarmCycle`", model.getAlarmCycle());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AlarmInfo model,
      int start) {
    // start shifts every index so these nine values can follow parameters bound earlier. With
    // start 0 they fill placeholders 1 to 9 of the compiled insert.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getUserId());
    statement.bindStringOrNull(3 + start, model.getDeviceMac());
    statement.bindLong(4 + start, model.getAlarmId());
    statement.bindLong(5 + start, model.getAlarmType());
    statement.bindLong(6 + start, model.getAlarmGroupId());
    statement.bindLong(7 + start, model.getAlarmHour());
    statement.bindLong(8 + start, model.getAlarmMin());
    statement.bindLong(9 + start, model.getAlarmCycle());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AlarmInfo model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getUserId());
    statement.bindStringOrNull(3, model.getDeviceMac());
    statement.bindLong(4, model.getAlarmId());
    statement.bindLong(5, model.getAlarmType());
    statement.bindLong(6, model.getAlarmGroupId());
    statement.bindLong(7, model.getAlarmHour());
    statement.bindLong(8, model.getAlarmMin());
    statement.bindLong(9, model.getAlarmCycle());
    // The tenth placeholder is the WHERE id, bound from the same getter as the first. An update
    // therefore rewrites the row whose id equals the model's id and never moves it to another id.
    statement.bindLong(10, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AlarmInfo model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AlarmInfo model) {
    // Each OrDefault read yields a default value instead of failing when its column is missing or
    // null, so a partial projection still fills every field.
    model.setId(cursor.getLongOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setAlarmId(cursor.getIntOrDefault("alarmId"));
    model.setAlarmType(cursor.getIntOrDefault("alarmType"));
    model.setAlarmGroupId(cursor.getIntOrDefault("alarmGroupId"));
    model.setAlarmHour(cursor.getIntOrDefault("alarmHour"));
    model.setAlarmMin(cursor.getIntOrDefault("alarmMin"));
    model.setAlarmCycle(cursor.getIntOrDefault("alarmCycle"));
  }

  @Override
  public final boolean exists(AlarmInfo model, DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the model's id. Unlike CurrentInfo_Table there is no guard
    // for id 0, so a model with id 0 is looked up like any other.
    return SQLite.selectCountOf()
    .from(AlarmInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AlarmInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id is used, so update, delete and exists ignore the five columns grouped by the UNIQUE
    // constraint.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // ON CONFLICT REPLACE means an insert with the same userId, deviceMac, alarmId, alarmType and
    // alarmGroupId as an existing row deletes that row first. For example, saving alarm 1 of type
    // 0 in group 2 twice for one user and device leaves a single row holding the later hour,
    // minute and cycle.
    return "CREATE TABLE IF NOT EXISTS `AlarmInfo`(`id` INTEGER, `userId` TEXT, `deviceMac` TEXT, `alarmId` INTEGER, `alarmType` INTEGER, `alarmGroupId` INTEGER, `alarmHour` INTEGER, `alarmMin` INTEGER, `alarmCycle` INTEGER, UNIQUE(`userId`,`deviceMac`,`alarmId`,`alarmType`,`alarmGroupId`) ON CONFLICT REPLACE, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AlarmInfo` SET `id`=?,`userId`=?,`deviceMac`=?,`alarmId`=?,`alarmType`=?,`alarmGroupId`=?,`alarmHour`=?,`alarmMin`=?,`alarmCycle`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AlarmInfo`(`id`,`userId`,`deviceMac`,`alarmId`,`alarmType`,`alarmGroupId`,`alarmHour`,`alarmMin`,`alarmCycle`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AlarmInfo` WHERE `id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
