/*
 * Adapts BindDeviceInfo objects to the SQLite table `BindDeviceInfo` through DBFlow's ModelAdapter
 * contract. It turns each model into bound statement arguments or ContentValues, and reads cursor
 * rows back into a model. Column order is fixed by the SQL strings near the end of the class, and
 * every bind method must put its values at the positions those strings list. `id` is an
 * auto-increment key: the plain insert statement leaves it out and the generated value is written
 * back to the model, while the compiled insert, update and delete statements carry it. Rows are
 * also unique on the pair userId and deviceMac, so inserting that pair again replaces the earlier
 * row.
 */
package com.melderel.com.factory.model.db;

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
 * The static Property constants below are used to build typed queries, for example
 * BindDeviceInfo_Table.deviceMac.eq(mac), and each one names its column exactly as
 * getCreationQuery spells it.
 */
public final class BindDeviceInfo_Table extends ModelAdapter<BindDeviceInfo> {
  /**
   * Primary Key id reference column.
   */
  public static final Property<Integer> id 
= new Property<>(BindDeviceInfo.class, "id");

  /**
   * All columns userId userId reference column.
   */
  public static final Property<String> userId 
= new Property<>(BindDeviceInfo.class, "userId");

  /**
   * All columns sku sku reference column.
   */
  public static final Property<String> sku 
= new Property<>(BindDeviceInfo.class, "sku");

  /**
   * All columns deviceMac deviceMac reference column.
   */
  public static final Property<String> deviceMac 
= new Property<>(BindDeviceInfo.class, "deviceMac");

  /**
   * All columns deviceModel deviceModel reference column.
   */
  public static final Property<String> deviceModel 
= new Property<>(BindDeviceInfo.class, "deviceModel");

  /**
   * All columns deviceName deviceName reference column.
   */
  public static final Property<String> deviceName 
= new Property<>(BindDeviceInfo.class, "deviceName");

  /**
   * All columns deviceSn deviceSn reference column.
   */
  public static final Property<String> deviceSn 
= new Property<>(BindDeviceInfo.class, "deviceSn");

  /**
   * All columns funType funType reference column.
   */
  public static final Property<Integer> funType 
= new Property<>(BindDeviceInfo.class, "funType");

  /**
   * All columns image image reference column.
   */
  public static final Property<String> image 
= new Property<>(BindDeviceInfo.class, "image");

  /**
   * All columns protuctType protuctType reference column.
   */
  public static final Property<String> protuctType 
= new Property<>(BindDeviceInfo.class, "protuctType");

  /**
   * All columns thingName thingName reference column.
   */
  public static final Property<String> thingName 
= new Property<>(BindDeviceInfo.class, "thingName");

  /**
   * All columns isReachable isReachable reference column.
   */
  public static final Property<Integer> isReachable 
= new Property<>(BindDeviceInfo.class, "isReachable");

  /**
   * All columns brightnessLevel brightnessLevel reference column.
   */
  public static final Property<Integer> brightnessLevel 
= new Property<>(BindDeviceInfo.class, "brightnessLevel");

  /**
   * All columns outletPowerState outletPowerState reference column.
   */
  public static final Property<Integer> outletPowerState 
= new Property<>(BindDeviceInfo.class, "outletPowerState");

