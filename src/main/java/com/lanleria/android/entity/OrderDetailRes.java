/*
 * Holds one order's details, from names and prices to pictures, late-fee records and a status
 * list. It moves between components either as a Parcelable or through Java serialization.
 * writeToParcel writes all 27 fields in one fixed order, and the Parcel constructor reads them in
 * that same order, so the two methods must change together. The getters return the stored lists
 * themselves, not copies.
 */
package com.lanleria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class OrderDetailRes implements Parcelable, Serializable {

    private String remark;
    /**
     * orderId and id are separate ints with separate accessors, and neither is derived from the
     * other.
     */
    private int orderId;
    private String orderNum;
    private String toName;
    private String requireTime;
    private int packageNum;
    private String fromName;
    private String idCard;
    private int userId;
    private String pickPass;
    /**
     * actualPay and lateFee are doubles while totalPrice and coupon are ints, so any arithmetic
     * that mixes them is done in double.
     */
    private double actualPay;
    private int totalPrice;
    private String actualTime;
    private String createTime;
    private String receiver_pic;
    private int receiveType;
    private int orderStatus;
    private int remainTime;
    private String name;
    private int coupon;
    private String orderOperation;
    private int id;
    private double lateFee;
    /**
     * Under Java serialization these lists are written with their elements, so an element type
     * that is not Serializable makes writeObject throw NotSerializableException.
     */
    private List<PriceDetail> priceDetails;
    private List<String> pics;
    private List<OrderLateFeeRes> lateFees;
    private List<StatusListEntity> statusList;

    public List<StatusListEntity> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<StatusListEntity> statusList) {
        this.statusList = statusList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getRequireTime() {
        return requireTime;
    }

    public void setRequireTime(String requireTime) {
        this.requireTime = requireTime;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPickPass() {
        return pickPass;
    }

    public void setPickPass(String pickPass) {
        this.pickPass = pickPass;
    }

    public double getActualPay() {
        return actualPay;
    }

    public void setActualPay(double actualPay) {
        this.actualPay = actualPay;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getActualTime() {
        return actualTime;
    }

    public void setActualTime(String actualTime) {
        this.actualTime = actualTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReceiver_pic() {
        return receiver_pic;
    }

    public void setReceiver_pic(String receiver_pic) {
        this.receiver_pic = receiver_pic;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public List<PriceDetail> getPriceDetails() {
        return priceDetails;
    }

    public void setPriceDetails(List<PriceDetail> priceDetails) {
        this.priceDetails = priceDetails;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public String getOrderOperation() {
        return orderOperation;
    }

    public void setOrderOperation(String orderOperation) {
        this.orderOperation = orderOperation;
    }

    /**
     * Static accessor that returns the same CREATOR constant declared below.
     */
    public static Creator<OrderDetailRes> getCREATOR() {
        return CREATOR;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLateFee() {
        return lateFee;
    }

    public void setLateFee(double lateFee) {
        this.lateFee = lateFee;
    }

    public List<OrderLateFeeRes> getLateFees() {
        return lateFees;
    }

    public void setLateFees(List<OrderLateFeeRes> lateFees) {
        this.lateFees = lateFees;
    }

    /**
     * Prints all 27 fields, with each nested list shown through its own toString.
     */
    @Override
    public String toString() {
        return "OrderDetailRes{" +
                "remark='" + remark + '\'' +
                ", orderId=" + orderId +
                ", orderNum='" + orderNum + '\'' +
                ", toName='" + toName + '\'' +
                ", requireTime='" + requireTime + '\'' +
                ", packageNum=" + packageNum +
                ", fromName='" + fromName + '\'' +
                ", idCard='" + idCard + '\'' +
                ", userId=" + userId +
                ", pickPass='" + pickPass + '\'' +
                ", actualPay=" + actualPay +
                ", totalPrice=" + totalPrice +
                ", actualTime='" + actualTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", receiver_pic='" + receiver_pic + '\'' +
                ", receiveType=" + receiveType +
                ", priceDetails=" + priceDetails +
                ", orderStatus=" + orderStatus +
                ", remainTime=" + remainTime +
                ", pics=" + pics +
                ", name='" + name + '\'' +
                ", coupon=" + coupon +
                ", orderOperation='" + orderOperation + '\'' +
                ", id=" + id +
                ", lateFee=" + lateFee +
                ", lateFees=" + lateFees +
                ", statusList=" + statusList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so any field added, removed or moved here must change at
     * the same position in the Parcel constructor. For example, dropping writeInt(orderId) would
     * make the constructor read the length word that starts orderNum as orderId, giving 3 for a
     * three-character number, and every later read would then be shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.remark);
        dest.writeInt(this.orderId);
        dest.writeString(this.orderNum);
        dest.writeString(this.toName);
        dest.writeString(this.requireTime);
        dest.writeInt(this.packageNum);
        dest.writeString(this.fromName);
        dest.writeString(this.idCard);
        dest.writeInt(this.userId);
        dest.writeString(this.pickPass);
        dest.writeDouble(this.actualPay);
        dest.writeInt(this.totalPrice);
        dest.writeString(this.actualTime);
        dest.writeString(this.createTime);
        dest.writeString(this.receiver_pic);
        dest.writeInt(this.receiveType);
        // writeTypedList writes a count and then each PriceDetail's own writeToParcel. A null list
        // is written as count -1 and comes back null from createTypedArrayList.
        dest.writeTypedList(this.priceDetails);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.remainTime);
        // pics holds plain strings and is read back with createStringArrayList, which also returns
        // null for a null list.
        dest.writeStringList(this.pics);
        dest.writeString(this.name);
        dest.writeInt(this.coupon);
        dest.writeString(this.orderOperation);
        dest.writeInt(this.id);
        // The double must be read back with readDouble at the same position, because a readInt
        // there would take only part of its bytes.
        dest.writeDouble(this.lateFee);
        dest.writeTypedList(this.lateFees);
        dest.writeTypedList(this.statusList);
    }

    public OrderDetailRes() {
    }

    /**
     * Mirror of writeToParcel: string fields keep null, and int and double fields come back
     * exactly as written.
     */
    protected OrderDetailRes(Parcel in) {
        this.remark = in.readString();
        this.orderId = in.readInt();
        this.orderNum = in.readString();
        this.toName = in.readString();
        this.requireTime = in.readString();
        this.packageNum = in.readInt();
        this.fromName = in.readString();
        this.idCard = in.readString();
        this.userId = in.readInt();
        this.pickPass = in.readString();
        this.actualPay = in.readDouble();
        this.totalPrice = in.readInt();
        this.actualTime = in.readString();
        this.createTime = in.readString();
        this.receiver_pic = in.readString();
        this.receiveType = in.readInt();
        // PriceDetail's CREATOR rebuilds each element; the same holds for OrderLateFeeRes and
        // StatusListEntity below.
        this.priceDetails = in.createTypedArrayList(PriceDetail.CREATOR);
        this.orderStatus = in.readInt();
        this.remainTime = in.readInt();
        this.pics = in.createStringArrayList();
        this.name = in.readString();
        this.coupon = in.readInt();
        this.orderOperation = in.readString();
        this.id = in.readInt();
        this.lateFee = in.readDouble();
        this.lateFees = in.createTypedArrayList(OrderLateFeeRes.CREATOR);
        this.statusList = in.createTypedArrayList(StatusListEntity.CREATOR);
    }

    /**
     * Used by Parcel to rebuild instances and to allocate arrays of them.
     */
    public static final Parcelable.Creator<OrderDetailRes> CREATOR = new Parcelable.Creator<OrderDetailRes>() {
        @Override
        public OrderDetailRes createFromParcel(Parcel source) {
            return new OrderDetailRes(source);
        }

        @Override
        public OrderDetailRes[] newArray(int size) {
            return new OrderDetailRes[size];
        }
    };
}
