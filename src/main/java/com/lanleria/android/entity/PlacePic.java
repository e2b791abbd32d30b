/*
 * Holds one place picture as a path relative to the image host and parcels that single string, so
 * a Place can carry its pictures as a typed list; it is also Serializable, matching Place.
 */
package com.lanleria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 地点图片
 *      url     String  图片路径（相对 QINIU_BASE_URL）
 */
public class PlacePic implements Parcelable, Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    public PlacePic() {
    }

    /**
     * Reads the one string that writeToParcel wrote; a new field must be written and read at the
     * same position in both methods.
     */
    protected PlacePic(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<PlacePic> CREATOR = new Parcelable.Creator<PlacePic>() {
        @Override
        public PlacePic createFromParcel(Parcel source) {
            return new PlacePic(source);
        }

        @Override
        public PlacePic[] newArray(int size) {
            return new PlacePic[size];
        }
    };
}