  /**
   * Kept in the same order as the columns in getCreationQuery and getCompiledStatementQuery. A new
   * column has to be added here, in getProperty, in every bind method, in loadFromCursor and in
   * each SQL string.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES
= new IProperty[]{id, userId, sku, deviceMac, deviceModel, deviceName, deviceSn, funType, image, protuctType, thingName, isReachable, brightnessLevel, outletPowerState};

  public BindDeviceInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BindDeviceInfo> getModelClass() {
    return BindDeviceInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`BindDeviceInfo`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final BindDeviceInfo newInstance() {
    return new BindDeviceInfo();
  }

  /**
   * With this saver an insert can leave `id` for SQLite to assign, and the new row id is handed
   * back to the model through updateAutoIncrement.
   */
  @Override
  public final ModelSaver<BindDeviceInfo> createSingleModelSaver() {
    return new AutoIncrementModelSaver<BindDeviceInfo>();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "deviceMac" and "`deviceMac`" reach
    // the same case. String switch matching is case-sensitive, so "DeviceMac" falls through to
    // default.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`sku`": {
        return sku;
      }
      case "`deviceMac`": {
        return deviceMac;
      }
      case "`deviceModel`": {
        return deviceModel;
      }
      case "`deviceName`": {
        return deviceName;
      }
      case "`deviceSn`": {
        return deviceSn;
      }
      case "`funType`": {
        return funType;
      }
      case "`image`": {
        return image;
      }
      case "`protuctType`": {
        return protuctType;
      }
      case "`thingName`": {
        return thingName;
      }
      case "`isReachable`": {
        return isReachable;
      }
      case "`brightnessLevel`": {
        return brightnessLevel;
      }
      case "`outletPowerState`": {
        return outletPowerState;
      }
      default:
        // Reached for any name that is not a column of this table, including a valid column of
        // another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(BindDeviceInfo model, Number id) {
    // intValue keeps only the low 32 bits of the row id it is given, so the stored id is exact
    // only while row ids stay within int range.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(BindDeviceInfo model) {
    // A model that has not been saved yet still holds 0 here, which is the case exists checks for.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Returned unquoted, unlike the backtick-quoted keys used in the ContentValues methods.
    return "id";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement deleteStatement,
      BindDeviceInfo deviceInfo) {
    // Fills the single placeholder of getDeleteStatementQuery, so only the id decides which row is
    // removed. A model still holding 0 matches no row that SQLite numbered itself, because
    // AUTOINCREMENT starts at 1.
    deleteStatement.bindLong(1, deviceInfo.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, BindDeviceInfo deviceInfo) {
    // `id` is left out here so the database can assign it; bindToContentValues adds it when the
    // full row is needed. Null strings become SQL NULL.
    values.put("`userId`",deviceInfo.getUserId());
    values.put("`sku`",deviceInfo.getSku());
    values.put("`deviceMac`",deviceInfo.getDeviceMac());
    values.put("`deviceModel`",deviceInfo.getDeviceModel());
    values.put("`deviceName`",deviceInfo.getDeviceName());
    values.put("`deviceSn`",deviceInfo.getDeviceSn());
    values.put("`funType`",deviceInfo.getFunType());
    values.put("`image`",deviceInfo.getImage());
    values.put("`protuctType`",deviceInfo.getProtuctType());
    values.put("`thingName`",deviceInfo.getThingName());
    values.put("`isReachable`",deviceInfo.getIsReachable());
    values.put("`brightnessLevel`",deviceInfo.getBrightnessLevel());
    values.put("`outletPowerState`",deviceInfo.getOutletPowerState());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement updateStatement,
      BindDeviceInfo deviceInfo) {
    // Positions 1 to 14 follow the SET list of getUpdateStatementQuery, and position 15 fills its
    // WHERE. The same id therefore both selects the row and is written back onto it: a model with
    // id 7 binds 7 at 1 and at 15.
    updateStatement.bindLong(1, deviceInfo.getId());
    updateStatement.bindStringOrNull(2, deviceInfo.getUserId());
    updateStatement.bindStringOrNull(3, deviceInfo.getSku());
    updateStatement.bindStringOrNull(4, deviceInfo.getDeviceMac());
    updateStatement.bindStringOrNull(5, deviceInfo.getDeviceModel());
    updateStatement.bindStringOrNull(6, deviceInfo.getDeviceName());
    updateStatement.bindStringOrNull(7, deviceInfo.getDeviceSn());
    updateStatement.bindLong(8, deviceInfo.getFunType());
    updateStatement.bindStringOrNull(9, deviceInfo.getImage());
    updateStatement.bindStringOrNull(10, deviceInfo.getProtuctType());
    updateStatement.bindStringOrNull(11, deviceInfo.getThingName());
    updateStatement.bindLong(12, deviceInfo.getIsReachable());
    updateStatement.bindLong(13, deviceInfo.getBrightnessLevel());
    updateStatement.bindLong(14, deviceInfo.getOutletPowerState());
    updateStatement.bindLong(15, deviceInfo.getId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, BindDeviceInfo deviceInfo) {
    // Putting `id` first and then reusing bindToInsertValues gives the full fourteen-column row
    // without repeating the other thirteen puts.
    values.put("`id`",deviceInfo.getId());
    bindToInsertValues(values, deviceInfo);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BindDeviceInfo deviceInfo,
      int start) {
    // Values go to positions start+1 through start+13. With start 0 they fill the thirteen
    // placeholders of getInsertStatementQuery. With start 1 they fill placeholders 2 to 14 of
    // getCompiledStatementQuery, after the id.
    statement.bindStringOrNull(1 + start, deviceInfo.getUserId());
    statement.bindStringOrNull(2 + start, deviceInfo.getSku());
    statement.bindStringOrNull(3 + start, deviceInfo.getDeviceMac());
    statement.bindStringOrNull(4 + start, deviceInfo.getDeviceModel());
    statement.bindStringOrNull(5 + start, deviceInfo.getDeviceName());
    statement.bindStringOrNull(6 + start, deviceInfo.getDeviceSn());
    statement.bindLong(7 + start, deviceInfo.getFunType());
    statement.bindStringOrNull(8 + start, deviceInfo.getImage());
    statement.bindStringOrNull(9 + start, deviceInfo.getProtuctType());
    statement.bindStringOrNull(10 + start, deviceInfo.getThingName());
    statement.bindLong(11 + start, deviceInfo.getIsReachable());
    statement.bindLong(12 + start, deviceInfo.getBrightnessLevel());
    statement.bindLong(13 + start, deviceInfo.getOutletPowerState());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, BindDeviceInfo deviceInfo) {
    // The id takes placeholder 1 of getCompiledStatementQuery, and start 1 shifts the rest, so
    // userId lands at 2 and outletPowerState at 14.
    statement.bindLong(1 , deviceInfo.getId());
    bindToInsertStatement(statement, deviceInfo, 1);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BindDeviceInfo deviceInfo) {
    // Columns are looked up by name, so the cursor's column order does not matter; a NULL column
    // yields the cursor's default, such as 0 for the int fields.
    deviceInfo.setId(cursor.getIntOrDefault("id"));
    deviceInfo.setUserId(cursor.getStringOrDefault("userId"));
    deviceInfo.setSku(cursor.getStringOrDefault("sku"));
    deviceInfo.setDeviceMac(cursor.getStringOrDefault("deviceMac"));
    deviceInfo.setDeviceModel(cursor.getStringOrDefault("deviceModel"));
    deviceInfo.setDeviceName(cursor.getStringOrDefault("deviceName"));
    deviceInfo.setDeviceSn(cursor.getStringOrDefault("deviceSn"));
    deviceInfo.setFunType(cursor.getIntOrDefault("funType"));
    deviceInfo.setImage(cursor.getStringOrDefault("image"));
    deviceInfo.setProtuctType(cursor.getStringOrDefault("protuctType"));
    deviceInfo.setThingName(cursor.getStringOrDefault("thingName"));
    deviceInfo.setIsReachable(cursor.getIntOrDefault("isReachable"));
    deviceInfo.setBrightnessLevel(cursor.getIntOrDefault("brightnessLevel"));
    deviceInfo.setOutletPowerState(cursor.getIntOrDefault("outletPowerState"));
  }

  @Override
  public final boolean exists(BindDeviceInfo deviceInfo, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false at once without running a query, because such a model
    // never received a row; otherwise it checks for a row with the same id.
    return deviceInfo.getId() > 0 && SQLite.selectCountOf()
    .from(BindDeviceInfo.class)
    .where(getPrimaryConditionClause(deviceInfo))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BindDeviceInfo deviceInfo) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(deviceInfo.getId()));
    return clause;
  }

  /**
   * Generates the CREATE TABLE statement for BindDeviceInfo
   */
  @Override
  public final String getCreationQuery() {
    // The composite UNIQUE with ON CONFLICT REPLACE means that inserting a row whose userId and
    // deviceMac pair already exists deletes the old row, and the new row gets its own id, so an id
    // kept from the old row no longer finds anything.
    return "CREATE TABLE IF NOT EXISTS `BindDeviceInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `sku` TEXT, `deviceMac` TEXT, `deviceModel` TEXT, `deviceName` TEXT, `deviceSn` TEXT, `funType` INTEGER, `image` TEXT, `protuctType` TEXT, `thingName` TEXT, `isReachable` INTEGER, `brightnessLevel` INTEGER, `outletPowerState` INTEGER, UNIQUE(`userId`,`deviceMac`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has thirteen placeholders and no `id`; it is used when SQLite should assign the key.
    return "INSERT INTO `BindDeviceInfo`(`userId`,`sku`,`deviceMac`,`deviceModel`,`deviceName`,`deviceSn`,`funType`,`image`,`protuctType`,`thingName`,`isReachable`,`brightnessLevel`,`outletPowerState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has fourteen placeholders with `id` first, and is filled by bindToStatement.
    return "INSERT INTO `BindDeviceInfo`(`id`,`userId`,`sku`,`deviceMac`,`deviceModel`,`deviceName`,`deviceSn`,`funType`,`image`,`protuctType`,`thingName`,`isReachable`,`brightnessLevel`,`outletPowerState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has fifteen placeholders: fourteen in SET and one in WHERE.
    return "UPDATE `BindDeviceInfo` SET `id`=?,`userId`=?,`sku`=?,`deviceMac`=?,`deviceModel`=?,`deviceName`=?,`deviceSn`=?,`funType`=?,`image`=?,`protuctType`=?,`thingName`=?,`isReachable`=?,`brightnessLevel`=?,`outletPowerState`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BindDeviceInfo` WHERE `id`=?";
  }
}
