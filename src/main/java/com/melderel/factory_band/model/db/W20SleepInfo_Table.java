/*
 * Maps W20SleepInfo objects to and from the SQLite table `W20SleepInfo` for DBFlow, built the same
 * way as the run table adapter. Property fields serve queries, the SQL strings come from the query
 * methods, and the bind methods fill statement slots from the model in column order.
 * loadFromCursor rebuilds a model from a row. Here the id is a long, and rows are keyed for
 * replacement by user, device MAC, date text and index. A column change must be repeated across
 * the Property fields, ALL_COLUMN_PROPERTIES, getProperty, every bind method, loadFromCursor and
 * the SQL strings.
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

public final class W20SleepInfo_Table extends ModelAdapter<W20SleepInfo> {


  /**
   * The primary key is held as a long here, so updateAutoIncrement, loadFromCursor and the bind
   * methods all read and write it as a long.
   */
  public static final Property<Long> id = new Property(W20SleepInfo.class, "id");

  public static final Property<String> userId = new Property(W20SleepInfo.class, "userId");

  public static final Property<String> deviceMac = new Property(W20SleepInfo.class, "deviceMac");

  public static final Property<String> date = new Property(W20SleepInfo.class, "date");

  /**
   * Kept in backticks in every SQL string and in getProperty, because INDEX is an SQL keyword.
   */
  public static final Property<Integer> index = new Property(W20SleepInfo.class, "index");

  public static final Property<Integer> sleepStatus = new Property(W20SleepInfo.class, "sleepStatus");

  public static final Property<Integer> timeStart = new Property(W20SleepInfo.class, "timeStart");

  public static final Property<Integer> timeEnd = new Property(W20SleepInfo.class, "timeEnd");

  /**
   * Every column, in the table's column order; getAllColumnProperties returns this shared array
   * directly.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,deviceMac,date,index,sleepStatus,timeStart,timeEnd};

  public W20SleepInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<W20SleepInfo> getModelClass() {
    return W20SleepInfo.class;
  }

  @Override
  public final W20SleepInfo newInstance() {
    return new W20SleepInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded lets "timeStart" and "`timeStart`" reach the same case; any other name, or a
    // different letter case, throws.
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
      case "`date`": {
        return date;
      }
      case "`index`": {
        return index;
      }
      case "`sleepStatus`": {
        return sleepStatus;
      }
      case "`timeStart`": {
        return timeStart;
      }
      case "`timeEnd`": {
        return timeEnd;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
      }    }

  @Override
  public final void updateAutoIncrement(W20SleepInfo model, Number id) {
    // Stores the generated key unchanged as a long, so no narrowing takes place.
    model.setId((long)id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(W20SleepInfo model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // Keeps one row per user, device MAC, date string and index. A later insert with the same four
    // values replaces the earlier row, which then gets a new id because the insert leaves id to
    // AUTOINCREMENT. date is TEXT, so two spellings of one day count as different keys.
    return "CREATE TABLE IF NOT EXISTS `W20SleepInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `deviceMac` TEXT, `date` TEXT, `index` INTEGER, `sleepStatus` INTEGER, `timeStart` INTEGER, `timeEnd` INTEGER, UNIQUE(`userId`,`deviceMac`,`date`,`index`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getTableName() {
    return "`W20SleepInfo`";
  }

  @Override
  public final ModelSaver<W20SleepInfo> createSingleModelSaver() {
    return new AutoIncrementModelSaver<W20SleepInfo>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, W20SleepInfo model) {
    values.put("`userId`", model.getUserId());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`date`", model.getDate());
    values.put("`index`", model.getIndex());
    values.put("`sleepStatus`", model.getSleepStatus());
    values.put("`timeStart`", model.getTimeStart());
    values.put("`timeEnd`", model.getTimeEnd());
  }

  @Override
  public final void bindToContentValues(ContentValues values, W20SleepInfo model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, W20SleepInfo model, int start) {
    statement.bindStringOrNull(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getDeviceMac());
    statement.bindStringOrNull(3 + start, model.getDate());
    statement.bindLong(4 + start, model.getIndex());
    statement.bindLong(5 + start, model.getSleepStatus());
    statement.bindLong(6 + start, model.getTimeStart());
    statement.bindLong(7 + start, model.getTimeEnd());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, W20SleepInfo model) {
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, W20SleepInfo model) {
    statement.bindLong(1 , model.getId());
    statement.bindStringOrNull(2 , model.getUserId());
    statement.bindStringOrNull(3 , model.getDeviceMac());
    statement.bindStringOrNull(4 , model.getDate());
    statement.bindLong(5 , model.getIndex());
    statement.bindLong(6 , model.getSleepStatus());
    statement.bindLong(7 , model.getTimeStart());
    statement.bindLong(8 , model.getTimeEnd());
    statement.bindLong(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, W20SleepInfo model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, W20SleepInfo model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setDate(cursor.getStringOrDefault("date"));
    model.setIndex(cursor.getIntOrDefault("index"));
    model.setSleepStatus(cursor.getIntOrDefault("sleepStatus"));
    model.setTimeStart(cursor.getIntOrDefault("timeStart"));
    model.setTimeEnd(cursor.getIntOrDefault("timeEnd"));
  }

  @Override
  public final boolean exists(W20SleepInfo model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(W20SleepInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper); }

  @Override
  public final OperatorGroup getPrimaryConditionClause(W20SleepInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `W20SleepInfo`(`userId`,`deviceMac`,`date`,`index`,`sleepStatus`,`timeStart`,`timeEnd`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `W20SleepInfo`(`id`,`userId`,`deviceMac`,`date`,`index`,`sleepStatus`,`timeStart`,`timeEnd`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `W20SleepInfo` SET `id`=?,`userId`=?,`deviceMac`=?,`date`=?,`index`=?,`sleepStatus`=?,`timeStart`=?,`timeEnd`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `W20SleepInfo` WHERE `id`=?";
  }
}
