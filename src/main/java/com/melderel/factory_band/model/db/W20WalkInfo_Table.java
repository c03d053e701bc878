/*
 * Maps W20WalkInfo objects to rows of the SQLite table W20WalkInfo for DBFlow, and reads rows back
 * into new or existing objects. Insert, update and delete each bind model fields onto a prepared
 * statement whose placeholder order must match the query strings at the end of the class. The id
 * column is auto-incremented: a plain insert leaves it out and the saver writes the new row id
 * back into the model. A unique key over user, device and hour replaces any earlier row for the
 * same hour, so the table holds at most one row per user, device and hour.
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
 * Every column here is used in the same order by the property array, the bind methods and the
 * query strings, so adding or moving a column means changing all of them together.
 */
public final class W20WalkInfo_Table extends ModelAdapter<W20WalkInfo> {
  /**
   * Primary key; 0 on a model means it has not been stored yet, as exists checks.
   */
  public static final Property<Integer> id = new Property<Integer>(W20WalkInfo.class, "id");

  public static final Property<String> userId = new Property<String>(W20WalkInfo.class, "userId");

  public static final Property<String> deviceMac = new Property<String>(W20WalkInfo.class, "deviceMac");

  public static final Property<String> deviceModel = new Property<String>(W20WalkInfo.class, "deviceModel");

  /**
   * Year, month, day and hour, together with userId, deviceMac and deviceModel, form the table's
   * unique key.
   */
  public static final Property<Integer> year = new Property<Integer>(W20WalkInfo.class, "year");

  public static final Property<Integer> month = new Property<Integer>(W20WalkInfo.class, "month");

  public static final Property<Integer> day = new Property<Integer>(W20WalkInfo.class, "day");

  public static final Property<Integer> hour = new Property<Integer>(W20WalkInfo.class, "hour");

  /**
   * The four walk totals are stored as INTEGER and are bound as longs.
   */
  public static final Property<Integer> walkStep = new Property<Integer>(W20WalkInfo.class, "walkStep");

  public static final Property<Integer> walkCal = new Property<Integer>(W20WalkInfo.class, "walkCal");

  public static final Property<Integer> walkDistance = new Property<Integer>(W20WalkInfo.class, "walkDistance");

  public static final Property<Integer> walkTime = new Property<Integer>(W20WalkInfo.class, "walkTime");

