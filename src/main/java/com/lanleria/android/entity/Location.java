/*
 * Mutable row model for the place detail list, with every field filled by its own setter.
 * Coordinates are kept as strings, unlike the doubles in Place, so whoever builds a row from a
 * Place converts them to text; picList holds plain image paths rather than PlacePic objects.
 */
package com.lanleria.android.entity;

import java.util.List;

/**
 * One row of the place detail list, built locally from a Place (not read from JSON).
 */
public class Location {
    private String place;
    private String address;
    private String telephone;
    private String latitude;
    private String longitude;
    /**
     * Stored as given, not copied, so later changes to the caller's list show up here.
     */
    private List<String> picList;

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
