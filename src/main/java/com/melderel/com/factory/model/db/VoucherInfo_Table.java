/*
 * Maps VoucherInfo objects to and from the SQLite table `VoucherInfo` for DBFlow, whose
 * ModelAdapter base calls these methods when it saves, updates, deletes, loads or checks a row.
 * Each column is exposed as a typed Property for building queries. The same thirteen columns
 * appear in one fixed order in the creation, insert and update SQL and in every bind method, so
 * placeholder indices line up with columns. protuctSku is the row key: the primary key, the WHERE
 * value of update and delete, and the only term of the primary condition clause.
 */
package com.melderel.com.factory.model.db;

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

public final class VoucherInfo_Table extends ModelAdapter<VoucherInfo> {

  /**
   * Typed column handle for query builders; its name text must equal the column name in the SQL
   * below, because getProperty and loadFromCursor find columns by that text.
   */
  public static final Property<String> protuctSku = new Property<String>(VoucherInfo.class, "protuctSku");

  public static final Property<Integer> discountBefore = new Property<Integer>(VoucherInfo.class, "discountBefore");

  public static final Property<String> couponImage = new Property<String>(VoucherInfo.class, "couponImage");

  public static final Property<Integer> couponDiscount = new Property<Integer>(VoucherInfo.class, "couponDiscount");

  public static final Property<Long> startTime = new Property<Long>(VoucherInfo.class, "startTime");

  public static final Property<Long> endTime = new Property<Long>(VoucherInfo.class, "endTime");

  public static final Property<Integer> discountAfter = new Property<Integer>(VoucherInfo.class, "discountAfter");

  public static final Property<Integer> usePer = new Property<Integer>(VoucherInfo.class, "usePer");

  public static final Property<Boolean> isQualifications = new Property<Boolean>(VoucherInfo.class, "isQualifications");

  public static final Property<String> couponSubject = new Property<String>(VoucherInfo.class, "couponSubject");

  public static final Property<String> couponCode = new Property<String>(VoucherInfo.class, "couponCode");

  public static final Property<String> amazonUrl = new Property<String>(VoucherInfo.class, "amazonUrl");

  public static final Property<Integer> newInt = new Property<Integer>(VoucherInfo.class, "newInt");

