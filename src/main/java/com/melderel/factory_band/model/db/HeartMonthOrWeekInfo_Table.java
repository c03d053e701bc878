/*
 * Maps HeartMonthOrWeekInfo objects to and from rows of a SQLite table through DBFlow's
 * ModelAdapter. It pairs SQL strings with binder methods: the eight-column insert with
 * bindToInsertStatement, the nine-column compiled insert with bindToStatement, the update with
 * bindToUpdateStatement and the delete with bindToDeleteStatement. Each SQL string's placeholder
 * order must match the order of its binder. Cursor rows come back into a model through
 * loadFromCursor. The auto-increment id addresses each row, and a unique group in the schema makes
 * some inserts replace existing rows.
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
public final class HeartMonthOrWeekInfo_Table extends ModelAdapter<HeartMonthOrWeekInfo> {
  /**
   * The primary key db name
   */
  public static final Property<Integer> id = new Property<Integer>(HeartMonthOrWeekInfo.class, "id");

  /**
   * The userId db name
   */
  public static final Property<String> userId = new Property<String>(HeartMonthOrWeekInfo.class, "userId");

  /**
   * The deviceMac db name
   */
  public static final Property<String> deviceMac = new Property<String>(HeartMonthOrWeekInfo.class, "deviceMac");

  /**
   * The hrYear db name
   */
  public static final Property<Integer> hrYear = new Property<Integer>(HeartMonthOrWeekInfo.class, "hrYear");

  /**
   * The hrMonth db name
   */
  public static final Property<Integer> hrMonth = new Property<Integer>(HeartMonthOrWeekInfo.class, "hrMonth");

  /**
   * The hrDay db name
   */
  public static final Property<Integer> hrDay = new Property<Integer>(HeartMonthOrWeekInfo.class, "hrDay");

  /**
   * The hrStart db name
   */
  public static final Property<Integer> hrStart = new Property<Integer>(HeartMonthOrWeekInfo.class, "hrStart");

  /**
   * The hrEnd db name
   */
  public static final Property<Integer> hrEnd = new Property<Integer>(HeartMonthOrWeekInfo.class, "hrEnd");

  /**
   * The hrTime db name
   */
  public static final Property<Integer> hrTime = new Property<Integer>(HeartMonthOrWeekInfo.class, "hrTime");

  /**
   * Ordered like the creation query's columns; getAllColumnProperties returns this one shared
   * array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, userId, deviceMac, hrYear, hrMonth, hrDay, hrStart, hrEnd, hrTime};

  public HeartMonthOrWeekInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HeartMonthOrWeekInfo> getModelClass() {
    return HeartMonthOrWeekInfo.class;
  }

  @Override
  public final HeartMonthOrWeekInfo newInstance() {
    return new HeartMonthOrWeekInfo();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoted and unquoted forms of a name end in the same case. Names from other tables, or
    // unknown names, raise IllegalArgumentException.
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
      case '`' + "hrStart" + '`': {
        return hrStart;
      }
      case '`' + "hrEnd" + '`': {
        return hrEnd;
      }
      case '`' + "hrTime" + '`': {
        return hrTime;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(HeartMonthOrWeekInfo model, Number id) {
    // Called with the id SQLite generated after an insert; it is stored as an int so the later
    // id-based statements can target the new row.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(HeartMonthOrWeekInfo model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // The unique group is user, device, year, month, day and hrStart, with REPLACE on conflict.
    // hrEnd and hrTime are not part of it. An insert that matches a stored row on all six deletes
    // that row and adds a new one with a new id, even if only hrEnd or hrTime differ.
    return "CREATE TABLE IF NOT EXISTS `HeartMonthOrWeekInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `deviceMac` TEXT, `hrYear` INTEGER, `hrMonth` INTEGER, `hrDay` INTEGER, `hrStart` INTEGER, `hrEnd` INTEGER, `hrTime` INTEGER, UNIQUE(`userId`,`deviceMac`,`hrYear`,`hrMonth`,`hrDay`,`hrStart`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is not listed, so SQLite assigns it; the eight placeholders are bound by
    // bindToInsertStatement with start 0.
    return "INSERT INTO `HeartMonthOrWeekInfo`(`userId`,`deviceMac`,`hrYear`,`hrMonth`,`hrDay`,`hrStart`,`hrEnd`,`hrTime`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // id leads the column list, so bindToStatement binds it at 1 and passes start 1 so the rest
    // move up by one.
    return "INSERT INTO `HeartMonthOrWeekInfo`(`id`,`userId`,`deviceMac`,`hrYear`,`hrMonth`,`hrDay`,`hrStart`,`hrEnd`,`hrTime`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Ten placeholders: nine SET values then id for WHERE. bindToUpdateStatement binds id at 1 and
    // 10.
    return "UPDATE `HeartMonthOrWeekInfo` SET `id`=?,`userId`=?,`deviceMac`=?,`hrYear`=?,`hrMonth`=?,`hrDay`=?,`hrStart`=?,`hrEnd`=?,`hrTime`=? WHERE `id`=?";
  }

  @Override
  public final ModelSaver<HeartMonthOrWeekInfo> createSingleModelSaver() {
    // The saver inserts with the id-less query and reports the generated id through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<HeartMonthOrWeekInfo>();
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HeartMonthOrWeekInfo` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`HeartMonthOrWeekInfo`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HeartMonthOrWeekInfo model) {
    // id is not put here; bindToContentValues adds it before delegating, so both paths share these
    // eight entries.
    values.put("`userId`", model.getUserId());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`hrYear`", model.getHrYear());
    values.put("`hrMonth`", model.getHrMonth());
    values.put("`hrDay`", model.getHrDay());
    values.put("`hrStart`", model.getHrStart());
    values.put("`hrEnd`", model.getHrEnd());
    values.put("`hrTime`", model.getHrTime());
  }

  @Override
  public final void bindToContentValues(ContentValues values, HeartMonthOrWeekInfo model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HeartMonthOrWeekInfo model,
      int start) {
    // The index is position plus start. With start 0 userId is 1 and hrTime is 8; with start 1
    // they become 2 and 9. A null userId or deviceMac binds as SQL NULL.
    statement.bindStringOrNull(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getDeviceMac());
    statement.bindLong(3 + start, model.getHrYear());
    statement.bindLong(4 + start, model.getHrMonth());
    statement.bindLong(5 + start, model.getHrDay());
    statement.bindLong(6 + start, model.getHrStart());
    statement.bindLong(7 + start, model.getHrEnd());
    statement.bindLong(8 + start, model.getHrTime());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, HeartMonthOrWeekInfo model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HeartMonthOrWeekInfo model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getUserId());
    statement.bindStringOrNull(3, model.getDeviceMac());
    statement.bindLong(4, model.getHrYear());
    statement.bindLong(5, model.getHrMonth());
    statement.bindLong(6, model.getHrDay());
    statement.bindLong(7, model.getHrStart());
    statement.bindLong(8, model.getHrEnd());
    statement.bindLong(9, model.getHrTime());
    statement.bindLong(10, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HeartMonthOrWeekInfo model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HeartMonthOrWeekInfo model) {
    // A missing or NULL integer column reads as 0 and a missing string column reads as null.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setHrYear(cursor.getIntOrDefault("hrYear"));
    model.setHrMonth(cursor.getIntOrDefault("hrMonth"));
    model.setHrDay(cursor.getIntOrDefault("hrDay"));
    model.setHrStart(cursor.getIntOrDefault("hrStart"));
    model.setHrEnd(cursor.getIntOrDefault("hrEnd"));
    model.setHrTime(cursor.getIntOrDefault("hrTime"));
  }

  @Override
  public final boolean exists(HeartMonthOrWeekInfo model, DatabaseWrapper wrapper) {
    // An id of 0 or less is treated as unsaved and returns false before any query runs; otherwise
    // existence is a count by id.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(HeartMonthOrWeekInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HeartMonthOrWeekInfo model) {
    // The condition uses id alone, not the unique-group columns.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
