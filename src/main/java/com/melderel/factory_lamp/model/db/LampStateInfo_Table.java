/*
 * Maps LampStateInfo objects to and from the `LampStateInfo` SQLite table for DBFlow: column
 * properties, SQL text for create, insert, update and delete, code that binds model fields to
 * statement slots, and code that reads them back from a cursor. Two insert forms exist, one
 * without id so SQLite assigns it and one with id first, and the binding methods shift their slot
 * numbers to match. Each save, insert, update and delete of a lamp row is followed by the same
 * operation on that lamp's SceneAttr rows.
 */
package com.melderel.factory_lamp.model.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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

public final class LampStateInfo_Table extends ModelAdapter<LampStateInfo> {
  /**
   * Typed column handles for building queries; ALL_COLUMN_PROPERTIES lists them in the same order
   * as the columns of the insert and update SQL below, with sceneSpeed before controlType.
   */
  public static final Property<Integer> id = new Property<Integer>(LampStateInfo.class, "id");

  /**
   * 用户id
   */
  public static final Property<String> userId = new Property<String>(LampStateInfo.class, "userId");

  /**
   * 灯设备mac地址
   */
  public static final Property<String> deviceMac = new Property<String>(LampStateInfo.class, "deviceMac");

  public static final Property<String> thingName = new Property<String>(LampStateInfo.class, "thingName");

  public static final Property<Boolean> lampOpen = new Property<Boolean>(LampStateInfo.class, "lampOpen");

  public static final Property<Integer> light = new Property<Integer>(LampStateInfo.class, "light");

  public static final Property<Integer> hue = new Property<Integer>(LampStateInfo.class, "hue");

  public static final Property<Integer> saturation = new Property<Integer>(LampStateInfo.class, "saturation");

  public static final Property<Integer> colorTemperature = new Property<Integer>(LampStateInfo.class, "colorTemperature");

  public static final Property<Integer> colorTemperatureLight = new Property<Integer>(LampStateInfo.class, "colorTemperatureLight");

  public static final Property<Integer> sceneSpeed = new Property<Integer>(LampStateInfo.class, "sceneSpeed");

