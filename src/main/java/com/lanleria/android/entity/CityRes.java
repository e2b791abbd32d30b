/*
 * Plain holder for one city, an id and a display name, with a setter for each field so it can also
 * be filled by hand.
 */
package com.lanleria.android.entity;

/**
 * 城市
 *      cityId      int     城市编号
 *      cityName    String  城市名称
 */
public class CityRes {
    private int cityId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
