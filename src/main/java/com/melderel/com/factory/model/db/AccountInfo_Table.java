/*
 * Maps AccountInfo objects to and from the SQLite table AccountInfo through DBFlow's ModelAdapter.
 * It declares one typed Property per column, supplies the create, insert, update and delete SQL,
 * binds model getters into those statements and reads cursor rows back through the model's
 * setters. ALL_COLUMN_PROPERTIES, both statement binders, the insert and update strings and the
 * create string all follow the same 24-column order, and every numbered placeholder depends on it.
 * id is the primary key; delete, the update WHERE, exists and the primary condition clause all
 * match on it alone. A new column has to be added in each of these places together.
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

/**
 * This is generated code. Please do not modify
 */
public final class AccountInfo_Table extends ModelAdapter<AccountInfo> {

    /**
     * Column handles for building typed queries against this table, such as id.eq(...) in
     * getPrimaryConditionClause; each carries the column name used in the SQL strings below.
     */
    public static final Property<Long> id = new Property<>(AccountInfo.class, "id");

    public static final Property<String> userId = new Property<String>(AccountInfo.class, "userId");

    public static final Property<String> userPassword = new Property<String>(AccountInfo.class, "userPassword");

    /**
     * Boolean column stored as SQLite INTEGER 1 or 0; the bind methods convert the flag, and
     * loadFromCursor turns it back into a boolean.
     */
    public static final Property<Boolean> isActive = new Property<Boolean>(AccountInfo.class, "isActive");

    public static final Property<String> userEmail = new Property<String>(AccountInfo.class, "userEmail");

    public static final Property<String> country = new Property<String>(AccountInfo.class, "country");

    public static final Property<String> phoneNumber = new Property<String>(AccountInfo.class, "phoneNumber");

    public static final Property<Integer> gender = new Property<Integer>(AccountInfo.class, "gender");

    public static final Property<String> firstName = new Property<String>(AccountInfo.class, "firstName");

    public static final Property<String> lastName = new Property<String>(AccountInfo.class, "lastName");

    /**
     * Declared as Long; the binders write birthday with bindLong and loadFromCursor reads it with
     * getLongOrDefault, so the column holds a whole number rather than text.
     */
    public static final Property<Long> birthday = new Property<>(AccountInfo.class, "birthday");

    public static final Property<String> photo = new Property<String>(AccountInfo.class, "photo");

    public static final Property<String> clientSn = new Property<String>(AccountInfo.class, "clientSn");

    public static final Property<Integer> clientType = new Property<Integer>(AccountInfo.class, "clientType");

    /**
     * Stored as REAL and bound with bindDouble, so a fractional value such as 172.5 keeps its
     * decimal part through insert and read.
     */
    public static final Property<Double> height = new Property<Double>(AccountInfo.class, "height");

    public static final Property<String> heightUnit = new Property<String>(AccountInfo.class, "heightUnit");

    public static final Property<Double> weight = new Property<Double>(AccountInfo.class, "weight");

    public static final Property<String> weightUnit = new Property<String>(AccountInfo.class, "weightUnit");

    public static final Property<String> userCity = new Property<String>(AccountInfo.class, "userCity");

    public static final Property<String> streetAddress = new Property<String>(AccountInfo.class, "streetAddress");

    public static final Property<String> postCode = new Property<String>(AccountInfo.class, "postCode");

    public static final Property<Integer> distanceUnit = new Property<Integer>(AccountInfo.class, "distanceUnit");

    public static final Property<Integer> deviceWeightUnit = new Property<Integer>(AccountInfo.class, "deviceWeightUnit");

    public static final Property<Integer> temperatureUnit = new Property<Integer>(AccountInfo.class, "temperatureUnit");

