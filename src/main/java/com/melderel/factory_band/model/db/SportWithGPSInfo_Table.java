/*
 * Maps SportWithGPSInfo objects to and from the SQLite table `SportWithGPSInfo` through DBFlow's
 * ModelAdapter: it supplies the schema, binds model fields to insert, update and delete
 * statements, reads cursor rows back into models and checks whether a row exists. Here `id` is an
 * ordinary primary key taken from the model rather than generated, so every insert carries it and
 * no key is written back after saving. Text fields bind as NULL when absent, while every numeric
 * field is bound as a long and read back with a 0 default, so a NULL stored number returns as 0.
 * The static Property fields serve as typed columns for queries and as the lookup set for
 * getProperty.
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

public final class SportWithGPSInfo_Table extends ModelAdapter<SportWithGPSInfo> {
  public static final Property<Integer> id = new Property<>(SportWithGPSInfo.class, "id");
  public static final Property<String> userId = new Property<>(SportWithGPSInfo.class, "userId");
  public static final Property<String> deviceMac = new Property<>(SportWithGPSInfo.class, "deviceMac");
  public static final Property<Integer> type = new Property<>(SportWithGPSInfo.class, "type");
  public static final Property<Long> startTime = new Property<>(SportWithGPSInfo.class, "startTime");
  public static final Property<Long> endTime = new Property<>(SportWithGPSInfo.class, "endTime");
  public static final Property<Integer> totalTime = new Property<>(SportWithGPSInfo.class, "totalTime");
  public static final Property<Integer> totalDis = new Property<>(SportWithGPSInfo.class, "totalDis");
  public static final Property<Integer> totalCal = new Property<>(SportWithGPSInfo.class, "totalCal");
  public static final Property<Integer> maxSpeed = new Property<>(SportWithGPSInfo.class, "maxSpeed");
  public static final Property<Integer> averageSpeed = new Property<>(SportWithGPSInfo.class, "averageSpeed");
  public static final Property<Integer> halfTime = new Property<>(SportWithGPSInfo.class, "halfTime");
  public static final Property<Integer> wholeTime = new Property<>(SportWithGPSInfo.class, "wholeTime");
  public static final Property<Integer> oxygen = new Property<>(SportWithGPSInfo.class, "oxygen");
  public static final Property<String> thumbnail = new Property<>(SportWithGPSInfo.class, "thumbnail");
  /**
   * Same order as the columns in the creation, compiled insert and update queries; a new column
   * must be placed identically in all of them and in the bind and load methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,deviceMac,type,startTime,endTime,totalTime,totalDis,totalCal,maxSpeed,averageSpeed,halfTime,wholeTime,oxygen,thumbnail};
  public SportWithGPSInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SportWithGPSInfo> getModelClass() {
    return SportWithGPSInfo.class;
  }

  @Override
  public final SportWithGPSInfo newInstance() {
    return new SportWithGPSInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // Names arrive quoted or bare; after quoting, "type" and "`type`" both select the type
    // property, and an unknown name throws IllegalArgumentException.
    name=QueryBuilder.quoteIfNeeded(name);
    switch(name) {
      case "`id`":{
        return id;
      }
      case "`userId`":{
        return userId;
      }
      case "`deviceMac`":{
        return deviceMac;
      }
      case "`type`":{
        return type;
      }
      case "`startTime`":{
        return startTime;
      }
      case "`endTime`":{
        return endTime;
      }
      case "`totalTime`":{
        return totalTime;
      }
      case "`totalDis`":{
        return totalDis;
      }
      case "`totalCal`":{
        return totalCal;
      }
      case "`maxSpeed`":{
        return maxSpeed;
      }
      case "`averageSpeed`":{
        return averageSpeed;
      }
      case "`halfTime`":{
        return halfTime;
      }
      case "`wholeTime`":{
        return wholeTime;
      }
      case "`oxygen`":{
        return oxygen;
      }
      case "`thumbnail`":{
        return thumbnail;
      }
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");}
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can be dropped into SQL text directly.
    return "`SportWithGPSInfo`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SportWithGPSInfo model) {
    // Unlike an autoincrement table, `id` goes into the values here because the key comes from the
    // model; the schema declares no ON CONFLICT clause for that key, so storing an id that is
    // already present is a primary key violation rather than a replace.
    values.put("`id`", model.getId());
    values.put("`userId`", model.getUserId());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`type`", model.getType());
    values.put("`startTime`", model.getStartTime());
    values.put("`endTime`", model.getEndTime());
    values.put("`totalTime`", model.getTotalTime());
    values.put("`totalDis`", model.getTotalDis());
    values.put("`totalCal`", model.getTotalCal());
    values.put("`maxSpeed`", model.getMaxSpeed());
    values.put("`averageSpeed`", model.getAverageSpeed());
    values.put("`halfTime`", model.getHalfTime());
    values.put("`wholeTime`", model.getWholeTime());
    values.put("`oxygen`", model.getOxygen());
    values.put("`thumbnail`", model.getThumbnail());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SportWithGPSInfo model,
      int start) {
    // With start 0 the fields fill parameters 1 to 15 of getCompiledStatementQuery, `id` first.
    // The numeric fields go through bindLong, which widens int values and never binds NULL, while
    // userId, deviceMac and thumbnail bind NULL when they are null.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getUserId());
    statement.bindStringOrNull(3 + start, model.getDeviceMac());
    statement.bindLong(4 + start, model.getType());
    statement.bindLong(5 + start, model.getStartTime());
    statement.bindLong(6 + start, model.getEndTime());
    statement.bindLong(7 + start, model.getTotalTime());
    statement.bindLong(8 + start, model.getTotalDis());
    statement.bindLong(9 + start, model.getTotalCal());
    statement.bindLong(10 + start, model.getMaxSpeed());
    statement.bindLong(11 + start, model.getAverageSpeed());
    statement.bindLong(12 + start, model.getHalfTime());
    statement.bindLong(13 + start, model.getWholeTime());
    statement.bindLong(14 + start, model.getOxygen());
    statement.bindStringOrNull(15 + start, model.getThumbnail());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SportWithGPSInfo model) {
    // Parameters 1 to 15 follow the SET list in column order and parameter 16 fills WHERE `id`, so
    // the model's id is bound at both ends and the row keeps its key.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getUserId());
    statement.bindStringOrNull(3, model.getDeviceMac());
    statement.bindLong(4, model.getType());
    statement.bindLong(5, model.getStartTime());
    statement.bindLong(6, model.getEndTime());
    statement.bindLong(7, model.getTotalTime());
    statement.bindLong(8, model.getTotalDis());
    statement.bindLong(9, model.getTotalCal());
    statement.bindLong(10, model.getMaxSpeed());
    statement.bindLong(11, model.getAverageSpeed());
    statement.bindLong(12, model.getHalfTime());
    statement.bindLong(13, model.getWholeTime());
    statement.bindLong(14, model.getOxygen());
    statement.bindStringOrNull(15, model.getThumbnail());
    statement.bindLong(16, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SportWithGPSInfo model) {
    // Rows are deleted by `id` alone; two models with equal ids refer to the same row.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SportWithGPSInfo model) {
    // getIntOrDefault with no default gives 0 for a missing or NULL column, so a stored NULL in
    // any numeric column reads back as 0; string columns read back as null.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setType(cursor.getIntOrDefault("type"));
    // startTime and endTime are read as long to match their Property<Long> columns; every other
    // number here is read as int.
    model.setStartTime(cursor.getLongOrDefault("startTime"));
    model.setEndTime(cursor.getLongOrDefault("endTime"));
    model.setTotalTime(cursor.getIntOrDefault("totalTime"));
    model.setTotalDis(cursor.getIntOrDefault("totalDis"));
    model.setTotalCal(cursor.getIntOrDefault("totalCal"));
    model.setMaxSpeed(cursor.getIntOrDefault("maxSpeed"));
    model.setAverageSpeed(cursor.getIntOrDefault("averageSpeed"));
    model.setHalfTime(cursor.getIntOrDefault("halfTime"));
    model.setWholeTime(cursor.getIntOrDefault("wholeTime"));
    model.setOxygen(cursor.getIntOrDefault("oxygen"));
    model.setThumbnail(cursor.getStringOrDefault("thumbnail"));
  }

  @Override
  public final boolean exists(SportWithGPSInfo model, DatabaseWrapper wrapper) {
    // There is no id guard as in an autoincrement table, so every call runs a COUNT query; a model
    // still holding id 0 returns true if a stored row also has id 0.
    return SQLite.selectCountOf().from(SportWithGPSInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SportWithGPSInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is `id` alone, so the clause is one equality that the exists check, update and
    // delete all match on.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY is declared at table level with no AUTOINCREMENT and no uniqueness over user or
    // device, so many rows may share the same userId and deviceMac.
    return "CREATE TABLE IF NOT EXISTS `SportWithGPSInfo`(`id` INTEGER, `userId` TEXT, `deviceMac` TEXT, `type` INTEGER, `startTime` INTEGER, `endTime` INTEGER, `totalTime` INTEGER, `totalDis` INTEGER, `totalCal` INTEGER, `maxSpeed` INTEGER, `averageSpeed` INTEGER, `halfTime` INTEGER, `wholeTime` INTEGER, `oxygen` INTEGER, `thumbnail` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // `id` is listed first, which is why bindToInsertStatement binds it at parameter 1 + start
    // before the other fourteen columns.
    return "INSERT INTO `SportWithGPSInfo`(`id`,`userId`,`deviceMac`,`type`,`startTime`,`endTime`,`totalTime`,`totalDis`,`totalCal`,`maxSpeed`,`averageSpeed`,`halfTime`,`wholeTime`,`oxygen`,`thumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // `id` is set to the value it is matched on, so this update never moves a row to a new key.
    return "UPDATE `SportWithGPSInfo` SET `id`=?,`userId`=?,`deviceMac`=?,`type`=?,`startTime`=?,`endTime`=?,`totalTime`=?,`totalDis`=?,`totalCal`=?,`maxSpeed`=?,`averageSpeed`=?,`halfTime`=?,`wholeTime`=?,`oxygen`=?,`thumbnail`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // One parameter, bound by bindToDeleteStatement to the model's `id`.
    return "DELETE FROM `SportWithGPSInfo` WHERE `id`=?";
  }
}
