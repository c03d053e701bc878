/*
 * Maps SceneAttr objects to and from rows of the SceneAttr SQLite table for the DBFlow library. It
 * supplies the column properties, the SQL text, and the binding of model fields to statement
 * parameters and cursor columns. Each SQL string fixes the parameter positions that its bind
 * method fills, so a column added to one must be added to the matching bind method at the same
 * position. Rows are keyed by the auto-incrementing integer id, and the table also enforces
 * uniqueness over device, user, index and type.
 */
package com.melderel.factory_lamp.model.db;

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
public final class SceneAttr_Table extends ModelAdapter<SceneAttr> {
  /**
   * {@inheritDoc}
   */
  public SceneAttr_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * {@inheritDoc}
   */
  @Override public final Class<SceneAttr> getModelClass() {
    return SceneAttr.class;
  }

  /**
   * {@inheritDoc}
   */
  @Override public final SceneAttr newInstance() {
    return new SceneAttr();
  }

  /**
   * Typed column handles for building queries; each name matches a column declared in
   * getCreationQuery.
   */
  public static final Property<Integer> id = new Property<Integer>(SceneAttr.class, "id");

  public static final Property<String> deviceMac = new Property<String>(SceneAttr.class, "deviceMac");

  public static final Property<String> userId = new Property<String>(SceneAttr.class, "userId");

  public static final Property<Integer> index = new Property<Integer>(SceneAttr.class, "index");

  public static final Property<Integer> type = new Property<Integer>(SceneAttr.class, "type");

  public static final Property<Integer> brightnessLevel = new Property<Integer>(SceneAttr.class, "brightnessLevel");

  public static final Property<Integer> shHue = new Property<Integer>(SceneAttr.class, "shHue");

  public static final Property<Integer> shSaturation = new Property<Integer>(SceneAttr.class, "shSaturation");

  /**
   * Lists the columns in the same order as getCompiledStatementQuery, with id first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {id,deviceMac,userId,index,type,brightnessLevel,shHue,shSaturation};

  /**
   * {@inheritDoc}
   */
  @Override
  public final Property getProperty(String columnName) {
    // Wraps bare names in backticks, so "index" and "`index`" both reach the same case; any other
    // name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`deviceMac`":{
        return deviceMac;
      }
      case "`userId`":{
        return userId;
      }
      case "`index`":{
        return index;
      }
      case "`type`":{
        return type;
      }
      case "`brightnessLevel`":{
        return brightnessLevel;
      }
      case "`shHue`":{
        return shHue;
      }
      case "`shSaturation`":{
        return shSaturation;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void updateAutoIncrement(SceneAttr model, Number id) {
    // The new row id arrives as a Number and is narrowed with intValue to fit the int id field.
    model.setId(id.intValue());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Number getAutoIncrementingId(SceneAttr model) {
    return model.getId();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final ModelSaver<SceneAttr> createSingleModelSaver() {
    // Uses a saver that handles the auto-incrementing id column reported by
    // getAutoIncrementingColumnName.
    return new AutoIncrementModelSaver<SceneAttr>();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void bindToInsertValues(ContentValues values, SceneAttr model) {
    // Leaves id out so SQLite assigns it on insert; the keys carry backticks to match the quoted
    // column names.
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`userId`", model.getUserId());
    values.put("`index`", model.getIndex());
    values.put("`type`", model.getType());
    values.put("`brightnessLevel`", model.getBrightnessLevel());
    values.put("`shHue`", model.getShHue());
    values.put("`shSaturation`", model.getShSaturation());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void bindToContentValues(ContentValues values, SceneAttr model) {
    // Gives the full column set: id first, then the same seven values used for an insert.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SceneAttr model, int start) {
    // Positions are offset by start; with start 0 they fill the seven placeholders of
    // getInsertStatementQuery in its column order. A null MAC or user id is bound as SQL NULL, and
    // the int fields are bound as longs.
    statement.bindStringOrNull(1 + start, model.getDeviceMac());
    statement.bindStringOrNull(2 + start, model.getUserId());
    statement.bindLong(3 + start, model.getIndex());
    statement.bindLong(4 + start, model.getType());
    statement.bindLong(5 + start, model.getBrightnessLevel());
    statement.bindLong(6 + start, model.getShHue());
    statement.bindLong(7 + start, model.getShSaturation());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, SceneAttr model) {
    // The compiled query puts id at position 1, so the other seven values are bound with start 1
    // and land at positions 2 to 8.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SceneAttr model) {
    // Positions 1 to 8 fill the SET list and position 9 fills the WHERE clause; both take the same
    // id, so the row keeps its key.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getDeviceMac());
    statement.bindStringOrNull(3, model.getUserId());
    statement.bindLong(4, model.getIndex());
    statement.bindLong(5, model.getType());
    statement.bindLong(6, model.getBrightnessLevel());
    statement.bindLong(7, model.getShHue());
    statement.bindLong(8, model.getShSaturation());
    statement.bindLong(9, model.getId());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SceneAttr model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, SceneAttr model) {
    // Reads each column by name; the OrDefault getters give a default value instead of failing
    // when a column is missing or null.
    model.setId(cursor.getIntOrDefault("id"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setIndex(cursor.getIntOrDefault("index"));
    model.setType(cursor.getIntOrDefault("type"));
    model.setBrightnessLevel(cursor.getIntOrDefault("brightnessLevel"));
    model.setShHue(cursor.getIntOrDefault("shHue"));
    model.setShSaturation(cursor.getIntOrDefault("shSaturation"));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean exists(SceneAttr model, DatabaseWrapper wrapper) {
    // An id of zero or less counts as unsaved without touching the database; otherwise a count
    // query on the primary key decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(SceneAttr.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(SceneAttr model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key is id alone, so the uniqueness rule on other columns plays no part here.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getCreationQuery() {
    // Because of ON CONFLICT REPLACE, an insert whose deviceMac, userId, index and type match an
    // existing row deletes that row and stores the new one. For example, saving a second attribute
    // for the same MAC, user, index 2 and type 1 leaves only the newer row, which gets a newly
    // generated id.
    return "CREATE TABLE IF NOT EXISTS `SceneAttr`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `deviceMac` TEXT, `userId` TEXT, `index` INTEGER, `type` INTEGER, `brightnessLevel` INTEGER, `shHue` INTEGER, `shSaturation` INTEGER, UNIQUE(`deviceMac`,`userId`,`index`,`type`) ON CONFLICT REPLACE)";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getInsertStatementQuery() {
    // Seven placeholders without id, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `SceneAttr`(`deviceMac`,`userId`,`index`,`type`,`brightnessLevel`,`shHue`,`shSaturation`) VALUES (?,?,?,?,?,?,?)";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getCompiledStatementQuery() {
    // Eight placeholders with id first, filled by bindToStatement.
    return "INSERT INTO `SceneAttr`(`id`,`deviceMac`,`userId`,`index`,`type`,`brightnessLevel`,`shHue`,`shSaturation`) VALUES (?,?,?,?,?,?,?,?)";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders, filled by bindToUpdateStatement.
    return "UPDATE `SceneAttr` SET `id`=?,`deviceMac`=?,`userId`=?,`index`=?,`type`=?,`brightnessLevel`=?,`shHue`=?,`shSaturation`=? WHERE `id`=?";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getDeleteStatementQuery() {
    // One placeholder, filled by bindToDeleteStatement.
    return "DELETE FROM `SceneAttr` WHERE `id`=?";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String getTableName() {
    // Includes the backticks, so the name can go straight into SQL text.
    return "`SceneAttr`";
  }
}
