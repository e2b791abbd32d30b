/*
 * Holds one line of an order's price breakdown, a type code and an amount, and can travel as a
 * Parcelable or as a Serializable. priceType is stored as sent and never checked, so an unknown
 * code simply passes through. writeToParcel and the Parcel constructor keep the order type, then
 * price.
 */
package com.lanleria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 订单价格明细
 *      priceType   int     1 行李单价，3 优惠券抵扣（见 PriceUtil）
 *      price       double  金额
 */
public class PriceDetail implements Parcelable, Serializable {
    private int priceType;
    /**
     * A double, so adding several lines can show rounding, such as 0.1 + 0.2 giving
     * 0.30000000000000004.
     */
    private double price;

    public int getPriceType() {
        return priceType;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.priceType);
        dest.writeDouble(this.price);
    }

    public PriceDetail() {
    }

    protected PriceDetail(Parcel in) {
        this.priceType = in.readInt();
        this.price = in.readDouble();
    }

    public static final Parcelable.Creator<PriceDetail> CREATOR = new Parcelable.Creator<PriceDetail>() {
        @Override
        public PriceDetail createFromParcel(Parcel source) {
            return new PriceDetail(source);
        }

        @Override
        public PriceDetail[] newArray(int size) {
            return new PriceDetail[size];
        }
    };
}
