/*
 * Mutable, all-string display model of the user for the bound screens; every field has a plain
 * getter and setter, and nothing is checked or converted here. Values that are numbers in
 * UserInfo, such as the id and the sex code, arrive here already as text, so the conversion
 * happens where this object is built.
 */
package com.lanleria.android.entity;

/**
 * Display model of the user for the bound screens (drawer, profile, name, phone, order form): the
 * texts as shown, built from UserInfo. Not read from JSON.
 */
public class User {
    private String headPic;
    private String userName;
    /**
     * Kept apart from userName, matching the separate real name and nickname in UserInfo.
     */
    private String userNickName;
    private String userPhone;
    private String userSex;
    private String userAge;
    /**
     * A string here, though UserInfo.id is an int.
     */
    private String userID;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
