/*
 * Profile update request body whose fields all use nullable object types, so a field that is never
 * set stays null instead of taking a default such as 0 or 0.0. Three constructors cover the common
 * cases: an empty one for filling through setters, one that sets only the photo, and one that sets
 * gender, height, weight and birthday together. Every field a constructor does not set starts as
 * null.
 */
package com.melderel.com.factory.model.api.account;

/**
 * 更新用户信息的实体
 * Every field is boxed or a String and stays null unless set, and Gson leaves nulls out, so each
 * update sends only its own fields. birthday is in milliseconds.
 */
public class UpdateUserInfoModel {
    private String photo;
    /**
     * Boxed, so an unset gender is null and can be told apart from a real value of 0.
     */
    private Integer gender;
    private Double height;
    private Double weight;
    private Long birthday;
    private String firstName;
    private String lastName;
    private String postCode;
    private String streetAddress;
    private String userCity;
    private String country;

    public UpdateUserInfoModel() {
    }

    /**
     * Photo-only update; every other field stays null.
     */
    public UpdateUserInfoModel(String photo) {
        this.photo = photo;
    }

    /**
     * Body data update; the name and address fields stay null, and any of the four arguments may
     * itself be null.
     */
    public UpdateUserInfoModel(Integer gender, Double height, Double weight, Long birthday) {
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.birthday = birthday;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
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
}
