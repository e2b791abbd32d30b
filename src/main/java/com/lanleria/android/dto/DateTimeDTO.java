/*
 * Holds two lists, delivery times and premium entries, and carries them across Parcel boundaries.
 * The Parcel constructor reads back exactly what writeToParcel wrote, in the same order.
 */
package com.lanleria.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanleria.android.entity.PremiumRes;

import java.util.ArrayList;
import java.util.List;

public class DateTimeDTO implements Parcelable {
    private List<AppointmentTimeDTO> deliveryTime;
    private List<PremiumRes> premium;

    public List<AppointmentTimeDTO> getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(List<AppointmentTimeDTO> deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public List<PremiumRes> getPremium() {
        return premium;
    }

    public void setPremium(List<PremiumRes> premium) {
        this.premium = premium;
    }

    @Override
    public String toString() {
        return "DateTimeDTO{" +
                "deliveryTime=" + deliveryTime +
                ", premium=" + premium +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // deliveryTime is written through each element's own writeToParcel with no class names, so
        // the reader must supply AppointmentTimeDTO.CREATOR. premium goes through writeList, which
        // tags each value with its type.
        dest.writeTypedList(this.deliveryTime);
        dest.writeList(this.premium);
    }

    public DateTimeDTO() {
    }

    protected DateTimeDTO(Parcel in) {
        this.deliveryTime = in.createTypedArrayList(AppointmentTimeDTO.CREATOR);
        // readList fills the list it is given, so premium is never null after unparcelling, even
        // if null was written. deliveryTime can come back null.
        this.premium = new ArrayList<PremiumRes>();
        in.readList(this.premium, PremiumRes.class.getClassLoader());
    }

    public static final Creator<DateTimeDTO> CREATOR = new Creator<DateTimeDTO>() {
        @Override
        public DateTimeDTO createFromParcel(Parcel source) {
            return new DateTimeDTO(source);
        }

        @Override
        public DateTimeDTO[] newArray(int size) {
            return new DateTimeDTO[size];
        }
    };
}
