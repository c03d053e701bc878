/*
 * Display copy of the profile, filled field by field from an AccountInfo row. It keeps the name,
 * contact, body, address and distance unit fields. It leaves out the password, phone number,
 * activation flag, client data, the height and weight unit strings, and the device weight and
 * temperature units, so screens that need those must read AccountInfo. The setters change only
 * this card and are never written back to the row.
 */
package com.melderel.com.factory.model.card;

/**
 * The user's profile as the screens show it, built by AccountInfo.build().
 */
public class UserCard {
    /**
     * The string user id; AccountInfo's numeric id is not carried over.
     */
    private String userId;
    private String userEmail;
    /**
     * Copied from AccountInfo, where 1 means male and any other value means female.
     */
    private int gender;
    private double height;
    private double weight;
    /**
     * Milliseconds, copied unchanged from AccountInfo.birthday.
     */
    private long birthday;
    private String postCode;
    private String streetAddress;
    private String userCity;
    private String country;
    /**
     * Copied as the raw int from AccountInfo, where 0 is kilometres and 1 is miles.
     */
    private int distanceUnit;
    private String firstName;
    private String lastName;
    /**
     * Copied as the stored string; no format is checked here.
     */
    private String photo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(int distanceUnit) {
        this.distanceUnit = distanceUnit;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