  /**
   * Same order as the column list in getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,deviceMac,deviceModel,year,month,day,hour,walkStep,walkCal,walkDistance,walkTime};

  public W20WalkInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<W20WalkInfo> getModelClass() {
    return W20WalkInfo.class;
  }

  @Override
  public final W20WalkInfo newInstance() {
    return new W20WalkInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting makes "id" and "`id`" match the same case; any other name, including a column of
    // another table, throws.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch(columnName) {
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
      case "`walkStep`": {
        return walkStep;
      }
      case "`walkCal`": {
        return walkCal;
      }
      case "`walkDistance`": {
        return walkDistance;
      }
      case "`walkTime`": {
        return walkTime;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(W20WalkInfo model, Number id) {
    // The row id from the insert arrives as a Number and is stored in the model as an int.
    model.setId((int) id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(W20WalkInfo model) {
    // Returns 0 for a model that has never been saved.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<W20WalkInfo> createSingleModelSaver() {
    // The saver chooses between the two insert queries below and passes the new row id back
    // through updateAutoIncrement.
    return new AutoIncrementModelSaver<W20WalkInfo>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, W20WalkInfo model) {
    // The id is left out so that SQLite assigns it. The keys are backtick-quoted to match the
    // column names in the creation query.
    values.put("`userId`", model.getUserId());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`deviceModel`", model.getDeviceModel());
    values.put("`year`", model.getYear());
    values.put("`month`", model.getMonth());
    values.put("`day`", model.getDay());
    values.put("`hour`", model.getHour());
    values.put("`walkStep`", model.getWalkStep());
    values.put("`walkCal`", model.getWalkCal());
    values.put("`walkDistance`", model.getWalkDistance());
    values.put("`walkTime`", model.getWalkTime());
  }

  @Override
  public final void bindToContentValues(ContentValues values, W20WalkInfo model) {
    // The id is added ahead of the other columns, for writes that must keep the existing id.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, W20WalkInfo model,
      int start) {
    // Placeholder numbers are 1-based and shifted by start. With start 0, userId goes to position
    // 1 and walkTime to 11, which matches getInsertStatementQuery. With start 1, called from
    // bindToStatement, they go to 2 through 12, after the id. A null string is bound as SQL NULL.
    statement.bindStringOrNull(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getDeviceMac());
    statement.bindStringOrNull(3 + start, model.getDeviceModel());
    statement.bindLong(4 + start, model.getYear());
    statement.bindLong(5 + start, model.getMonth());
    statement.bindLong(6 + start, model.getDay());
    statement.bindLong(7 + start, model.getHour());
    statement.bindLong(8 + start, model.getWalkStep());
    statement.bindLong(9 + start, model.getWalkCal());
    statement.bindLong(10 + start, model.getWalkDistance());
    statement.bindLong(11 + start, model.getWalkTime());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, W20WalkInfo model) {
    // The id fills placeholder 1, so the rest are bound with an offset of 1 to match
    // getCompiledStatementQuery.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, W20WalkInfo model) {
    // Positions 1 to 12 fill the SET list, which rewrites id with its own value. Position 13 fills
    // WHERE `id`=?, so the row with the model's id is updated.
    statement.bindLong(1 , model.getId());
    statement.bindStringOrNull(2 , model.getUserId());
    statement.bindStringOrNull(3 , model.getDeviceMac());
    statement.bindStringOrNull(4 , model.getDeviceModel());
    statement.bindLong(5 , model.getYear());
    statement.bindLong(6 , model.getMonth());
    statement.bindLong(7 , model.getDay());
    statement.bindLong(8 , model.getHour());
    statement.bindLong(9 , model.getWalkStep());
    statement.bindLong(10 , model.getWalkCal());
    statement.bindLong(11 , model.getWalkDistance());
    statement.bindLong(12 , model.getWalkTime());
    statement.bindLong(13 , model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, W20WalkInfo model) {
    // Only the id identifies the row to delete.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, W20WalkInfo model) {
    // Columns are looked up by name, so the cursor's column order does not matter. A missing or
    // NULL column yields a default value instead of throwing.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setDeviceModel(cursor.getStringOrDefault("deviceModel"));
    model.setYear(cursor.getIntOrDefault("year"));
    model.setMonth(cursor.getIntOrDefault("month"));
    model.setDay(cursor.getIntOrDefault("day"));
    model.setHour(cursor.getIntOrDefault("hour"));
    model.setWalkStep(cursor.getIntOrDefault("walkStep"));
    model.setWalkCal(cursor.getIntOrDefault("walkCal"));
    model.setWalkDistance(cursor.getIntOrDefault("walkDistance"));
    model.setWalkTime(cursor.getIntOrDefault("walkTime"));
  }

  @Override
  public final boolean exists(W20WalkInfo model, DatabaseWrapper wrapper) {
    // The && short-circuits, so a model with id 0 or below counts as absent without any query.
    // Otherwise a row is counted only if one has this id.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(W20WalkInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(W20WalkInfo model) {
    // Rows are matched by id only, not by the unique user, device and hour key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Eleven placeholders and no id, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `W20WalkInfo`(`userId`,`deviceMac`,`deviceModel`,`year`,`month`,`day`,`hour`,`walkStep`,`walkCal`,`walkDistance`,`walkTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twelve placeholders with the id first, filled by bindToStatement.
    return "INSERT INTO `W20WalkInfo`(`id`,`userId`,`deviceMac`,`deviceModel`,`year`,`month`,`day`,`hour`,`walkStep`,`walkCal`,`walkDistance`,`walkTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // ON CONFLICT REPLACE deletes the older row when an insert repeats the same userId, deviceMac,
    // deviceModel, year, month, day and hour. For example, saving hour 14 of one day twice for the
    // same user and device leaves one row holding the second save's values. An insert without an
    // id gives that row a new id.
    return "CREATE TABLE IF NOT EXISTS `W20WalkInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `deviceMac` TEXT, `deviceModel` TEXT, `year` INTEGER, `month` INTEGER, `day` INTEGER, `hour` INTEGER, `walkStep` INTEGER, `walkCal` INTEGER, `walkDistance` INTEGER, `walkTime` INTEGER, UNIQUE(`userId`,`deviceMac`,`deviceModel`,`year`,`month`,`day`,`hour`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getTableName() {
    // The backticks are part of the returned name, matching the quoting in the queries.
    return "`W20WalkInfo`";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Bound by bindToDeleteStatement.
    return "DELETE FROM `W20WalkInfo` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Thirteen placeholders, twelve in SET and one in WHERE, filled by bindToUpdateStatement.
    return "UPDATE `W20WalkInfo` SET `id`=?,`userId`=?,`deviceMac`=?,`deviceModel`=?,`year`=?,`month`=?,`day`=?,`hour`=?,`walkStep`=?,`walkCal`=?,`walkDistance`=?,`walkTime`=? WHERE `id`=?";
  }
}
