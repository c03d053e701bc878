/*
 * Maps RecordIndex objects to and from the SQLite table `RecordIndex` through DBFlow's
 * ModelAdapter, which calls these methods to create the table, bind model fields to insert, update
 * and delete statements, and fill models from cursor rows. The `id` column is an autoincrement
 * key, so the plain insert leaves it out and the saver writes the key SQLite generated back into
 * the model through updateAutoIncrement. The table is unique over userId, deviceMac and date with
 * ON CONFLICT REPLACE, so a second insert for the same triple replaces the earlier row instead of
 * failing. The static Property fields serve both as typed columns for building queries and as the
 * lookup set for getProperty.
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

public final class RecordIndex_Table extends ModelAdapter<RecordIndex> {
  public static final Property<Long> id = new Property<>(RecordIndex.class, "id");
  public static final Property<String> userId = new Property<>(RecordIndex.class, "userId");
  public static final Property<String> deviceMac = new Property<>(RecordIndex.class, "deviceMac");
  public static final Property<String> date = new Property<>(RecordIndex.class, "date");
  public static final Property<Integer> walk = new Property<>(RecordIndex.class, "walk");
  public static final Property<Integer> run = new Property<>(RecordIndex.class, "run");
  public static final Property<Integer> sleep = new Property<>(RecordIndex.class, "sleep");
  public static final Property<Integer> heart = new Property<>(RecordIndex.class, "heart");
  public static final Property<Integer> tws = new Property<>(RecordIndex.class, "tws");
  /**
   * Order matches the column order of the creation query and of the compiled insert; a new column
   * must be added in the same place in each.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,deviceMac,date,walk,run,sleep,heart,tws};
  public RecordIndex_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RecordIndex> getModelClass() {
    return RecordIndex.class;
  }

  @Override
  public final RecordIndex newInstance() {
    return new RecordIndex();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "walk" and "`walk`" reach the "`walk`"
    // case; any other name, including one from another table, throws.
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
      case "`date`":{
        return date;
      }
      case "`walk`":{
        return walk;
      }
      case "`run`":{
        return run;
      }
      case "`sleep`":{
        return sleep;
      }
      case "`heart`":{
        return heart;
      }
      case "`tws`":{
        return tws;
      }
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");}
  }

  @Override
  public final void updateAutoIncrement(RecordIndex model, Number id) {
    // Receives the row id SQLite assigned after an insert; longValue converts whatever Number
    // subtype the caller passes.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(RecordIndex model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<RecordIndex> createSingleModelSaver() {
    // The autoincrement saver fits this table because the insert omits `id`; it reads back the new
    // key and hands it to updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getTableName() {
    return "`RecordIndex`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RecordIndex model) {
    // `id` is left out here so an insert through ContentValues lets SQLite assign it;
    // bindToContentValues puts it in first for writes that carry the whole row.
    values.put("`userId`", model.getUserId());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`date`", model.getDate());
    values.put("`walk`", model.getWalk());
    values.put("`run`", model.getRun());
    values.put("`sleep`", model.getSleep());
    values.put("`heart`", model.getHeart());
    values.put("`tws`", model.getTws());
  }

  @Override
  public final void bindToContentValues(ContentValues values, RecordIndex model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RecordIndex model,
      int start) {
    // Positions are offset by start: with 0 the values fill parameters 1 to 8 of
    // getInsertStatementQuery, and bindToStatement passes 1 so they fill 2 to 9 after `id`.
    // bindNumberOrNull binds SQL NULL for a null Integer, matching the null default used in
    // loadFromCursor.
    statement.bindStringOrNull(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getDeviceMac());
    statement.bindStringOrNull(3 + start, model.getDate());
    statement.bindNumberOrNull(4 + start, model.getWalk());
    statement.bindNumberOrNull(5 + start, model.getRun());
    statement.bindNumberOrNull(6 + start, model.getSleep());
    statement.bindNumberOrNull(7 + start, model.getHeart());
    statement.bindNumberOrNull(8 + start, model.getTws());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, RecordIndex model) {
    // Parameter 1 is `id`, the first column of getCompiledStatementQuery, which is why the
    // remaining fields are shifted by one.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RecordIndex model) {
    // Parameters 1 to 9 fill the SET list in column order and parameter 10 fills WHERE `id`, so
    // the same id is bound twice and the row keeps its key.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getUserId());
    statement.bindStringOrNull(3, model.getDeviceMac());
    statement.bindStringOrNull(4, model.getDate());
    statement.bindNumberOrNull(5, model.getWalk());
    statement.bindNumberOrNull(6, model.getRun());
    statement.bindNumberOrNull(7, model.getSleep());
    statement.bindNumberOrNull(8, model.getHeart());
    statement.bindNumberOrNull(9, model.getTws());
    statement.bindLong(10, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RecordIndex model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RecordIndex model) {
    // A missing or NULL `id` reads as 0, and the string columns read as null.
    model.setId(cursor.getLongOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setDate(cursor.getStringOrDefault("date"));
    // The null default keeps an absent count as null rather than turning it into 0.
    model.setWalk(cursor.getIntOrDefault("walk", null));
    model.setRun(cursor.getIntOrDefault("run", null));
    model.setSleep(cursor.getIntOrDefault("sleep", null));
    model.setHeart(cursor.getIntOrDefault("heart", null));
    model.setTws(cursor.getIntOrDefault("tws", null));
  }

  @Override
  public final boolean exists(RecordIndex model, DatabaseWrapper wrapper) {
    // The `id` > 0 test skips the query for an unsaved model: a new RecordIndex whose id is still
    // 0 returns false without touching the database.
    return model.getId() > 0 && SQLite.selectCountOf().from(RecordIndex.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RecordIndex model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // ON CONFLICT REPLACE deletes the row holding the same userId, deviceMac and date and inserts
    // the new one, which then gets a fresh `id`. Rows with a NULL in any of the three never
    // conflict, since SQLite treats NULLs in a UNIQUE constraint as distinct.
    return "CREATE TABLE IF NOT EXISTS `RecordIndex`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `deviceMac` TEXT, `date` TEXT, `walk` INTEGER, `run` INTEGER, `sleep` INTEGER, `heart` INTEGER, `tws` INTEGER, UNIQUE(`userId`,`deviceMac`,`date`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `RecordIndex`(`userId`,`deviceMac`,`date`,`walk`,`run`,`sleep`,`heart`,`tws`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RecordIndex`(`id`,`userId`,`deviceMac`,`date`,`walk`,`run`,`sleep`,`heart`,`tws`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // `id` is set to the value it is matched on, so the key does not change.
    return "UPDATE `RecordIndex` SET `id`=?,`userId`=?,`deviceMac`=?,`date`=?,`walk`=?,`run`=?,`sleep`=?,`heart`=?,`tws`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RecordIndex` WHERE `id`=?";
  }
}