    /**
     * Same order as the insert statement's columns and placeholders. getAllColumnProperties
     * returns this array itself, so callers must not modify it.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, userId, userPassword, isActive, userEmail, country, phoneNumber, gender, firstName, lastName, birthday, photo, clientSn, clientType, height, heightUnit, weight, weightUnit, userCity, streetAddress, postCode, distanceUnit, deviceWeightUnit, temperatureUnit};

    /**
     * Passes the owning database definition to ModelAdapter; the adapter holds no state of its own
     * beyond the static column handles.
     */
    public AccountInfo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AccountInfo> getModelClass() {
        return AccountInfo.class;
    }

    @Override
    public final AccountInfo newInstance() {
        return new AccountInfo();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks to a bare name and leaves an already quoted one alone, so
        // both "userId" and "`userId`" reach the "`userId`" case. Any other name, including a
        // column of another table, throws IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(name)) {
            case "`id`":
                return id;
            case "`userId`":
                return userId;
            case "`userPassword`":
                return userPassword;
            case "`isActive`":
                return isActive;
            case "`userEmail`":
                return userEmail;
            case "`country`":
                return country;
            case "`phoneNumber`":
                return phoneNumber;
            case "`gender`":
                return gender;
            case "`firstName`":
                return firstName;
            case "`lastName`":
                return lastName;
            case "`birthday`":
                return birthday;
            case "`photo`":
                return photo;
            case "`clientSn`":
                return clientSn;
            case "`clientType`":
                return clientType;
            case "`height`":
                return height;
            case "`heightUnit`":
                return heightUnit;
            case "`weight`":
                return weight;
            case "`weightUnit`":
                return weightUnit;
            case "`userCity`":
                return userCity;
            case "`streetAddress`":
                return streetAddress;
            case "`postCode`":
                return postCode;
            case "`distanceUnit`":
                return distanceUnit;
            case "`deviceWeightUnit`":
                return deviceWeightUnit;
            case "`temperatureUnit`":
                return temperatureUnit;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, AccountInfo model) {
        // Keys use the same backtick quoting as the SQL strings. Every column, id included, is
        // written, so the values describe a full row.
        values.put("`id`", model.getId());
        values.put("`userId`", model.getUserId());
        values.put("`userPassword`", model.getUserPassword());
        // The flag becomes 1 or 0 to match the INTEGER type of the column in the create query.
        values.put("`isActive`", model.isActive() ? 1 : 0);
        values.put("`userEmail`", model.getUserEmail());
        values.put("`country`", model.getCountry());
        values.put("`phoneNumber`", model.getPhoneNumber());
        values.put("`gender`", model.getGender());
        values.put("`firstName`", model.getFirstName());
        values.put("`lastName`", model.getLastName());

        values.put("`birthday`", model.getBirthday());

        values.put("`photo`", model.getPhoto());
        values.put("`clientSn`", model.getClientSn());
        values.put("`clientType`", model.getClientType());
        values.put("`height`", model.getHeight());
        values.put("`heightUnit`", model.getHeightUnit());
        values.put("`weight`", model.getWeight());
        values.put("`weightUnit`", model.getWeightUnit());
        values.put("`userCity`", model.getUserCity());
        values.put("`streetAddress`", model.getStreetAddress());
        values.put("`postCode`", model.getPostCode());
        values.put("`distanceUnit`", model.getDistanceUnit());
        values.put("`deviceWeightUnit`", model.getDeviceWeightUnit());
        values.put("`temperatureUnit`", model.getTemperatureUnit());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, AccountInfo model, int start) {
        // Each placeholder index is the column's position plus start. With start 0, id goes to
        // placeholder 1 and temperatureUnit to 24, matching the 24 question marks of
        // getCompiledStatementQuery; with start 3, id goes to 4.
        statement.bindLong(1 + start, model.getId());
        // bindStringOrNull writes SQL NULL for a null string, so text columns accept missing
        // values without a special case.
        statement.bindStringOrNull(2 + start, model.getUserId());
        statement.bindStringOrNull(3 + start, model.getUserPassword());
        statement.bindLong(4 + start, model.isActive() ? 1 : 0);
        statement.bindStringOrNull(5 + start, model.getUserEmail());
        statement.bindStringOrNull(6 + start, model.getCountry());
        statement.bindStringOrNull(7 + start, model.getPhoneNumber());
        statement.bindLong(8 + start, model.getGender());
        statement.bindStringOrNull(9 + start, model.getFirstName());
        statement.bindStringOrNull(10 + start, model.getLastName());
        statement.bindLong(11 + start, model.getBirthday());
        statement.bindStringOrNull(12 + start, model.getPhoto());
        statement.bindStringOrNull(13 + start, model.getClientSn());
        statement.bindLong(14 + start, model.getClientType());
        statement.bindDouble(15 + start, model.getHeight());
        statement.bindStringOrNull(16 + start, model.getHeightUnit());
        statement.bindDouble(17 + start, model.getWeight());
        statement.bindStringOrNull(18 + start, model.getWeightUnit());
        statement.bindStringOrNull(19 + start, model.getUserCity());
        statement.bindStringOrNull(20 + start, model.getStreetAddress());
        statement.bindStringOrNull(21 + start, model.getPostCode());
        statement.bindLong(22 + start, model.getDistanceUnit());
        statement.bindLong(23 + start, model.getDeviceWeightUnit());
        statement.bindLong(24 + start, model.getTemperatureUnit());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, AccountInfo model) {
        // Binds the 24 SET placeholders in column order, id included, so an update also writes the
        // model's id into the id column.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getUserId());
        statement.bindStringOrNull(3, model.getUserPassword());
        statement.bindLong(4, model.isActive() ? 1 : 0);
        statement.bindStringOrNull(5, model.getUserEmail());
        statement.bindStringOrNull(6, model.getCountry());
        statement.bindStringOrNull(7, model.getPhoneNumber());
        statement.bindLong(8, model.getGender());
        statement.bindStringOrNull(9, model.getFirstName());
        statement.bindStringOrNull(10, model.getLastName());
        statement.bindLong(11, model.getBirthday());
        statement.bindStringOrNull(12, model.getPhoto());
        statement.bindStringOrNull(13, model.getClientSn());
        statement.bindLong(14, model.getClientType());
        statement.bindDouble(15, model.getHeight());
        statement.bindStringOrNull(16, model.getHeightUnit());
        statement.bindDouble(17, model.getWeight());
        statement.bindStringOrNull(18, model.getWeightUnit());
        statement.bindStringOrNull(19, model.getUserCity());
        statement.bindStringOrNull(20, model.getStreetAddress());
        statement.bindStringOrNull(21, model.getPostCode());
        statement.bindLong(22, model.getDistanceUnit());
        statement.bindLong(23, model.getDeviceWeightUnit());
        statement.bindLong(24, model.getTemperatureUnit());
        // Placeholder 25 is the WHERE `id`=? of getUpdateStatementQuery. With id 42, placeholders
        // 1 and 25 both receive 42, so the row with id 42 is updated and its id stays 42.
        statement.bindLong(25, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, AccountInfo model) {
        // Fills the only placeholder of getDeleteStatementQuery, so a delete removes at most the
        // one row with this id.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AccountInfo model) {
        // Columns are read by name, so the cursor's column order does not matter. The OrDefault
        // reads supply a default when a column is absent from the cursor or holds NULL.
        model.setId(cursor.getLongOrDefault("id"));
        model.setUserId(cursor.getStringOrDefault("userId"));
        model.setUserPassword(cursor.getStringOrDefault("userPassword"));
        // isActive is read by index with an explicit check: a missing column (index -1) or a NULL
        // value sets the flag to false instead of reading from the cursor.
        int index_isActive = cursor.getColumnIndex("isActive");
        if (index_isActive != -1 && !cursor.isNull(index_isActive)) {
            model.setActive(cursor.getBoolean(index_isActive));
        } else {
            model.setActive(false);
        }
        model.setUserEmail(cursor.getStringOrDefault("userEmail"));
        model.setCountry(cursor.getStringOrDefault("country"));
        model.setPhoneNumber(cursor.getStringOrDefault("phoneNumber"));
        model.setGender(cursor.getIntOrDefault("gender"));
        model.setFirstName(cursor.getStringOrDefault("firstName"));
        model.setLastName(cursor.getStringOrDefault("lastName"));

        model.setBirthday(cursor.getLongOrDefault("birthday"));

        model.setPhoto(cursor.getStringOrDefault("photo"));
        model.setClientSn(cursor.getStringOrDefault("clientSn"));
        model.setClientType(cursor.getIntOrDefault("clientType"));
        model.setHeight(cursor.getDoubleOrDefault("height"));
        model.setHeightUnit(cursor.getStringOrDefault("heightUnit"));
        model.setWeight(cursor.getDoubleOrDefault("weight"));
        model.setWeightUnit(cursor.getStringOrDefault("weightUnit"));
        model.setUserCity(cursor.getStringOrDefault("userCity"));
        model.setStreetAddress(cursor.getStringOrDefault("streetAddress"));
        model.setPostCode(cursor.getStringOrDefault("postCode"));
        model.setDistanceUnit(cursor.getIntOrDefault("distanceUnit"));
        model.setDeviceWeightUnit(cursor.getIntOrDefault("deviceWeightUnit"));
        model.setTemperatureUnit(cursor.getIntOrDefault("temperatureUnit"));
    }

    @Override
    public final boolean exists(AccountInfo model, DatabaseWrapper wrapper) {
        // Counts rows whose id matches the model's id and reports whether any exist. Only the key
        // is compared, so a row with the same id but different other columns still counts as
        // existing.
        return SQLite.selectCountOf()
                .from(AccountInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AccountInfo model) {
        // Builds the condition `id` = model id that exists uses to find this model's row. id is
        // the sole primary key, so no other column is added.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The column list and the 24 placeholders must stay in the order bindToInsertStatement
        // uses.
        return "INSERT INTO `AccountInfo`(`id`,`userId`,`userPassword`,`isActive`,`userEmail`,`country`,`phoneNumber`,`gender`,`firstName`,`lastName`,`birthday`,`photo`,`clientSn`,`clientType`,`height`,`heightUnit`,`weight`,`weightUnit`,`userCity`,`streetAddress`,`postCode`,`distanceUnit`,`deviceWeightUnit`,`temperatureUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op when the table is already present, so it never adds
        // columns to an existing table; that needs a migration.
        return "CREATE TABLE IF NOT EXISTS `AccountInfo`(`id` INTEGER, `userId` TEXT, `userPassword` TEXT, `isActive` INTEGER, `userEmail` TEXT, `country` TEXT, `phoneNumber` TEXT, `gender` INTEGER, `firstName` TEXT, `lastName` TEXT, `birthday` INTEGER, `photo` TEXT, `clientSn` TEXT, `clientType` INTEGER, `height` REAL, `heightUnit` TEXT, `weight` REAL, `weightUnit` TEXT, `userCity` TEXT, `streetAddress` TEXT, `postCode` TEXT, `distanceUnit` INTEGER, `deviceWeightUnit` INTEGER, `temperatureUnit` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AccountInfo` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        // Quoted with backticks, like every table and column name in the query strings.
        return "`AccountInfo`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Sets all 24 columns with id first, then repeats id as placeholder 25 for the WHERE
        // clause; bindToUpdateStatement follows this numbering.
        return "UPDATE `AccountInfo` SET `id`=?,`userId`=?,`userPassword`=?,`isActive`=?,`userEmail`=?,`country`=?,`phoneNumber`=?,`gender`=?,`firstName`=?,`lastName`=?,`birthday`=?,`photo`=?,`clientSn`=?,`clientType`=?,`height`=?,`heightUnit`=?,`weight`=?,`weightUnit`=?,`userCity`=?,`streetAddress`=?,`postCode`=?,`distanceUnit`=?,`deviceWeightUnit`=?,`temperatureUnit`=? WHERE `id`=?";
    }
}
