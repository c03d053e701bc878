/*
 * DBFlow table row for the signed-in user's profile, keyed by the long id. build() turns the row
 * into a UserCard once and keeps that card, so the row should be filled or loaded before build()
 * is called. A setter called later changes the row and what gets saved, but not the card already
 * handed out. equals and hashCode use only id and userId, so two rows for the same user compare
 * equal even when their other columns differ.
 */
package com.melderel.com.factory.model.db;

import com.melderel.com.factory.model.card.UserCard;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/**
 * The signed-in user's profile as the server sends it (info/get); the field names are the JSON
 * keys. id is the server's user id, a plain primary key that the server supplies.
 */
@Table(database = AppDatabase.class)
public class AccountInfo extends BaseModel {
    /**
     * Not autoincrement, so rows are keyed by whatever value is set; two rows left at the default
     * 0 address the same row.
     */
    @PrimaryKey
    @Column
    private long id;//服务器的用户id，也是手环绑定用的id
    @Column
    private String userId;
    /**
     * Kept only on this row; build() does not copy it into the card.
     */
    @Column
    private String userPassword;
    /**
     * Its accessors are isActive() and setActive(boolean), without the field's is prefix.
     */
    @Column
    private boolean isActive;
    @Column
    private String userEmail;
    @Column
    private String country;
    @Column
    private String phoneNumber;
    @Column
    private int gender;//1 男，其他 女
    @Column
    private String firstName;
    @Column
    private String lastName;
    @Column
    private long birthday;//生日，毫秒
    @Column
    private String photo;
    @Column
    private String clientSn;
    @Column
    private int clientType;
    @Column
    private double height;
    /**
     * Unit label stored beside height; build() copies only the number, so UserCard.height has no
     * unit attached.
     */
    @Column
    private String heightUnit;
    @Column
    private double weight;
    /**
     * Same as height: only the number reaches the card.
     */
    @Column
    private String weightUnit;
    @Column
    private String userCity;
    @Column
    private String streetAddress;
    @Column
    private String postCode;
    @Column
    private int distanceUnit;//0 公里，1 英里
    /**
     * deviceWeightUnit and temperatureUnit are stored on the row but not copied by build().
     */
    @Column
    private int deviceWeightUnit;
    @Column
    private int temperatureUnit;

    /**
     * Cache for build(). It is not a column.
     */
    private UserCard userCard;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getClientSn() {
        return clientSn;
    }

    public void setClientSn(String clientSn) {
        this.clientSn = clientSn;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public int getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(int distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public int getDeviceWeightUnit() {
        return deviceWeightUnit;
    }

    public void setDeviceWeightUnit(int deviceWeightUnit) {
        this.deviceWeightUnit = deviceWeightUnit;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    /**
     * Built once and cached; later setter calls do not reach the returned card.
     */
    public UserCard build() {
        // For example, calling setFirstName after the first build() leaves the card's firstName at
        // the old value, because this branch runs only while the cache is null.
        if (userCard == null) {
            userCard = new UserCard();
            // Copies fourteen profile fields. The numeric id, password, phone number, active flag,
            // client fields, unit strings, and the device weight and temperature units stay out.
            userCard.setUserId(userId);
            userCard.setUserEmail(userEmail);
            userCard.setGender(gender);
            userCard.setHeight(height);
            userCard.setWeight(weight);
            userCard.setBirthday(birthday);
            userCard.setPostCode(postCode);
            userCard.setStreetAddress(streetAddress);
            userCard.setUserCity(userCity);
            userCard.setCountry(country);
            userCard.setDistanceUnit(distanceUnit);
            userCard.setFirstName(firstName);
            userCard.setLastName(lastName);
            userCard.setPhoto(photo);
        }
        return userCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() instead of instanceof, so a subclass instance never equals an
        // AccountInfo.
        if (o == null || getClass() != o.getClass()) return false;
        AccountInfo that = (AccountInfo) o;
        // The same user is the same record, whatever its other values, so a saved copy replaces
        // the cached one in BaseDbRepository instead of being deleted with it.
        return id == that.id && Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal rows always hash alike;
        // Objects.hash accepts a null userId.
        return Objects.hash(id, userId);
    }
}
