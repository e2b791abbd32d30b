/*
 * Gson-mapped payload carrying two Place lists under the JSON keys regionList and placeList. A key
 * missing from the JSON leaves that list null.
 */
package com.lanleria.android.dto;

import com.lanleria.android.entity.Place;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlaceDTO implements Serializable {

    @SerializedName("regionList")
    List<Place> regionList;
    @SerializedName("placeList")
    List<Place> placeList;

    /**
     * Returns the stored list itself, so changes the caller makes show up in this DTO.
     */
    public List<Place> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<Place> regionList) {
        this.regionList = regionList;
    }

    public List<Place> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<Place> placeList) {
        this.placeList = placeList;
    }

    @Override
    public String toString() {
        return "PlaceDTO{" +
                "regionList=" + regionList +
                ", placeList=" + placeList +
                '}';
    }
}
