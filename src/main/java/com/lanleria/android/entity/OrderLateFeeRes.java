/*
 * One late-fee record: the amount, whether it was paid, a time string and a late order number. It
 * moves over Parcels in a fixed field order or through Java serialization, and OrderDetailRes
 * rebuilds lists of these through CREATOR.
 */
package com.lanleria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OrderLateFeeRes implements Parcelable, Serializable {

    private double lateFee;
    private boolean payStatus;
    private String lateTime;
    private String lateOrderNum;

    public double getLateFee() {
        return lateFee;
    }

    public void setLateFee(double lateFee) {
        this.lateFee = lateFee;
    }

    /**
     * The getter is named isPayStatus, so bean-style tools see a property called payStatus.
     */
    public boolean isPayStatus() {
        return payStatus;
    }

    public void setPayStatus(boolean payStatus) {
        this.payStatus = payStatus;
    }

    public String getLateTime() {
        return lateTime;
    }

    public void setLateTime(String lateTime) {
        this.lateTime = lateTime;
    }

    public String getLateOrderNum() {
        return lateOrderNum;
    }

    public void setLateOrderNum(String lateOrderNum) {
        this.lateOrderNum = lateOrderNum;
    }

    @Override
    public String toString() {
        return "OrderLateFeeRes{" +
                "lateFee=" + lateFee +
                ", payStatus=" + payStatus +
                ", lateTime='" + lateTime + '\'' +
                ", lateOrderNum='" + lateOrderNum + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lateFee);
        // payStatus is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.payStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.lateTime);
        dest.writeString(this.lateOrderNum);
    }

    public OrderLateFeeRes() {
    }

    /**
     * Reads in write order: a double, a byte, then two strings. Any nonzero byte counts as true.
     * Changing the order on one side alone garbles every later field.
     */
    protected OrderLateFeeRes(Parcel in) {
        this.lateFee = in.readDouble();
        this.payStatus = in.readByte() != 0;
        this.lateTime = in.readString();
        this.lateOrderNum = in.readString();
    }

    public static final Parcelable.Creator<OrderLateFeeRes> CREATOR = new Parcelable.Creator<OrderLateFeeRes>() {
        @Override
        public OrderLateFeeRes createFromParcel(Parcel source) {
            return new OrderLateFeeRes(source);
        }

        @Override
        public OrderLateFeeRes[] newArray(int size) {
            return new OrderLateFeeRes[size];
        }
    };
}
