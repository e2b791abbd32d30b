/*
 * Holds the parameters the server returns for a WeChat unified order (app id, partner id, package
 * value, nonce, timestamp, prepay id and sign), so they can be handed to payment code. Gson fills
 * the fields from JSON, mapping app_id, partner_id and prepay_id to camel-case fields and every
 * other key to a field of the same name. The object can also travel between Android components as
 * a Parcelable. In that case the constructor that takes a Parcel must read the seven strings in
 * the order writeToParcel writes them.
 */
package com.lanleria.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付返回结果
 *     appId	    String	微信appId
 *     partnerId	String	微信商家号
 *     packageValue    String	微信包
 *     noncestr	    String	随机字符串
 *     timestamp	String	时间戳
 *     prepayId	    String	微信预支付Id
 */
public class WechatRes implements Parcelable {
    /**
     * appId	    String	微信appId
     */
    @SerializedName("app_id")
    private String appId;
    /**
     * partnerId	String	微信商家号
     */
    @SerializedName("partner_id")
    private String partnerId;
    /**
     * packageValue  String	微信包
     */
    @SerializedName("packageValue")
    private String packageValue;
    /**
     * noncestr	    String	随机字符串
     */
    @SerializedName("noncestr")
    private String noncestr;
    /**
     * timestamp	String	时间戳
     */
    @SerializedName("timestamp")
    private String timestamp;
    /**
     * prepayId	    String	微信预支付Id
     */
    @SerializedName("prepay_id")
    private String prepayId;
    /**
     * sign	        String	参数签名
     */
    @SerializedName("sign")
    private String sign;


    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Lists the fields in parcel order, starting with sign, rather than in declaration order.
     */
    @Override
    public String toString() {
        return "WechatRes{" +
                "sign='" + sign + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }

    /**
     * Zero means the parcel holds no file descriptors, since the object carries only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is sign, prepayId, appId, partnerId, noncestr, packageValue, timestamp, which
     * differs from the field declaration order. The Parcel constructor depends on this exact
     * order, so swapping two writes would put, for example, the sign into prepayId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sign);
        dest.writeString(this.prepayId);
        dest.writeString(this.appId);
        dest.writeString(this.partnerId);
        dest.writeString(this.noncestr);
        dest.writeString(this.packageValue);
        dest.writeString(this.timestamp);
    }

    public WechatRes() {
    }

    /**
     * Reads the seven strings back in the same order writeToParcel wrote them; null fields survive
     * because writeString and readString carry null.
     */
    protected WechatRes(Parcel in) {
        this.sign = in.readString();
        this.prepayId = in.readString();
        this.appId = in.readString();
        this.partnerId = in.readString();
        this.noncestr = in.readString();
        this.packageValue = in.readString();
        this.timestamp = in.readString();
    }

    /**
     * Used by Android to rebuild a WechatRes from a Parcel.
     */
    public static final Parcelable.Creator<WechatRes> CREATOR = new Parcelable.Creator<WechatRes>() {
        public WechatRes createFromParcel(Parcel source) {
            return new WechatRes(source);
        }

        public WechatRes[] newArray(int size) {
            return new WechatRes[size];
        }
    };
}
