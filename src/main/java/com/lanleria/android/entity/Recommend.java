/*
 * A recommendation entry made of seven strings: icon, discount money, title, url, invitation code,
 * content and image url. Each is mapped by Gson from the JSON key of the same name. It travels
 * over Parcels as those seven strings in declaration order, and toString quotes each value.
 */
package com.lanleria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Recommend implements Parcelable {

    @SerializedName("icon")
    private String icon;
    /**
     * discountMoney is stored as a String, so arithmetic on it needs parsing first, and the caller
     * must deal with a null or non-numeric value.
     */
    @SerializedName("discountMoney")
    private String discountMoney;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("invitationCode")
    private String invitationCode;
    @SerializedName("content")
    private String content;
    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * Setters and getters are plain field access with no checks, and null is stored as given.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return "Recommend{" +
                "icon='" + icon + '\'' +
                ", discountMoney='" + discountMoney + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", content='" + content + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The seven writeString calls must match the constructor's seven reads one for one. Because
     * every field is a String, a swapped pair would not fail; it would silently exchange values
     * such as title and url.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.discountMoney);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.invitationCode);
        dest.writeString(this.content);
        dest.writeString(this.imgUrl);
    }

    public Recommend() {
    }

    /**
     * A null written above comes back as null here.
     */
    protected Recommend(Parcel in) {
        this.icon = in.readString();
        this.discountMoney = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.invitationCode = in.readString();
        this.content = in.readString();
        this.imgUrl = in.readString();
    }

    /**
     * Parcel uses this CREATOR to rebuild a Recommend. newArray only allocates an array whose
     * entries start as null.
     */
    public static final Parcelable.Creator<Recommend> CREATOR = new Parcelable.Creator<Recommend>() {
        @Override
        public Recommend createFromParcel(Parcel source) {
            return new Recommend(source);
        }

        @Override
        public Recommend[] newArray(int size) {
            return new Recommend[size];
        }
    };
}
