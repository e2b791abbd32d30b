/*
 * Holds one day's pickup times for booking and lets it pass between Android components as a
 * Parcelable. writeToParcel writes date and then the time list, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.lanleria.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 某一天可预约的取件时间
 *      date    String      日期，如 2016-05-20
 *      time    List<String> 时间点，如 ["09:00","09:30"]，同一小时相邻
 */
public class AppointmentTimeDTO implements Parcelable {
    private String date;
    private List<String> time;

    public String getDate() {
        return date;
    }

    public List<String> getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeStringList(this.time);
    }

    public AppointmentTimeDTO() {
    }

    protected AppointmentTimeDTO(Parcel in) {
        this.date = in.readString();
        // createStringArrayList returns a new ArrayList of the written strings, or null when a
        // null list was written, so time can be null after unparceling.
        this.time = in.createStringArrayList();
    }

    public static final Creator<AppointmentTimeDTO> CREATOR = new Creator<AppointmentTimeDTO>() {
        @Override
        public AppointmentTimeDTO createFromParcel(Parcel source) {
            return new AppointmentTimeDTO(source);
        }

        @Override
        public AppointmentTimeDTO[] newArray(int size) {
            return new AppointmentTimeDTO[size];
        }
    };
}
