/*
 * Maps HeartInfo objects to and from rows of a SQLite table for DBFlow. It supplies the table
 * schema, the SQL text for insert, update and delete, and binders that fill each statement's
 * placeholders from the model's getters. The framework pairs each SQL string with one binder: the
 * nine-column insert with bindToInsertStatement, the ten-column compiled insert with
 * bindToStatement, the update with bindToUpdateStatement and the delete with
 * bindToDeleteStatement. The placeholder order in each string must match the bind order in its
 * binder. Reads go the other way through loadFromCursor. Rows are addressed by the auto-increment
 * id, while the unique group in the schema decides when a new insert replaces an old row.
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
public final class HeartInfo_Table extends ModelAdapter<HeartInfo> {
  /**
   * The primary key db name
   */
  public static final Property<Integer> id = new Property<Integer>(HeartInfo.class, "id");

  /**
   * The userId db name
   */
  public static final Property<String> userId = new Property<String>(HeartInfo.class, "userId");

  /**
   * The deviceMac db name
   */
  public static final Property<String> deviceMac = new Property<String>(HeartInfo.class, "deviceMac");

  /**
   * The hrYear db name
   */
  public static final Property<Integer> hrYear = new Property<Integer>(HeartInfo.class, "hrYear");

  /**
   * The hrMonth db name
   */
  public static final Property<Integer> hrMonth = new Property<Integer>(HeartInfo.class, "hrMonth");

  /**
   * The hrDay db name
   */
  public static final Property<Integer> hrDay = new Property<Integer>(HeartInfo.class, "hrDay");

  /**
   * The hrHour db name
   */
  public static final Property<Integer> hrHour = new Property<Integer>(HeartInfo.class, "hrHour");

  /**
   * The hrMin db name
   */
  public static final Property<Integer> hrMin = new Property<Integer>(HeartInfo.class, "hrMin");

  /**
   * The hrValue1 db name
   */
  public static final Property<Integer> hrValue1 = new Property<Integer>(HeartInfo.class, "hrValue1");

  /**
   * The hrValue2 db name
   */
  public static final Property<Integer> hrValue2 = new Property<Integer>(HeartInfo.class, "hrValue2");

  /**
   * Same column order as the creation query and the compiled insert; getAllColumnProperties hands
   * out this one shared array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, userId, deviceMac, hrYear, hrMonth, hrDay, hrHour, hrMin, hrValue1, hrValue2};

  public HeartInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HeartInfo> getModelClass() {
    return HeartInfo.class;
  }

  @Override
  public final HeartInfo newInstance() {
    return new HeartInfo();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are missing, so both "hrDay" and "`hrDay`" reach the
    // same case. A name that matches no column of this table falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case '`' + "id" + '`': {
        return id;
      }
      case '`' + "userId" + '`': {
        return userId;
      }
      case '`' + "deviceMac" + '`': {
        return deviceMac;
      }
      case '`' + "hrYear" + '`': {
        return hrYear;
      }
      case '`' + "hrMonth" + '`': {
        return hrMonth;
      }
      case '`' + "hrDay" + '`': {
        return hrDay;
      }
      case '`' + "hrHour" + '`': {
        return hrHour;
      }
      case '`' + "hrMin" + '`': {
        return hrMin;
      }
      case '`' + "hrValue1" + '`': {
        return hrValue1;
      }
      case '`' + "hrValue2" + '`': {
        return hrValue2;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(HeartInfo model, Number id) {
    // Receives the row id that SQLite assigned after an insert and stores it on the model as an
    // int, so later update, delete and exists calls can find the row.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(HeartInfo model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // The UNIQUE group covers user, device and the time fields down to the minute, with ON
    // CONFLICT REPLACE. Two inserts for the same user and device at hour 9, minute 30 of the same
    // day leave one row: the older row is deleted and the new one gets a fresh id with the new
    // hrValue1 and hrValue2.
    return "CREATE TABLE IF NOT EXISTS `HeartInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `deviceMac` TEXT, `hrYear` INTEGER, `hrMonth` INTEGER, `hrDay` INTEGER, `hrHour` INTEGER, `hrMin` INTEGER, `hrValue1` INTEGER, `hrValue2` INTEGER, UNIQUE(`userId`,`deviceMac`,`hrYear`,`hrMonth`,`hrDay`,`hrHour`,`hrMin`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so SQLite picks it; the nine placeholders are filled by bindToInsertStatement
    // with start 0.
    return "INSERT INTO `HeartInfo`(`userId`,`deviceMac`,`hrYear`,`hrMonth`,`hrDay`,`hrHour`,`hrMin`,`hrValue1`,`hrValue2`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id as placeholder 1, which is why bindToStatement binds id first and then shifts
    // the other nine columns by one.
    return "INSERT INTO `HeartInfo`(`id`,`userId`,`deviceMac`,`hrYear`,`hrMonth`,`hrDay`,`hrHour`,`hrMin`,`hrValue1`,`hrValue2`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eleven placeholders: ten SET values followed by id again for the WHERE clause.
    // bindToUpdateStatement therefore binds id at both 1 and 11.
    return "UPDATE `HeartInfo` SET `id`=?,`userId`=?,`deviceMac`=?,`hrYear`=?,`hrMonth`=?,`hrDay`=?,`hrHour`=?,`hrMin`=?,`hrValue1`=?,`hrValue2`=? WHERE `id`=?";
  }

  @Override
  public final ModelSaver<HeartInfo> createSingleModelSaver() {
    // The auto-increment saver inserts through the id-less query and passes the new row id to
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<HeartInfo>();
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HeartInfo` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`HeartInfo`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HeartInfo model) {
    // Keys carry backticks to match the quoted column names; id is omitted here and added by
    // bindToContentValues.
    values.put("`userId`", model.getUserId());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`hrYear`", model.getHrYear());
    values.put("`hrMonth`", model.getHrMonth());
    values.put("`hrDay`", model.getHrDay());
    values.put("`hrHour`", model.getHrHour());
    values.put("`hrMin`", model.getHrMin());
    values.put("`hrValue1`", model.getHrValue1());
    values.put("`hrValue2`", model.getHrValue2());
  }

  @Override
  public final void bindToContentValues(ContentValues values, HeartInfo model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HeartInfo model, int start) {
    // Each placeholder index is its position plus start. With start 0, userId binds at 1 and
    // hrValue2 at 9. With start 1, from bindToStatement, they bind at 2 and 10. bindStringOrNull
    // writes SQL NULL for a null string.
    statement.bindStringOrNull(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getDeviceMac());
    statement.bindLong(3 + start, model.getHrYear());
    statement.bindLong(4 + start, model.getHrMonth());
    statement.bindLong(5 + start, model.getHrDay());
    statement.bindLong(6 + start, model.getHrHour());
    statement.bindLong(7 + start, model.getHrMin());
    statement.bindLong(8 + start, model.getHrValue1());
    statement.bindLong(9 + start, model.getHrValue2());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, HeartInfo model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HeartInfo model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getUserId());
    statement.bindStringOrNull(3, model.getDeviceMac());
    statement.bindLong(4, model.getHrYear());
    statement.bindLong(5, model.getHrMonth());
    statement.bindLong(6, model.getHrDay());
    statement.bindLong(7, model.getHrHour());
    statement.bindLong(8, model.getHrMin());
    statement.bindLong(9, model.getHrValue1());
    statement.bindLong(10, model.getHrValue2());
    statement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HeartInfo model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HeartInfo model) {
    // getIntOrDefault yields 0 for a missing or NULL column and getStringOrDefault yields null, so
    // a partial projection still fills every field.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setHrYear(cursor.getIntOrDefault("hrYear"));
    model.setHrMonth(cursor.getIntOrDefault("hrMonth"));
    model.setHrDay(cursor.getIntOrDefault("hrDay"));
    model.setHrHour(cursor.getIntOrDefault("hrHour"));
    model.setHrMin(cursor.getIntOrDefault("hrMin"));
    model.setHrValue1(cursor.getIntOrDefault("hrValue1"));
    model.setHrValue2(cursor.getIntOrDefault("hrValue2"));
  }

  @Override
  public final boolean exists(HeartInfo model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as unsaved and returns false with no query. Otherwise a count
    // query by primary key decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(HeartInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HeartInfo model) {
    // Matches on id alone, so update and delete never look at the unique-group columns.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
