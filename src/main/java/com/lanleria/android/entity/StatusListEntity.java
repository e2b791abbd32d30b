/*
 * Holds one order status change, a time string and an integer status event, and carries it between
 * Android components as a Parcelable. Setters fill the object, getters read it, and the Parcel
 * constructor rebuilds what writeToParcel wrote.
 */
package com.lanleria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单状态变更
 *      createTime	String	订单状态时间
 *      status	    int	    订单状态事件，见状态表
 */
public class StatusListEntity implements Parcelable {

    /**
     * createTime   String	订单状态时间
     */
    private String createTime;
    /**
     * status	    int	    订单状态事件，见状态表
     */
    private int status;


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "StatusListEntity{" +
                "createTime='" + createTime + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes createTime, then status. The Parcel constructor reads them back in this same order,
     * so adding or reordering a field means changing both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeInt(this.status);
    }

    public StatusListEntity() {
    }

    protected StatusListEntity(Parcel in) {
        this.createTime = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray returns an array of the given
     * size with every slot null.
     */
    public static final Parcelable.Creator<StatusListEntity> CREATOR = new Parcelable.Creator<StatusListEntity>() {
        public StatusListEntity createFromParcel(Parcel source) {
            return new StatusListEntity(source);
        }

        public StatusListEntity[] newArray(int size) {
            return new StatusListEntity[size];
        }
    };
}
