/*
 * Maps DeviceUserInfo to the SQLite table `DeviceUserInfo` for DBFlow, with userId as the primary
 * key. The static Property fields name each column for queries, and getProperty resolves a column
 * name to one of them. Insert, update and delete bind model values by position into the SQL
 * strings this class returns, so each bind method's order must match the column order in the
 * matching query string. loadFromCursor fills a model from a row, while exists and
 * getPrimaryConditionClause locate a row by userId.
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

public final class DeviceUserInfo_Table extends ModelAdapter<DeviceUserInfo> {
  /**
   * Key column: getPrimaryConditionClause, exists, update and delete all match rows on it.
   */
  public static final Property<String> userId = new Property<>(DeviceUserInfo.class, "userId");

  /**
   * Each Property below names one column and is typed to the Java field it maps, so query
   * conditions built from it compare against that column.
   */
  public static final Property<String> deviceMac = new Property<>(DeviceUserInfo.class, "deviceMac");

  public static final Property<Integer> sportTarget = new Property<>(DeviceUserInfo.class, "sportTarget");

  public static final Property<Integer> gender = new Property<>(DeviceUserInfo.class, "gender");

  public static final Property<Integer> sportTime = new Property<>(DeviceUserInfo.class, "sportTime");

  public static final Property<Double> weight = new Property<>(DeviceUserInfo.class, "weight");

  public static final Property<Double> height = new Property<>(DeviceUserInfo.class, "height");

  public static final Property<Integer> sleepStartHour = new Property<>(DeviceUserInfo.class, "sleepStartHour");

  public static final Property<Integer> sleepStartMin = new Property<>(DeviceUserInfo.class, "sleepStartMin");

  public static final Property<Integer> sleepEndHour = new Property<>(DeviceUserInfo.class, "sleepEndHour");

  public static final Property<Integer> sleepEndMin = new Property<>(DeviceUserInfo.class, "sleepEndMin");

  public static final Property<Integer> age = new Property<>(DeviceUserInfo.class, "age");

  public static final Property<String> timeUnit = new Property<>(DeviceUserInfo.class, "timeUnit");

  public static final Property<String> sportUnit = new Property<>(DeviceUserInfo.class, "sportUnit");

  public static final Property<Integer> timeSystem = new Property<>(DeviceUserInfo.class, "timeSystem");

  public static final Property<Integer> distanceUnit = new Property<>(DeviceUserInfo.class, "distanceUnit");

  public static final Property<Integer> weightUnit = new Property<>(DeviceUserInfo.class, "weightUnit");

  public static final Property<Integer> temperatureUnit = new Property<>(DeviceUserInfo.class, "temperatureUnit");

  /**
   * Lists all eighteen columns in the same order as the CREATE, INSERT and UPDATE statements.
   * getAllColumnProperties returns this shared array itself rather than a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userId,deviceMac,sportTarget,gender,sportTime,weight,height,sleepStartHour,sleepStartMin,sleepEndHour,sleepEndMin,age,timeUnit,sportUnit,timeSystem,distanceUnit,weightUnit,temperatureUnit};

  public DeviceUserInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DeviceUserInfo> getModelClass() {
    return DeviceUserInfo.class;
  }

  @Override
  public final DeviceUserInfo newInstance() {
    return new DeviceUserInfo();
  }

  /**
   * Passes the name through quoteIfNeeded before matching, so both userId and `userId` select the
   * userId property. The String switch is case-sensitive, so any other name, including UserId,
   * reaches the default branch and throws IllegalArgumentException.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String name) {
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`userId`" : {
        return userId;
      }
      case "`deviceMac`" : {
        return deviceMac;
      }
      case "`sportTarget`" : {
        return sportTarget;
      }
      case "`gender`" : {
        return gender;
      }
      case "`sportTime`" : {
        return sportTime;
      }
      case "`weight`" : {
        return weight;
      }
      case "`height`" : {
        return height;
      }
      case "`sleepStartHour`" : {
        return sleepStartHour;
      }
      case "`sleepStartMin`" : {
        return sleepStartMin;
      }
      case "`sleepEndHour`" : {
        return sleepEndHour;
      }
      case "`sleepEndMin`" : {
        return sleepEndMin;
      }
      case "`age`" : {
        return age;
      }
      case "`timeUnit`" : {
        return timeUnit;
      }
      case "`sportUnit`" : {
        return sportUnit;
      }
      case "`timeSystem`" : {
        return timeSystem;
      }
      case "`distanceUnit`" : {
        return distanceUnit;
      }
      case "`weightUnit`" : {
        return weightUnit;
      }
      case "`temperatureUnit`" : {
        return temperatureUnit;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Keys are the backtick-quoted column names. Int fields are stored as Integer, weight and height
   * as Double, and a null String field is put as a null value.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, DeviceUserInfo model) {
    values.put("`userId`", model.getUserId());
    values.put("`deviceMac`", model.getDeviceMac());
    values.put("`sportTarget`", model.getSportTarget());
    values.put("`gender`", model.getGender());
    values.put("`sportTime`", model.getSportTime());
    values.put("`weight`", model.getWeight());
    values.put("`height`", model.getHeight());
    values.put("`sleepStartHour`", model.getSleepStartHour());
    values.put("`sleepStartMin`", model.getSleepStartMin());
    values.put("`sleepEndHour`", model.getSleepEndHour());
    values.put("`sleepEndMin`", model.getSleepEndMin());
    values.put("`age`", model.getAge());
    values.put("`timeUnit`", model.getTimeUnit());
    values.put("`sportUnit`", model.getSportUnit());
    values.put("`timeSystem`", model.getTimeSystem());
    values.put("`distanceUnit`", model.getDistanceUnit());
    values.put("`weightUnit`", model.getWeightUnit());
    values.put("`temperatureUnit`", model.getTemperatureUnit());
  }

  /**
   * Positions are shifted by start so the caller can place these eighteen values after other
   * parameters. With start 0, userId binds to the first ? and temperatureUnit to the eighteenth,
   * in the column order of getCompiledStatementQuery; null strings are bound as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DeviceUserInfo model,
      int start) {
    statement.bindStringOrNull(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getDeviceMac());
    statement.bindLong(3 + start, model.getSportTarget());
    statement.bindLong(4 + start, model.getGender());
    statement.bindLong(5 + start, model.getSportTime());
    statement.bindDouble(6 + start, model.getWeight());
    statement.bindDouble(7 + start, model.getHeight());
    statement.bindLong(8 + start, model.getSleepStartHour());
    statement.bindLong(9 + start, model.getSleepStartMin());
    statement.bindLong(10 + start, model.getSleepEndHour());
    statement.bindLong(11 + start, model.getSleepEndMin());
    statement.bindLong(12 + start, model.getAge());
    statement.bindStringOrNull(13 + start, model.getTimeUnit());
    statement.bindStringOrNull(14 + start, model.getSportUnit());
    statement.bindLong(15 + start, model.getTimeSystem());
    statement.bindLong(16 + start, model.getDistanceUnit());
    statement.bindLong(17 + start, model.getWeightUnit());
    statement.bindLong(18 + start, model.getTemperatureUnit());
  }

  /**
   * Binds the eighteen SET values at positions 1 to 18 and the model's userId again at 19 for the
   * WHERE clause. Because both userId slots receive the same value, an update rewrites only the
   * row whose key already equals the model's current userId and cannot move a row to a new key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DeviceUserInfo model) {
    statement.bindStringOrNull(1, model.getUserId());
    statement.bindStringOrNull(2, model.getDeviceMac());
    statement.bindLong(3, model.getSportTarget());
    statement.bindLong(4, model.getGender());
    statement.bindLong(5, model.getSportTime());
    statement.bindDouble(6, model.getWeight());
    statement.bindDouble(7, model.getHeight());
    statement.bindLong(8, model.getSleepStartHour());
    statement.bindLong(9, model.getSleepStartMin());
    statement.bindLong(10, model.getSleepEndHour());
    statement.bindLong(11, model.getSleepEndMin());
    statement.bindLong(12, model.getAge());
    statement.bindStringOrNull(13, model.getTimeUnit());
    statement.bindStringOrNull(14, model.getSportUnit());
    statement.bindLong(15, model.getTimeSystem());
    statement.bindLong(16, model.getDistanceUnit());
    statement.bindLong(17, model.getWeightUnit());
    statement.bindLong(18, model.getTemperatureUnit());
    statement.bindStringOrNull(19, model.getUserId());
  }

  /**
   * The single ? in getDeleteStatementQuery is userId, so only the row with this key is removed.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DeviceUserInfo model) {
    statement.bindStringOrNull(1, model.getUserId());
  }

  /**
   * Reads each column by its unquoted name and overwrites every persisted field of the given
   * model. The OrDefault reads yield a default value instead of failing when a column is NULL or
   * absent from the cursor, while the audit fields and cached card are left as they were.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, DeviceUserInfo model) {
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    model.setSportTarget(cursor.getIntOrDefault("sportTarget"));
    model.setGender(cursor.getIntOrDefault("gender"));
    model.setSportTime(cursor.getIntOrDefault("sportTime"));
    model.setWeight(cursor.getDoubleOrDefault("weight"));
    model.setHeight(cursor.getDoubleOrDefault("height"));
    model.setSleepStartHour(cursor.getIntOrDefault("sleepStartHour"));
    model.setSleepStartMin(cursor.getIntOrDefault("sleepStartMin"));
    model.setSleepEndHour(cursor.getIntOrDefault("sleepEndHour"));
    model.setSleepEndMin(cursor.getIntOrDefault("sleepEndMin"));
    model.setAge(cursor.getIntOrDefault("age"));
    model.setTimeUnit(cursor.getStringOrDefault("timeUnit"));
    model.setSportUnit(cursor.getStringOrDefault("sportUnit"));
    model.setTimeSystem(cursor.getIntOrDefault("timeSystem"));
    model.setDistanceUnit(cursor.getIntOrDefault("distanceUnit"));
    model.setWeightUnit(cursor.getIntOrDefault("weightUnit"));
    model.setTemperatureUnit(cursor.getIntOrDefault("temperatureUnit"));
  }

  /**
   * Runs a count query restricted by the primary-key clause, answering whether a row with this
   * model's userId is already stored.
   */
  @Override
  public final boolean exists(DeviceUserInfo model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(DeviceUserInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The model's userId is the only condition, matching the single-column PRIMARY KEY in
   * getCreationQuery.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(DeviceUserInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(userId.eq(model.getUserId()));
    return clause;
  }

  /**
   * Eighteen placeholders, filled by bindToInsertStatement in this exact column order.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DeviceUserInfo`(`userId`,`deviceMac`,`sportTarget`,`gender`,`sportTime`,`weight`,`height`,`sleepStartHour`,`sleepStartMin`,`sleepEndHour`,`sleepEndMin`,`age`,`timeUnit`,`sportUnit`,`timeSystem`,`distanceUnit`,`weightUnit`,`temperatureUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Column types follow the Java fields: String becomes TEXT, int becomes INTEGER and double
   * becomes REAL. IF NOT EXISTS makes running the statement again against an existing table do
   * nothing.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DeviceUserInfo`(`userId` TEXT, `deviceMac` TEXT, `sportTarget` INTEGER, `gender` INTEGER, `sportTime` INTEGER, `weight` REAL, `height` REAL, `sleepStartHour` INTEGER, `sleepStartMin` INTEGER, `sleepEndHour` INTEGER, `sleepEndMin` INTEGER, `age` INTEGER, `timeUnit` TEXT, `sportUnit` TEXT, `timeSystem` INTEGER, `distanceUnit` INTEGER, `weightUnit` INTEGER, `temperatureUnit` INTEGER, PRIMARY KEY(`userId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DeviceUserInfo` WHERE `userId`=?";
  }

  /**
   * Returned already quoted with backticks, matching how the table is named in the SQL strings
   * above.
   */
  @Override
  public final String getTableName() {
    return "`DeviceUserInfo`";
  }

  /**
   * The nineteenth ? is the WHERE key, which bindToUpdateStatement fills from userId.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DeviceUserInfo` SET `userId`=?,`deviceMac`=?,`sportTarget`=?,`gender`=?,`sportTime`=?,`weight`=?,`height`=?,`sleepStartHour`=?,`sleepStartMin`=?,`sleepEndHour`=?,`sleepEndMin`=?,`age`=?,`timeUnit`=?,`sportUnit`=?,`timeSystem`=?,`distanceUnit`=?,`weightUnit`=?,`temperatureUnit`=? WHERE `userId`=?";
  }
}