  /**
   * Kept in the same order as the column lists of the creation and insert SQL;
   * getAllColumnProperties hands out this very array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{protuctSku,discountBefore,couponImage,couponDiscount,startTime,endTime,discountAfter,usePer,isQualifications,couponSubject,couponCode,amazonUrl,newInt};

  public VoucherInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<VoucherInfo> getModelClass() {
    return VoucherInfo.class;
  }

  @Override
  public final VoucherInfo newInstance() {
    return new VoucherInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both startTime and `startTime` reach the
    // same case, which is why the cases list only the quoted form.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`protuctSku`": {
        return protuctSku;
      }
      case "`discountBefore`": {
        return discountBefore;
      }
      case "`couponImage`": {
        return couponImage;
      }
      case "`couponDiscount`": {
        return couponDiscount;
      }
      case "`startTime`": {
        return startTime;
      }
      case "`endTime`": {
        return endTime;
      }
      case "`discountAfter`": {
        return discountAfter;
      }
      case "`usePer`": {
        return usePer;
      }
      case "`isQualifications`": {
        return isQualifications;
      }
      case "`couponSubject`": {
        return couponSubject;
      }
      case "`couponCode`": {
        return couponCode;
      }
      case "`amazonUrl`": {
        return amazonUrl;
      }
      case "`newInt`": {
        return newInt;
      }
      default: {
        // Any name outside these thirteen columns ends here, including a column name that belongs
        // to another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, VoucherInfo model) {
    // ContentValues keys use the same backtick quoting as the column names in the SQL strings.
    values.put("`protuctSku`", model.getProtuctSku());
    values.put("`discountBefore`", model.getDiscountBefore());
    values.put("`couponImage`", model.getCouponImage());
    values.put("`couponDiscount`", model.getCouponDiscount());
    values.put("`startTime`", model.getStartTime());
    values.put("`endTime`", model.getEndTime());
    values.put("`discountAfter`", model.getDiscountAfter());
    values.put("`usePer`", model.getUsePer());
    // SQLite has no boolean type, so true is stored as 1 and false as 0; loadFromCursor reads it
    // back with getBoolean.
    values.put("`isQualifications`", model.isQualifications() ? 1 : 0);
    values.put("`couponSubject`", model.getCouponSubject());
    values.put("`couponCode`", model.getCouponCode());
    values.put("`amazonUrl`", model.getAmazonUrl());
    values.put("`newInt`", model.getNewInt());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, VoucherInfo model, int start) {
    // Indices follow the column order of getCompiledStatementQuery, and start shifts them all:
    // with start 0, protuctSku binds to placeholder 1 and newInt to 13. Strings use
    // bindStringOrNull so that a null getter result is bound as SQL NULL.
    statement.bindStringOrNull(1 + start, model.getProtuctSku());
    statement.bindLong(2 + start, model.getDiscountBefore());
    statement.bindStringOrNull(3 + start, model.getCouponImage());
    statement.bindLong(4 + start, model.getCouponDiscount());
    statement.bindLong(5 + start, model.getStartTime());
    statement.bindLong(6 + start, model.getEndTime());
    statement.bindLong(7 + start, model.getDiscountAfter());
    statement.bindLong(8 + start, model.getUsePer());
    statement.bindLong(9 + start, model.isQualifications() ? 1 : 0);
    statement.bindStringOrNull(10 + start, model.getCouponSubject());
    statement.bindStringOrNull(11 + start, model.getCouponCode());
    statement.bindStringOrNull(12 + start, model.getAmazonUrl());
    statement.bindLong(13 + start, model.getNewInt());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, VoucherInfo model) {
    // Placeholders 1 to 13 fill the SET list in column order.
    statement.bindStringOrNull(1, model.getProtuctSku());
    statement.bindLong(2, model.getDiscountBefore());
    statement.bindStringOrNull(3, model.getCouponImage());
    statement.bindLong(4, model.getCouponDiscount());
    statement.bindLong(5, model.getStartTime());
    statement.bindLong(6, model.getEndTime());
    statement.bindLong(7, model.getDiscountAfter());
    statement.bindLong(8, model.getUsePer());
    statement.bindLong(9, model.isQualifications() ? 1 : 0);
    statement.bindStringOrNull(10, model.getCouponSubject());
    statement.bindStringOrNull(11, model.getCouponCode());
    statement.bindStringOrNull(12, model.getAmazonUrl());
    statement.bindLong(13, model.getNewInt());
    // Placeholder 14 is the WHERE key and comes from the same model as placeholder 1, so the row
    // updated is the one whose key already equals the model's protuctSku, and the key is written
    // back unchanged.
    statement.bindStringOrNull(14, model.getProtuctSku());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, VoucherInfo model) {
    // Binds the single placeholder of getDeleteStatementQuery, so a delete removes the row with
    // this sku.
    statement.bindStringOrNull(1, model.getProtuctSku());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, VoucherInfo model) {
    // Each getXOrDefault call looks its column up by name and falls back to a default value when
    // the column is absent or NULL, so a cursor holding only some columns still loads.
    model.setProtuctSku(cursor.getStringOrDefault("protuctSku"));
    model.setDiscountBefore(cursor.getIntOrDefault("discountBefore"));
    model.setCouponImage(cursor.getStringOrDefault("couponImage"));
    model.setCouponDiscount(cursor.getIntOrDefault("couponDiscount"));
    model.setStartTime(cursor.getLongOrDefault("startTime"));
    model.setEndTime(cursor.getLongOrDefault("endTime"));
    model.setDiscountAfter(cursor.getIntOrDefault("discountAfter"));
    model.setUsePer(cursor.getIntOrDefault("usePer"));
    // getColumnIndex gives -1 when the cursor lacks the column; together with the NULL check, a
    // missing or NULL flag reads as false.
    int index_isQualifications = cursor.getColumnIndex("isQualifications");
    if(index_isQualifications != -1 && !cursor.isNull(index_isQualifications)) {
      model.setQualifications(cursor.getBoolean(index_isQualifications));
    } else {
      model.setQualifications(false);
    }
    model.setCouponSubject(cursor.getStringOrDefault("couponSubject"));
    model.setCouponCode(cursor.getStringOrDefault("couponCode"));
    model.setAmazonUrl(cursor.getStringOrDefault("amazonUrl"));
    model.setNewInt(cursor.getIntOrDefault("newInt"));
  }

  @Override
  public final boolean exists(VoucherInfo model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary clause; hasData is true when that count is above
    // zero.
    return SQLite.selectCountOf()
    .from(VoucherInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(VoucherInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only protuctSku takes part, so two models with the same sku count as the same row whatever
    // their other fields hold.
    clause.and(protuctSku.eq(model.getProtuctSku()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `VoucherInfo`(`protuctSku`,`discountBefore`,`couponImage`,`couponDiscount`,`startTime`,`endTime`,`discountAfter`,`usePer`,`isQualifications`,`couponSubject`,`couponCode`,`amazonUrl`,`newInt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // With UNIQUE ON CONFLICT REPLACE on the key, inserting an existing sku replaces the old row
    // instead of failing. IF NOT EXISTS makes the statement do nothing when the table is already
    // present.
    return "CREATE TABLE IF NOT EXISTS `VoucherInfo`(`protuctSku` TEXT UNIQUE ON CONFLICT REPLACE, `discountBefore` INTEGER, `couponImage` TEXT, `couponDiscount` INTEGER, `startTime` INTEGER, `endTime` INTEGER, `discountAfter` INTEGER, `usePer` INTEGER, `isQualifications` INTEGER, `couponSubject` TEXT, `couponCode` TEXT, `amazonUrl` TEXT, `newInt` INTEGER, PRIMARY KEY(`protuctSku`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `VoucherInfo` WHERE `protuctSku`=?";
  }

  @Override
  public final String getTableName() {
    return "`VoucherInfo`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `VoucherInfo` SET `protuctSku`=?,`discountBefore`=?,`couponImage`=?,`couponDiscount`=?,`startTime`=?,`endTime`=?,`discountAfter`=?,`usePer`=?,`isQualifications`=?,`couponSubject`=?,`couponCode`=?,`amazonUrl`=?,`newInt`=? WHERE `protuctSku`=?";
  }
}
