/*
 * Maps W20RunInfo objects to and from the SQLite table `W20RunInfo` as a DBFlow ModelAdapter. The
 * static Property fields name the columns for typed queries, and the query-string methods supply
 * the SQL. The bind methods fill the '?' slots of those statements from the model's getters, in
 * the same column order. loadFromCursor goes the other way, copying a result row into a model.
 * SQLite assigns id through AUTOINCREMENT, and the AutoIncrementModelSaver created here writes the
 * generated key back through updateAutoIncrement. A column change has to be repeated in the
 * Property fields, ALL_COLUMN_PROPERTIES, getProperty, every bind method, loadFromCursor and each
 * SQL string.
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

public final class W20RunInfo_Table extends ModelAdapter<W20RunInfo> {


  /**
   * Typed column handles for building conditions such as year.eq(5); id is the primary key that
   * getPrimaryConditionClause and the update and delete SQL match on.
   */
  public static final Property<Integer> id = new Property(W20RunInfo.class, "id");

  public static final Property<String> userId = new Property(W20RunInfo.class, "userId");

  public static final Property<String> deviceMac = new Property(W20RunInfo.class, "deviceMac");

  public static final Property<String> deviceModel = new Property(W20RunInfo.class, "deviceModel");

  public static final Property<Integer> year = new Property(W20RunInfo.class, "year");

  public static final Property<Integer> month = new Property(W20RunInfo.class, "month");

  public static final Property<Integer> day = new Property(W20RunInfo.class, "day");

  public static final Property<Integer> hour = new Property(W20RunInfo.class, "hour");

  public static final Property<Integer> runStep = new Property(W20RunInfo.class, "runStep");

  public static final Property<Integer> runCal = new Property(W20RunInfo.class, "runCal");

  public static final Property<Integer> runDistance = new Property(W20RunInfo.class, "runDistance");

  public static final Property<Integer> runTime = new Property(W20RunInfo.class, "runTime");

  public static final Property<Integer> ridingTime = new Property(W20RunInfo.class, "ridingTime");

  public static final Property<Integer> climbFloor = new Property(W20RunInfo.class, "climbFloor");

  /**
   * Every column, in the table's column order; getAllColumnProperties hands out this shared array
   * itself, so a caller that changed it would change it for all callers.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,deviceMac,deviceModel,year,month,day,hour,runStep,runCal,runDistance,runTime,ridingTime,climbFloor};

  public W20RunInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<W20RunInfo> getModelClass() {
    return W20RunInfo.class;
  }

  @Override
  public final W20RunInfo newInstance() {
    return new W20RunInfo();
  }

  @Override
  public final Property getProperty(String name) {
    String identifier = QueryBuilder.quoteIfNeeded(name);
    switch (identifier) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`deviceMac`": {
        return deviceMac;
      }
      case "`deviceModel`": {
        return deviceModel;
      }
      case "`year`": {
        return year;
      }
      case "`month`": {
        return month;
      }
      case "`day`": {
        return day;
      }
      case "`hour`": {
        return hour;
      }
      case "`runStep`": {
        return runStep;
      }
      case "`runCal`": {
        return runCal;
      }
      case "`runDistance`": {
        return runDistance;
      }
      case "`runTime`": {
        return runTime;
      }
      case "`ridingTime`": {
        return ridingTime;
      }
      case "`climbFloor`": {
        return climbFloor;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
      }    }

  @Override
  public final void updateAutoIncrement(W20RunInfo model, Number id) {
    model.setId((int)id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(W20RunInfo model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `W20RunInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `deviceMac` TEXT, `deviceModel` TEXT, `year` INTEGER, `month` INTEGER, `day` INTEGER, `hour` INTEGER, `runStep` INTEGER, `runCal` INTEGER, `runDistance` INTEGER, `runTime` INTEGER, `ridingTime` INTEGER, `climbFloor` INTEGER, UNIQUE(`userId`,`deviceMac`,`deviceModel`,`year`,`month`,`day`,`hour`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getTableName() {
    return "`W20RunInfo`";
  }

  @Override
  public final ModelSaver<W20RunInfo> createSingleModelSaver() {
    return new AutoIncrementModelSaver<W20RunInfo>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, W20RunInfo model) {
    values.put("`userId`", model.getUserId());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`deviceModel`", model.getDeviceModel());
    values.put("`year`", model.getYear());
    values.put("`month`", model.getMonth());
    values.put("`day`", model.getDay());
    values.put("`hour`", model.getHour());
    values.put("`runStep`", model.getRunStep());
    values.put("`runCal`", model.getRunCal());
    values.put("`runDistance`", model.getRunDistance());
    values.put("`runTime`", model.getRunTime());
    values.put("`ridingTime`", model.getRidingTime());
    values.put("`climbFloor`", model.getClimbFloor());
  }

  @Override
  public final void bindToContentValues(ContentValues values, W20RunInfo model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, W20RunInfo model, int start) {
    statement.bindStringOrNull(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getDeviceMac());
    statement.bindStringOrNull(3 + start, model.getDeviceModel());
    statement.bindLong(4 + start, model.getYear());
    statement.bindLong(5 + start, model.getMonth());
    statement.bindLong(6 + start, model.getDay());
    statement.bindLong(7 + start, model.getHour());
    statement.bindLong(8 + start, model.getRunStep());
    statement.bindLong(9 + start, model.getRunCal());
    statement.bindLong(10 + start, model.getRunDistance());
    statement.bindLong(11 + start, model.getRunTime());
    statement.bindLong(12 + start, model.getRidingTime());
    statement.bindLong(13 + start, model.getClimbFloor());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, W20RunInfo model) {
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, W20RunInfo model) {
    statement.bindLong(1 , model.getId());
    statement.bindStringOrNull(2 , model.getUserId());
    statement.bindStringOrNull(3 , model.getDeviceMac());
    statement.bindStringOrNull(4 , model.getDeviceModel());
    statement.bindLong(5 , model.getYear());
    statement.bindLong(6 , model.getMonth());
    statement.bindLong(7 , model.getDay());
    statement.bindLong(8 , model.getHour());
    statement.bindLong(9 , model.getRunStep());
    statement.bindLong(10 , model.getRunCal());
    statement.bindLong(11 , model.getRunDistance());
    statement.bindLong(12 , model.getRunTime());
    statement.bindLong(13 , model.getRidingTime());
    statement.bindLong(14 , model.getClimbFloor());
    statement.bindLong(15, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, W20RunInfo model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, W20RunInfo model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setDeviceModel(cursor.getStringOrDefault("deviceModel"));
    model.setYear(cursor.getIntOrDefault("year"));
    model.setMonth(cursor.getIntOrDefault("month"));
    model.setDay(cursor.getIntOrDefault("day"));
    model.setHour(cursor.getIntOrDefault("hour"));
    model.setRunStep(cursor.getIntOrDefault("runStep"));
    model.setRunCal(cursor.getIntOrDefault("runCal"));
    model.setRunDistance(cursor.getIntOrDefault("runDistance"));
    model.setRunTime(cursor.getIntOrDefault("runTime"));
    model.setRidingTime(cursor.getIntOrDefault("ridingTime"));
    model.setClimbFloor(cursor.getIntOrDefault("climbFloor"));
  }

  @Override
  public final boolean exists(W20RunInfo model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(W20RunInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper); }

  @Override
  public final OperatorGroup getPrimaryConditionClause(W20RunInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `W20RunInfo`(`userId`,`deviceMac`,`deviceModel`,`year`,`month`,`day`,`hour`,`runStep`,`runCal`,`runDistance`,`runTime`,`ridingTime`,`climbFloor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `W20RunInfo`(`id`,`userId`,`deviceMac`,`deviceModel`,`year`,`month`,`day`,`hour`,`runStep`,`runCal`,`runDistance`,`runTime`,`ridingTime`,`climbFloor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `W20RunInfo` SET `id`=?,`userId`=?,`deviceMac`=?,`deviceModel`=?,`year`=?,`month`=?,`day`=?,`hour`=?,`runStep`=?,`runCal`=?,`runDistance`=?,`runTime`=?,`ridingTime`=?,`climbFloor`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `W20RunInfo` WHERE `id`=?";
  }
}
