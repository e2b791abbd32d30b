/*
 * Holds one pickup place or, in a region list, only a region id and name. It is both Parcelable,
 * for Bundles, and Serializable, and PlacePic implements both as well so the picture list can go
 * either way. writeToParcel and the Parcel constructor move the nine fields in one fixed order,
 * with the pictures written as a typed list and rebuilt through PlacePic.CREATOR.
 */
package com.lanleria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 地点（站点）；区域列表的条目只填 regionid 和 title
 *      id          int     地点Id
 *      regionid    int     所属区域Id
 *      title       String  名称（区域条目为区域名）
 *      address     String  地址
 *      tel         String  电话
 *      distance    String  距离（显示用文字）
 *      latitude    double  纬度
 *      longitude   double  经度
 *      placePics   List    图片，见 PlacePic
 */
public class Place implements Parcelable, Serializable {
    private int id;
    private int regionid;
    private String title;
    private String address;
    private String tel;
    /**
     * Display text only; no numeric distance is kept here.
     */
    private String distance;
    /**
     * Plain doubles, so a coordinate missing from the JSON reads as 0.0 rather than null, as it
     * does in region-list entries.
     */
    private double latitude;
    private double longitude;
    private List<PlacePic> placePics;

    public int getId() {
        return id;
    }

    public int getRegionid() {
        return regionid;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<PlacePic> getPlacePics() {
        return placePics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeInt(this.regionid);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.tel);
        dest.writeString(this.distance);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // writeTypedList writes a count of -1 for a null list, and createTypedArrayList then
        // returns null, so a null placePics survives the round trip.
        dest.writeTypedList(this.placePics);
    }

    public Place() {
    }

    /**
     * Reads in writeToParcel's order; swapping a pair would silently mix up id and regionid or
     * latitude and longitude.
     */
    protected Place(Parcel in) {
        this.id = in.readInt();
        this.regionid = in.readInt();
        this.title = in.readString();
        this.address = in.readString();
        this.tel = in.readString();
        this.distance = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // Needs PlacePic.CREATOR to rebuild each picture, and yields a new ArrayList rather than
        // the list that was written.
        this.placePics = in.createTypedArrayList(PlacePic.CREATOR);
    }

    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel source) {
            return new Place(source);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
