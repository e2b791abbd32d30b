/*
 * Holds one insurance tier: an id, the code sent when ordering, the price per item and a remark.
 * It is Parcelable so a chosen tier can be passed to another screen. writeToParcel and the Parcel
 * constructor handle the four fields in the same order: int, string, double, string.
 */
package com.lanleria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保价档位
 *      id      int     档位Id（1-4）
 *      code    String  档位代码，下单时作为 code 提交
 *      cost    double  每件价格
 *      remark  String  说明
 */
public class PremiumRes implements Parcelable {
    private int id;
    private String code;
    private double cost;
    private String remark;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    /**
     * A price per item, so for n items the amount is cost times n; for example, a cost of 2.5 and
     * 4 items give 10.0.
     */
    public double getCost() {
        return cost;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeDouble(this.cost);
        dest.writeString(this.remark);
    }

    public PremiumRes() {
    }

    /**
     * Must mirror writeToParcel exactly; reading the double before the string would misread the
     * bytes without any error.
     */
    protected PremiumRes(Parcel in) {
        this.id = in.readInt();
        this.code = in.readString();
        this.cost = in.readDouble();
        this.remark = in.readString();
    }

    public static final Parcelable.Creator<PremiumRes> CREATOR = new Parcelable.Creator<PremiumRes>() {
        @Override
        public PremiumRes createFromParcel(Parcel source) {
            return new PremiumRes(source);
        }

        @Override
        public PremiumRes[] newArray(int size) {
            return new PremiumRes[size];
        }
    };
}