  public static final Property<Integer> controlType = new Property<Integer>(LampStateInfo.class, "controlType");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,deviceMac,thingName,lampOpen,light,hue,saturation,colorTemperature,colorTemperatureLight,sceneSpeed,controlType};

  public LampStateInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LampStateInfo> getModelClass() {
    return LampStateInfo.class;
  }

  @Override
  public final LampStateInfo newInstance() {
    return new LampStateInfo();
  }

  /**
   * Quotes the name first so that both userId and `userId` reach the same case; a name that is not
   * one of the twelve columns throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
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
      case "`thingName`": {
        return thingName;
      }
      case "`lampOpen`": {
        return lampOpen;
      }
      case "`light`": {
        return light;
      }
      case "`hue`": {
        return hue;
      }
      case "`saturation`": {
        return saturation;
      }
      case "`colorTemperature`": {
        return colorTemperature;
      }
      case "`colorTemperatureLight`": {
        return colorTemperatureLight;
      }
      case "`sceneSpeed`": {
        return sceneSpeed;
      }
      case "`controlType`": {
        return controlType;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Writes the id generated by an insert back into the model, narrowing the Number to int.
   */
  @Override
  public final void updateAutoIncrement(LampStateInfo model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(LampStateInfo model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<LampStateInfo> createSingleModelSaver() {
    return new AutoIncrementModelSaver<LampStateInfo>();
  }

  /**
   * Twelve slots with id first; bindToStatement fills them, so slot 1 holds the id and the other
   * fields take slots 2 to 12.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LampStateInfo`(`id`,`userId`,`deviceMac`,`thingName`,`lampOpen`,`light`,`hue`,`saturation`,`colorTemperature`,`colorTemperatureLight`,`sceneSpeed`,`controlType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return this.ALL_COLUMN_PROPERTIES;
  }

  /**
   * Keys are the quoted column names, and lampOpen is written as 1 or 0 because its column is
   * INTEGER. The id is left out so the database assigns it.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, LampStateInfo model) {
    values.put("`userId`", model.getUserId());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`thingName`", model.getThingName());
    values.put("`lampOpen`", model.isLampOpen() ? 1 : 0);
    values.put("`light`", model.getLight());
    values.put("`hue`", model.getHue());
    values.put("`saturation`", model.getSaturation());
    values.put("`colorTemperature`", model.getColorTemperature());
    values.put("`colorTemperatureLight`", model.getColorTemperatureLight());
    values.put("`sceneSpeed`", model.getSceneSpeed());
    values.put("`controlType`", model.getControlType());
  }

  /**
   * Same values plus the id, for writes that keep an existing row id.
   */
  @Override
  public final void bindToContentValues(ContentValues values, LampStateInfo model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Fills the eleven non-id slots after start: with start 0 they are slots 1 to 11 of
   * getInsertStatementQuery, with start 1 they are slots 2 to 12 of getCompiledStatementQuery.
   * Reordering these lines without reordering the SQL column lists would put values into the wrong
   * columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LampStateInfo model, int start) {
    statement.bindStringOrNull(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getDeviceMac());
    statement.bindStringOrNull(3 + start, model.getThingName());
    statement.bindLong(4 + start, model.isLampOpen() ? 1L : 0L);
    statement.bindLong(5 + start, model.getLight());
    statement.bindLong(6 + start, model.getHue());
    statement.bindLong(7 + start, model.getSaturation());
    statement.bindLong(8 + start, model.getColorTemperature());
    statement.bindLong(9 + start, model.getColorTemperatureLight());
    statement.bindLong(10 + start, model.getSceneSpeed());
    statement.bindLong(11 + start, model.getControlType());
  }

  /**
   * Binds id to slot 1 and shifts the other fields by one, matching getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, LampStateInfo model) {
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Thirteen slots: twelve for the SET list of getUpdateStatementQuery, id first, then the id
   * again in slot 13 for the WHERE clause, so the row with this id is rewritten in place.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LampStateInfo model) {
    statement.bindLong(1 , model.getId());
    statement.bindStringOrNull(2 , model.getUserId());
    statement.bindStringOrNull(3 , model.getDeviceMac());
    statement.bindStringOrNull(4 , model.getThingName());
    statement.bindLong(5 , model.isLampOpen() ? 1L : 0L);
    statement.bindLong(6 , model.getLight());
    statement.bindLong(7 , model.getHue());
    statement.bindLong(8 , model.getSaturation());
    statement.bindLong(9 , model.getColorTemperature());
    statement.bindLong(10 , model.getColorTemperatureLight());
    statement.bindLong(11 , model.getSceneSpeed());
    statement.bindLong(12 , model.getControlType());
    statement.bindLong(13, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LampStateInfo model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * UNIQUE(userId, deviceMac) ON CONFLICT REPLACE makes an insert without an id, for a user and
   * device already present, delete the older row and insert the new one under a fresh
   * AUTOINCREMENT id. Scene attributes have no column here.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `LampStateInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `deviceMac` TEXT, `thingName` TEXT, `lampOpen` INTEGER, `light` INTEGER, `hue` INTEGER, `saturation` INTEGER, `colorTemperature` INTEGER, `colorTemperatureLight` INTEGER, `sceneSpeed` INTEGER, `controlType` INTEGER, UNIQUE(`userId`,`deviceMac`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `LampStateInfo`(`userId`,`deviceMac`,`thingName`,`lampOpen`,`light`,`hue`,`saturation`,`colorTemperature`,`colorTemperatureLight`,`sceneSpeed`,`controlType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`LampStateInfo`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `LampStateInfo` SET `id`=?,`userId`=?,`deviceMac`=?,`thingName`=?,`lampOpen`=?,`light`=?,`hue`=?,`saturation`=?,`colorTemperature`=?,`colorTemperatureLight`=?,`sceneSpeed`=?,`controlType`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LampStateInfo` WHERE `id`=?";
  }

  /**
   * Reads each column by name; a missing or null int column falls back to a default, and lampOpen
   * falls back to false. The closing getSceneAttrList call runs the SceneAttr query with the
   * deviceMac, userId and controlType just read, so a model loaded here already holds its scene
   * attributes.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, LampStateInfo model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setThingName(cursor.getStringOrDefault("thingName"));
    int index_lampOpen = cursor.getColumnIndex("lampOpen");
    if (index_lampOpen != -1 && !cursor.isNull(index_lampOpen)) {
      model.setLampOpen(cursor.getBoolean(index_lampOpen));
    } else {
      model.setLampOpen(false);
    }
    model.setLight(cursor.getIntOrDefault("light"));
    model.setHue(cursor.getIntOrDefault("hue"));
    model.setSaturation(cursor.getIntOrDefault("saturation"));
    model.setColorTemperature(cursor.getIntOrDefault("colorTemperature"));
    model.setColorTemperatureLight(cursor.getIntOrDefault("colorTemperatureLight"));
    model.setSceneSpeed(cursor.getIntOrDefault("sceneSpeed"));
    model.setControlType(cursor.getIntOrDefault("controlType"));
    model.getSceneAttrList();
  }

  /**
   * An unsaved model keeps the default id 0, so any id of 0 or less returns false without running
   * the count query; otherwise it checks for a row with this id.
   */
  @Override
  public final boolean exists(LampStateInfo model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(LampStateInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Rows are matched by id alone, not by the userId and deviceMac pair.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(LampStateInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Deletes the lamp row first, then the matching SceneAttr rows, then clears the cached list. If
   * the list was empty, getSceneAttrList queries SceneAttr after the row is gone, using the fields
   * still held in memory. The attribute rows are deleted whatever the row delete returned.
   */
  @Override
  public final boolean delete(LampStateInfo model) {
    boolean successful = super.delete(model);
    if (model.getSceneAttrList() != null) {
      FlowManager.getModelAdapter(SceneAttr.class).deleteAll(model.getSceneAttrList());
      model.getSceneAttrList().clear();
    }
    return successful;
  }

  /**
   * Same order of deletes, both run on the given wrapper.
   */
  @Override
  public final boolean delete(LampStateInfo model, DatabaseWrapper wrapper) {
    boolean successful = super.delete(model, wrapper);
    if (model.getSceneAttrList() != null) {
      FlowManager.getModelAdapter(SceneAttr.class).deleteAll(model.getSceneAttrList(), wrapper);
      model.getSceneAttrList().clear();
    }
    return successful;
  }

  /**
   * Saves the lamp row, then every SceneAttr row in the list; the returned flag reflects only the
   * lamp row.
   */
  @Override
  public final boolean save(LampStateInfo model) {
    boolean successful = super.save(model);
    if (model.getSceneAttrList() != null) {
      FlowManager.getModelAdapter(SceneAttr.class).saveAll(model.getSceneAttrList());
    }
    return successful;
  }

  /**
   * Returns the id from the lamp row insert; the attribute inserts that follow do not change it.
   */
  @Override
  public final long insert(LampStateInfo model) {
    long id = super.insert(model);
    if (model.getSceneAttrList() != null) {
      FlowManager.getModelAdapter(SceneAttr.class).insertAll(model.getSceneAttrList());
    }
    return id;
  }

  /**
   * Updates the lamp row by id, then each attribute row in the list; an empty list triggers the
   * SceneAttr query first, so the rows updated are the ones read from the database.
   */
  @Override
  public final boolean update(LampStateInfo model) {
    boolean successful = super.update(model);
    if (model.getSceneAttrList() != null) {
      FlowManager.getModelAdapter(SceneAttr.class).updateAll(model.getSceneAttrList());
    }
    return successful;
  }

  /**
   * These wrapper variants repeat the same row-then-attributes order on the given connection.
   */
  @Override
  public final boolean save(LampStateInfo model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
    if (model.getSceneAttrList() != null) {
      FlowManager.getModelAdapter(SceneAttr.class).saveAll(model.getSceneAttrList(), wrapper);
    }
    return successful;
  }

  @Override
  public final long insert(LampStateInfo model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    if (model.getSceneAttrList() != null) {
      FlowManager.getModelAdapter(SceneAttr.class).insertAll(model.getSceneAttrList(), wrapper);
    }
    return id;
  }

  @Override
  public final boolean update(LampStateInfo model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    if (model.getSceneAttrList() != null) {
      FlowManager.getModelAdapter(SceneAttr.class).updateAll(model.getSceneAttrList(), wrapper);
    }
    return successful;
  }
}
