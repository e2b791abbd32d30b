/*
 * Pairs a destination Place and an origin Place, mapped by Gson from the keys toAddress and
 * fromAddress. Both are sent over Parcels as nested Parcelables, destination first.
 */
package com.lanleria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderPlace implements Parcelable {
    @SerializedName("toAddress")
    private Place toAddress;
    @SerializedName("fromAddress")
    private Place fromAddress;

    public Place getToAddress() {
        return toAddress;
    }

    public void setToAddress(Place toAddress) {
        this.toAddress = toAddress;
    }

    public Place getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(Place fromAddress) {
        this.fromAddress = fromAddress;
    }

    @Override
    public String toString() {
        return "OrderPlace{" +
                "toAddress=" + toAddress +
                ", fromAddress=" + fromAddress +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable requires Place to be Parcelable, and it writes the class name before the
        // contents. A null address is written as a null marker and comes back null. Flag 0
        // requests no special write behaviour.
        dest.writeParcelable(this.toAddress, 0);
        dest.writeParcelable(this.fromAddress, 0);
    }

    public OrderPlace() {
    }

    protected OrderPlace(Parcel in) {
        // Place's class loader lets the Parcel resolve the written class name. The reads must stay
        // in write order, toAddress then fromAddress.
        this.toAddress = in.readParcelable(Place.class.getClassLoader());
        this.fromAddress = in.readParcelable(Place.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderPlace> CREATOR = new Parcelable.Creator<OrderPlace>() {
        @Override
        public OrderPlace createFromParcel(Parcel source) {
            return new OrderPlace(source);
        }

        @Override
        public OrderPlace[] newArray(int size) {
            return new OrderPlace[size];
        }
    };
}
