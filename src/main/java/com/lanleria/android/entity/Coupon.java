/*
 * Holds one coupon and can be passed between screens as a Parcelable. The status getter reflects
 * the end date only after setOverdue has run: a coupon still marked usable whose day has passed is
 * switched to expired there, and every other status is left alone. writeToParcel and the Parcel
 * constructor must keep the same field order, since a Parcel carries no field names.
 */
package com.lanleria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 优惠券
 *      id          int     优惠券Id
 *      name        String  优惠券名称
 *      discount    double  抵扣金额
 *      status      int     1 可用，2 已使用，3 已过期，4 限制使用
 *      endTime     String  有效期至（yyyy-MM-dd，当天有效）
 */
public class Coupon implements Parcelable {
    private int id;
    private String name;
    private double discount;
    private int status;
    private String endTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getDiscount() {
        return discount;
    }

    public int getStatus() {
        return status;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * 可用(1)但有效期已过的券标为已过期(3)；其他状态和无法解析的日期不变。
     */
    public void setOverdue() {
        // Only status 1 can become expired; a null endTime leaves the status untouched rather than
        // throwing.
        if (status != 1 || endTime == null) {
            return;
        }
        try {
            // The parsed Date is 00:00 of endTime in the device's default time zone; parse reads
            // only as much text as the pattern needs, so text after the date is ignored.
            Date end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(endTime);
            // endTime 当天仍可用，次日零点起过期
            if (end.getTime() + 24L * 60 * 60 * 1000 <= System.currentTimeMillis()) {
                status = 3;
            }
        } catch (ParseException e) {
            // 日期格式不对时保留服务器给的状态
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.discount);
        dest.writeInt(this.status);
        dest.writeString(this.endTime);
    }

    public Coupon() {
    }

    /**
     * Reads the fields in writeToParcel's order; a mismatch would shift every later value without
     * any error.
     */
    protected Coupon(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.discount = in.readDouble();
        this.status = in.readInt();
        this.endTime = in.readString();
    }

    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
